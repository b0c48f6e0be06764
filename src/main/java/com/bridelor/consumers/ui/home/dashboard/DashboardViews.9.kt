package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import com.bridelor.ui.toolkit.common.coloredShadow

@Composable
fun BlogPostsComponent(
    posts: List<BlogArticle>,
    horizontalPadding: Dp = 15.dp,
    onBlogArticleClicked: (BlogArticle) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PulsText(
            text = "Home maintenance resources",
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = PulsColors.smokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        VerticalSpace(
            height = 8.dp
        )
        // contentPadding rather than modifier padding lets cards scroll to the edge, while the
        // first card still lines up with the header.
        LazyRow(modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            content = {
                items(posts) {
                    BlogPost(it, onBlogArticleClicked)
                }
            })
    }
}

@Composable
fun BlogPost(blogPost: BlogArticle, onClick: (BlogArticle) -> Unit) {
    // Remembered so the same source and ripple survive recomposition.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val indication = remember {
        ripple()
    }
    // Used as the corner radius in dp for both image branches.
    val spacing = 5
    // Padding sits before width and height, so each card measures 210 by 135dp (200 + 2×5 by 125 +
    // 2×5), and the clickable area includes the padding.
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                role = Role.Button
            ) {
                onClick(blogPost)
            }
            .padding(5.dp)
            .width(200.dp)
            .height(125.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Generic articles show a local drawable on a grey rounded tile instead of loading a
        // remote image.
        if (blogPost.isGenericArticle()) {
            Image(
                painter = painterResource(id = R.drawable.ic_button_arrow),
                contentDescription = null,
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .background(
                        color = PulsColors.gray200, shape = RoundedCornerShape(
                            spacing.dp
                        )
                    ),
                contentScale = ContentScale.Inside
            )
        } else {
            val image = blogPost.image
            // The Int overload of Color reads this number as a packed ARGB value, alpha included.
            val shadowColor = Color(649378257)
            // coloredShadow comes before clip so the rounded clip does not cut the shadow off.
            AsyncImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .coloredShadow(color = shadowColor, shadowRadius = 10.dp, offsetY = 4.dp)
                    .clip(RoundedCornerShape(spacing.dp)),
                contentScale = ContentScale.FillWidth
            )
        }
        VerticalSpace(height = 10.dp)
        val title = blogPost.title
        // The title gets 35dp of the card's 125dp height (125 − 80 image − 10 spacer).
        PulsText(
            text = title,
            color = PulsColors.smokingBlue,
            fontSize = 13.sp,
            maxLines = 3
        )
    }
}

@Composable
fun MembershipDiscountRibbon(message: String) {
    Box(modifier = Modifier, contentAlignment = Alignment.CenterEnd) {
        Image(
            painter = painterResource(id = R.drawable.ic_ribbon),
            contentDescription = null,
            alignment = Alignment.TopEnd
        )
        // Order matters: the end padding comes before background, so the blue fill stops 20dp
        // short of the ribbon's end, while the start padding comes after it and stays inside the
        // blue.
        PulsText(
            text = message,
            modifier = Modifier
                .height(17.dp)
                .padding(end = 20.dp)
                .background(Color(0xFF4D8CEB))
                .padding(start = 5.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.MarketingItem
import com.bridelor.ui.toolkit.common.ArrowButton
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import com.bridelor.ui.toolkit.common.coloredShadow

/**
 * Shared by the background and the clip so the fill and the ripple bounds have the same corners.
 */
private val componentShape = RoundedCornerShape(11.dp)

@Composable
fun SpecialOfferView(
    marketingItem: MarketingItem,
    onClick: (MarketingItem) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PulsText(
            text = "Special offer",
            color = PulsColors.SmokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        VerticalSpace(8.dp)
        // Order matters: the shadow comes before clip so it is not cut off, and clip comes before
        // clickable so the ripple stays inside the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(
                    Color.Black,
                    0.1f,
                    11.dp,
                    8.dp,
                    4.dp,
                    0.dp
                )
                .background(Color.White, componentShape)
                .clip(componentShape)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                           indication = remember { ripple() },
                           role = Role.Button,
                           onClick = {
                               onClick(marketingItem)
                           }),
            contentAlignment = Alignment.TopStart
        ) {
            // Box stacks children in order, so both images are drawn under the text column that
            // follows.
            Image(
                painter = painterResource(id = R.drawable.ic_special_offer_1),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_special_offer_2),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd),
            )
            Column(
                modifier = Modifier.padding(horizontal = 23.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                VerticalSpace(10.dp)
                // With a null header the star row is left out, but the 13.dp space below still
                // applies.
                marketingItem.header?.let {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_star),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        PulsText(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            color = PulsColors.PulsBlue,
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp
                        )
                    }
                }
                VerticalSpace(13.dp)
                PulsText(
                    text = marketingItem.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = PulsColors.SmokingBlue,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                )
                VerticalSpace(4.dp)
                PulsText(
                    text = marketingItem.content,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF979797),
                    fontSize = 14.sp
                )

                VerticalSpace(5.dp)
                // Calls the same callback with the same item as tapping the card, so both paths
                // act the same.
                ArrowButton {
                    onClick.invoke(marketingItem)
                }
            }
        }
    }
}

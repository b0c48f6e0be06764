package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.R
import com.bridelor.ui.toolkit.common.ArrowButton
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.coloredShadow

@Composable
internal fun OfferComponent(
    title: String,
    subtitle: String,
    highlight: String? = null,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 12.dp side margins also take taps and show the
    // ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple() },
                role = Role.Button,
                onClick = { onClick() },
            )
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Order matters: the shadow comes before clip so it is not cut off, and the background is
        // clipped to the same shape.
        Row(
            modifier = Modifier
                .coloredShadow(
                    shadowRadius = 8.dp,
                    cornersRadius = 11.dp,
                    blurRadius = 4.dp,
                    offsetY = 0.dp,
                    shadowColor = Color.Black,
                    alpha = 0.1f
                )
                .background(color = Color.White, shape = componentShape)
                .clip(componentShape)
                .padding(end = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // ContentScale.None draws the drawable at its own size, anchored top-right inside the
            // 60.dp slot.
            Image(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = "",
                modifier = Modifier.width(60.dp),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.None,
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The only weighted child, so it takes all width left after the image, spacers and
            // arrow.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .padding(vertical = 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PulsText(
                    title,
                    color = PulsColors.smokingBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700
                )

                PulsText(
                    subtitle,
                    color = Color(0xFF6589A3),
                    fontSize = 14.sp,
                )

                // Only a null highlight removes the line; an empty string still adds a row.
                highlight?.let {
                    PulsText(
                        highlight,
                        color = PulsColors.pulsBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(modifier = Modifier.width(6.dp))

            ArrowButton(onClick = {})
        }
    }
}

/**
 * Shared by the background and the clip, so both follow the same outline. Keep it equal to the
 * shadow's cornersRadius of 11.dp or the shadow corners will not line up.
 */
private val componentShape = RoundedCornerShape(11.dp)

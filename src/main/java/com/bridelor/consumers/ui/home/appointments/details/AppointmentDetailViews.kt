/*
 * Draws a static promotional card with no parameters and no state. The card is a rounded, shadowed
 * light-blue box. Three decorative images sit at its edges behind a centred column holding a
 * headline, a button-styled "Join Now" label and a price line. Modifier order decides the look:
 * padding, then shadow, then fill, then clip.
 */
package com.bridelor.consumers.ui.home.appointments.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.R
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import com.bridelor.ui.toolkit.common.coloredShadow

@Composable
internal fun JoinMembershipBanner() {
    // Padding comes first, so the shadow and fill start below the 20dp top gap. The shadow is
    // drawn before the background, so it stays under the fill. The clip comes last, so it trims
    // only the children, such as the corner images, to the 20dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .coloredShadow(
                color = Color(0xFF8B8B8B),
                alpha = .25f,
                borderRadius = 20.dp,
                shadowRadius = 13.dp,
                offsetY = 3.dp
            )
            .background(
                color = Color(0xFFEDF6FF),
                shape = RoundedCornerShape(20.dp)
            )
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // A Box stacks its children in the order they are declared, so these three images are
        // painted beneath the Column that follows.
        Image(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 25.dp),
            painter = painterResource(R.drawable.ic_membership_cloud_1),
            contentDescription = null
        )

        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 33.dp),
            painter = painterResource(R.drawable.ic_membership_cloud_2),
            contentDescription = null
        )

        Image(
            modifier = Modifier
                .align(Alignment.BottomStart),
            painter = painterResource(R.drawable.ic_membership_house),
            contentDescription = null
        )

        // The vertical padding is smaller than the card's top inset, so the text block hugs the
        // card while the images are free to fill their corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The embedded newline forces the headline onto two lines whatever the width.
            PulsText(
                text = "Protect your home with breakdown \ncoverage & Get 15% OFF today’s service",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF3B728A),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            VerticalSpace(13.dp)

            // The fixed 127x33dp size gives wrapContentHeight a box to centre the single text line
            // in vertically.
            PulsText(
                text = "Join Now",
                modifier = Modifier
                    .size(127.dp, 33.dp)
                    .coloredShadow(
                        color = Color(0x017AFF),
                        alpha = .25f,
                        borderRadius = 10.dp,
                        shadowRadius = 10.dp,
                        offsetY = 2.dp
                    )
                    .background(
                        color = Color(0xFFF8FBFF),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .wrapContentHeight(Alignment.CenterVertically),
                color = PulsColors.pulsBlue,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            VerticalSpace(4.dp)

            // "$1" stays literal because a Kotlin template name cannot begin with a digit.
            PulsText(
                text = "Plans start from $1/day",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF3B728A),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

        }
    }
}

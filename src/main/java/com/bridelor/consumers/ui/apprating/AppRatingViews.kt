/*
 * Draws a centered rating prompt card in one column: an image, a heading, a short message and
 * three buttons. The caller learns which button was pressed through onAction, which receives a
 * fixed integer for each button. The view holds no state of its own.
 */
package com.bridelor.consumers.ui.apprating

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.R
import com.bridelor.ui.toolkit.common.GrayBorderWhiteButton
import com.bridelor.ui.toolkit.common.LinkButton
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsMainButton
import com.bridelor.ui.toolkit.common.VerticalSpace

/**
 * The button codes are 0 for Yes, 1 for No and 2 for Ask me later. The default lambda ignores
 * them, so leaving onAction out makes every button do nothing.
 */
@Composable
fun AppRatingView(
    onAction: (action: Int) -> Unit = {},
) {
    // The first padding sits outside the white background as a margin, and the second sits inside
    // it. For example, on a 360dp-wide window the card is 312dp wide and its content 242dp.
    // Swapping their order changes which space is white.
    val containerModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp, vertical = 0.dp)
        .background(Color.White, shape = RoundedCornerShape(16.dp))
        .padding(start = 35.dp, top = 30.dp, end = 35.dp, bottom = 23.dp)

    // Arrangement.Top packs children at the top with no extra gaps, so the VerticalSpace calls set
    // every gap.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = containerModifier
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_app_review),
            contentDescription = ""
        )

        VerticalSpace(18.dp)

        // fillMaxWidth combined with centered alignment keeps a wrapped heading centered line by
        // line within the card's content width.
        Text(
            text = "Enjoying our App?",
            modifier = Modifier.fillMaxWidth(),
            color = PulsColors.smokingBlue,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        VerticalSpace(5.dp)

        // The trailing newline adds a blank line before the 10dp spacer.
        Text(
            text = "Tap the button below to open the App Store to share your thoughts and help us spread the love.\nWe really appreciate it! \uD83D\uDC99\n",
            textAlign = TextAlign.Center
        )

        VerticalSpace(10.dp)

        PulsMainButton(
            "Yes",
            modifier = Modifier.fillMaxWidth(),
            onClick = { onAction(0) }
        )

        VerticalSpace(20.dp)

        GrayBorderWhiteButton(
            "No",
            modifier = Modifier.fillMaxWidth(),
            onClick = { onAction(1) }
        )

        VerticalSpace(20.dp)

        // Unlike the two buttons above, this one gets no fillMaxWidth. Its width is left to
        // LinkButton, and the column's CenterHorizontally places it.
        LinkButton(
            "Ask me later",
            color = PulsColors.smokingBlue,
            onClick = { onAction(2) }
        )
    }
}

package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.bridelor.ui.toolkit.common.BasePulsButton
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import com.bridelor.ui.toolkit.common.coloredShadow

// The "Book a Service" card on the home dashboard: a shadowed, clipped, clickable container
// with an optional greeting, a button and an illustration.
private val componentHeight = 121.dp
private val componentShape = RoundedCornerShape(11.dp)
private val buttonHeight = 34.dp

/**
 * Modifier order matters: the shadow is drawn before clipping so it stays visible outside the
 * rounded shape, and clip comes before clickable so the ripple is bounded by the corners.
 */
@Composable
fun BookAServiceComponent(userName: String?, onBookAServiceClicked: (String?) -> Unit) =
    Row(
        Modifier
            .fillMaxWidth()
            .coloredShadow(
                color = Color.Black,
                alpha = 0.1f,
                shadowRadius = 11.dp,
                borderRadius = 8.dp,
                offsetY = 4.dp,
                offsetX = 0.dp
            )
            .clip(componentShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple() },
                role = Role.Button,
                onClick = remember(onBookAServiceClicked) { {
                    // Remembered per callback, so the lambda is rebuilt only when the callback
                    // changes; the card always passes null, as the button does.
                    onBookAServiceClicked(null)
                } }
            )
            .background(Color.White, shape = componentShape)
            .height(componentHeight)
            .padding(start = 16.dp, top = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f), this column gets the width left after the illustration. Height budget:
        // 121 − 13 top padding = 108dp, minus 5 + 12 padding = 91dp, minus 18 spacer and 34 button
        // leaves 39dp for the greeting.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 5.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The greeting appears only when userName is non-null.
            userName?.let {
                PulsText(
                    text = "Hey $it, we’re ready to help\nJust ask!",
                    color = PulsColors.SmokingBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // The spacer stays even without a greeting, so the button then sits 18dp below the
            // column top.
            VerticalSpace(height = 18.dp)
            BasePulsButton(
                text = "Book a Service",
                textSize = 14.sp,
                containerColor = Color.Transparent,
                textColor = PulsColors.PulsBlue,
                border = BorderStroke(1.dp, PulsColors.PulsBlue),
                onClick = { onBookAServiceClicked(null) },
                fontWeight = FontWeight.Normal,
                height = buttonHeight,
                cornerRadius = 11.dp,
                horizontalPadding = 8.dp
            )
        }
        // ContentScale.None draws the drawable at its intrinsic size inside the 108dp-high slot.
        Image(
            painter = painterResource(id = R.drawable.book_a_service_illustration),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight(),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.None
        )
    }

/*
 * Two composables draw white rounded panels: PulsDialog opens a platform Dialog and puts caller
 * content on a padded card, while MessagePopup lays out a centred title and message above a row
 * with a cancel and a confirm button. MessagePopup opens no window itself; it only draws a panel.
 * Each optional callback is wrapped in a remembered lambda that does nothing when the callback is
 * null.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Both dismiss flags default to false, so by default neither a back press nor a tap outside asks
 * to close the dialog. Turning off usePlatformDefaultWidth lets the card's width come from
 * fillMaxWidth minus horizontalMargin.
 */
@Composable
fun PulsDialog(
    dismissOnClickOutside: Boolean = false,
    dismissOnBackPress: Boolean = false,
    padding: Dp = 20.dp,
    horizontalMargin: Dp = 20.dp,
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Dialog needs a non-null onDismissRequest, so a null onDismiss becomes a no-op. Keying
    // remember on onDismiss builds a new wrapper only when the callback changes.
    val dismiss = remember<() -> Unit>(onDismiss) { { onDismiss?.let { it() } } }
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // With the default 20dp margin, a 360dp-wide dialog window leaves a 320dp-wide card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalMargin),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding comes after background and clip, so the gap sits inside the rounded
            // white area rather than around it.
            Surface(
                Modifier
                    .background(
                        color = Color.White,
                        RoundedCornerShape(16.dp)
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .padding(padding)
            ) {
                content()
            }
        }
    }
}

@Composable
fun MessagePopup(
    title: String,
    message: String,
    cancelButtonText: String,
    confirmButtonText: String,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // Only the top corners are rounded (10dp); the bottom corners stay square.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            )
            .padding(20.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = PulsColors.smokingBlue,
            fontSize = 19.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = PulsColors.gray,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null onCancel makes the button do nothing rather than fail.
            val cancelClick = remember<() -> Unit>(onCancel) { { onCancel?.let { it() } } }
            // Both buttons use weight(1f), so they split the row width left after the 10dp spacer
            // equally; for example, 290dp gives 140dp each.
            BlueBorderWhiteButton(
                title = cancelButtonText,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                onClick = cancelClick
            )
            Spacer(modifier = Modifier.width(10.dp))
            val confirmClick = remember<() -> Unit>(onConfirm) { { onConfirm?.let { it() } } }
            PulsMainButton(
                title = confirmButtonText,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                onClick = confirmClick
            )
        }
    }
}

/*
 * Holds ready-made composable lambdas that draw button icons from drawable resources. They are
 * kept as fields of one object, so each lambda is created once and reused wherever a button slot
 * takes it. The fields share no state and can be used in any order.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.pulsuitoolkit.R

internal object ComposableSingletonsButtonsKt {
  @JvmField
  val spacedSupportIcon: @Composable () -> Unit = @Composable {
    // The 5.dp gap comes before the icon; supportIcon draws the same icon without it.
    Spacer(modifier = Modifier.Companion.width(width = 5.dp))
    Image(
        painter = painterResource(id = R.drawable.ic_support_button),
        contentDescription = "",
        modifier = Modifier.Companion.size(size = 20.dp)
    )
  }
  @JvmField
  val supportIcon: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_support_button),
        contentDescription = "",
        modifier = Modifier.Companion.size(size = 20.dp)
    )
  }
  @JvmField
  val backIcon: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "",
        modifier = Modifier.Companion.size(size = 20.dp)
    )
  }
  @JvmField
  val buttonArrowIcon: @Composable () -> Unit = @Composable {
    // With no size modifier, the arrow keeps the drawable's own size, unlike the other icons,
    // which are fixed at 20.dp.
    Image(painter = painterResource(id = R.drawable.ic_button_arrow), contentDescription = "")
  }
}

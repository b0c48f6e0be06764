/*
 * Keeps composable content as single values held on an object, so the inbox list reuses the same
 * lambda instead of building a new one. The loading item fills the row width, has 10 dp padding on
 * every side and centers a spinner.
 */
package com.bridelor.consumers.ui.home.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bridelor.ui.toolkit.common.PulsColors

/**
 * Composable content shared by the inbox screen.
 */
object ComposableSingletonsInboxViews {

    /**
     * Shared list item showing a centered loading indicator.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            // The spinner is fixed at 30 by 30 dp, with a 3 dp stroke in the toolkit's blue. Its
            // own align call repeats the centering the box already applies.
            CircularProgressIndicator(
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .align(Alignment.Center),
                color = PulsColors.pulsBlue,
                strokeWidth = 3.dp
            )
        }
    }
}

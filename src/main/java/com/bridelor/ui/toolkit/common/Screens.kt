/*
 * Wraps a screen's content in a full-size Box that stacks, in drawing order, the content, an
 * optional loading overlay and a bottom-centred snackbar host. All three are driven by state that
 * the shared BaseViewModel exposes.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bridelor.data.models.BaseViewModel

/**
 * Draws content, a spinner over it while viewModel.isScreenLoading is true, and the view model's
 * snackbars at the bottom.
 */
@Composable
fun BaseScreen(viewModel: BaseViewModel, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        // The overlay comes after content in the Box, so it is drawn over the content and fills
        // the whole screen while the flag is true.
        if (viewModel.isScreenLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x33000000)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = PulsColors.pulsBlue)
            }
        }
        // This is the last child, so snackbars sit above both the content and the overlay.
        SnackbarHost(
            hostState = viewModel.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = ComposableSingletonsScreensKt.snackbar
        )
    }
}

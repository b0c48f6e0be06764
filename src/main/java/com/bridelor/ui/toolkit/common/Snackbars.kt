/*
 * Carries the message, an optional action label and three colours for a snackbar. Every instance
 * has a short duration and no dismiss action, whatever the caller passes.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

class PulsSnackBarVisuals(
    override val actionLabel: String?,
    override val message: String,
    background: Color,
    val contentColor: Color,
    val actionColor: Color,
) : SnackbarVisuals {
    val backgroundColor = background
    override val withDismissAction = false
    override val duration = SnackbarDuration.Short
}

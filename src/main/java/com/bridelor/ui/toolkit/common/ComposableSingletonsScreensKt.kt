/*
 * Renders each snackbar with Material 3, tinting it when its visuals supply a color.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object ComposableSingletonsScreensKt {
  @JvmField
  val snackbar: @Composable (SnackbarData) -> Unit = @Composable { it ->
    val visuals = it.visuals
    // Any other visuals type gets Snackbar's default container color.
    if (visuals is PulsSnackBarVisuals) Snackbar(snackbarData = it, containerColor =
        visuals.backgroundColor) else Snackbar(snackbarData = it)
  }
}

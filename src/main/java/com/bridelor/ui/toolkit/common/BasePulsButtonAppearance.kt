package com.bridelor.ui.toolkit.common

import androidx.compose.ui.unit.dp

/**
 * Single shared source for the base Puls button's fixed height, in dp.
 */
object BasePulsButtonAppearance {
    /**
     * Standard height of the base Puls button.
     */
    val height = 50.dp
}

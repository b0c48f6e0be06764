/*
 * Holds the toolkit's fixed Compose colour palette as constants in one object, so that screens
 * such as BaseScreen's spinner name a shade instead of repeating its value.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.ui.graphics.Color

object PulsColors {
    val pulsBlue = Color(0xFF017AFF)
    val pressedPulsBlue = Color(0xFF0062CC)
    val secondaryPulsBlue = Color(0xFF3A82D8)
    val smokingBlue = Color(0xFF46475C)
    val disabledGrey = Color(0xFFC7C7CC)
    val redAlert = Color(0xFFE53935)
    val green = Color(0xFF2E7D32)
    val gray = Color(0xFF8E8E93)
    val gray200 = Color(0xFFE5E5EA)
    val gray300 = Color(0xFFD1D1D6)
    val gray400 = Color(0xFF979797)
    val gray700 = Color(0xFF48484A)
    val grey01 = Color(0xFF6C6666)
}

/*
 * Sets up the app's Compose look: PulsTheme applies a light Material 3 color scheme, with primary
 * set to PulsColors.pulsBlue, to all content composed inside it.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.example.pulsuitoolkit.R

/**
 * Only Normal, Normal italic, Medium and Bold have their own font files.
 */
val circularProFamily = FontFamily(
    Font(R.font.circular_pro_book, FontWeight.Normal),
    Font(R.font.circular_pro_book_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.circular_pro_medium, FontWeight.Medium),
    Font(R.font.circular_pro_bold, FontWeight.Bold)
)

val pulsTypography = Typography()

/**
 * Every color other than primary keeps the default of lightColorScheme.
 */
private val AppColors: ColorScheme = lightColorScheme(
    primary = PulsColors.pulsBlue
)

@Composable
fun PulsTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider {
        MaterialTheme(
            colorScheme = AppColors,
            content = content
        )
    }
}

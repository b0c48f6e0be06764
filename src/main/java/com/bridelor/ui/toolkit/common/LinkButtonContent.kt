/*
 * Renders a button title as one underlined Text with the color and font size passed in, and is
 * invoked from within a RowScope.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

internal class LinkButtonContent(
    private val title: String,
    private val textColor: Color,
    private val fontSize: TextUnit
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The style sets only the underline, so color and size come from the explicit arguments.
        val textStyle = TextStyle(
            textDecoration = TextDecoration.Underline
        )
        Text(
            text = title,
            color = textColor,
            fontSize = fontSize,
            style = textStyle
        )
    }
}

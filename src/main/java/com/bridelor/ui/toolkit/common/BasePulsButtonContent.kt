/*
 * Renders the inside of a button row: an optional leading composable, a centered title, then an
 * optional trailing composable, emitted in that order. The caller fixes all styling at
 * construction and then invokes the instance from within a RowScope.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

internal class BasePulsButtonContent(
    private val startContent: (@Composable () -> Unit)?,
    private val title: String,
    private val textModifier: Modifier,
    private val textColor: Color,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight,
    private val textStyle: TextStyle,
    private val endContent: (@Composable () -> Unit)?
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        startContent?.invoke()
        // A title that is empty or only whitespace produces no Text, so the row holds just
        // whatever slot contents were given.
        if (title.isNotBlank()) {
            androidx.compose.material3.Text(
                text = title,
                modifier = textModifier,
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
        endContent?.invoke()
    }
}

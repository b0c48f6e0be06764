/*
 * Provides text composables that use circularProFamily. PulsText forwards its styling parameters
 * straight to Material3 Text. PulsClickableText builds an annotated string in which the listed
 * substrings become clickable links that report which one was tapped.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

@Composable
fun PulsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = circularProFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
    )
}

/**
 * Each entry of linkList found in text gets spanStyle and calls onClick with that entry when tapped.
 */
@Composable
fun PulsClickableText(
    text: String,
    linkList: List<String>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(),
    spanStyle: SpanStyle = SpanStyle(),
    onClick: (String) -> Unit,
) {
    val annotatedText = buildAnnotatedString {
        append(text)
        linkList.forEach { link ->
            val start = text.indexOf(link)
            if (start >= 0) {
                addLink(
                    LinkAnnotation.Clickable(link, TextLinkStyles(spanStyle), LinkInteractionListener { onClick(link) }),
                    start,
                    start + link.length
                )
            }
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier,
        style = TextStyle(fontFamily = circularProFamily).merge(textStyle),
    )
}

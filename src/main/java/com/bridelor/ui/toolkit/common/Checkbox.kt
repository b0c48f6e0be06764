/*
 * Draws a square checkbox and a labelled variant that report taps through a no-argument callback
 * but keep no state of their own, so the caller must flip its own flag and recompose with the new
 * value. The labelled version wraps the plain box in a clickable row and gates both click paths on
 * its enabled flag.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A 19 dp square with a 1 dp border and a 3 dp inset, so the checked fill is a 13 dp square (19
 * minus 3 on each side).
 */
@Composable
fun PulsCheckbox(
    checked: Boolean = false,
    onCheckedChange: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .size(19.dp)
            .border(1.dp, Color(0xFF004D9E), RoundedCornerShape(3.dp))
            .padding(3.dp)
            .clickable(
                onClick = { onCheckedChange?.invoke() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // When unchecked, nothing is drawn inside and only the border shows.
        if(checked) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color(0xFF004D9E), RoundedCornerShape(3.dp))
            )
        }
    }
}


@Composable
fun PulsTitleCheckbox(
    title: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (() -> Unit)? = null
) {
    // A disabled row draws at half opacity and ignores taps, and the inner box gets null so its
    // own clickable does nothing either.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.alpha(if (enabled) 1f else 0.5f)
            .clickable(
                onClick = { if(enabled) onCheckedChange?.invoke() }
            )
    ) {
        PulsCheckbox(
            checked = checked,
            onCheckedChange = if (enabled) onCheckedChange else null
        )

        Spacer(Modifier.width(10.dp))

        Text(
            text = title,
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}

/**
 * The labelled entry uses its defaults, so it starts unchecked and has no callback.
 */
@Preview
@Composable
fun PulsCheckboxPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        PulsCheckbox(false)
        PulsCheckbox(true)
        PulsTitleCheckbox("Checkbox with title")
    }
}

/*
 * Renders a pill-shaped filter tag reading "title: selection" followed by a dropdown arrow, with a
 * preview of the unselected state. The selected flag picks one border color and one content color.
 * The content color tints both texts and the arrow, so they change together. Taps go to onClick
 * with no ripple drawn.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.pulsuitoolkit.R

@Composable
fun PulsTagFilter(
    title: String,
    selected: Boolean = false,
    selectedItem : String,
    onClick: () -> Unit
) {
    // Selected uses the same blue for border and content, while unselected pairs a light gray200
    // border with darker gray700 text.
    val filterColor = if (selected) {
        PulsColors.pulsBlue
    } else {
        PulsColors.gray200
    }

    val contentColor = if (selected) {
        PulsColors.pulsBlue
    } else {
        PulsColors.gray700
    }


    // Clickable comes after padding, so only the inner content area reacts to taps, not the 12dp
    // start and 20dp end padding; a 16dp corner radius on a 32dp height gives fully round ends.
    Row(
        modifier = Modifier
            .height(32.dp)
            .border(1.dp, filterColor, RoundedCornerShape(16.dp))
            .padding(start = 12.dp, end = 20.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The colon is appended here, so callers pass the bare title, e.g. "Tag filter" shows as
        // "Tag filter:".
        Text(
            text = "$title:",
            color = contentColor,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = selectedItem,
            color = contentColor,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.width(12.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_filter_arrow),
            contentDescription = "",
            tint = contentColor,
        )
    }
}

@Preview
@Composable
fun PulsTagFilterPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Omits selected, so the default false shows the gray200 border with gray700 text and
        // arrow.
        PulsTagFilter(title = "Tag filter", selectedItem = "Option 1", onClick = {})
    }
}

/*
 * Draws a titled dropdown field that shows the chosen option or, failing that, a placeholder, with
 * a down arrow at the end of a bordered row. The caller owns all state: it passes the selected
 * index and the options, and a tap on the row only calls onDropdownShouldOpen. The composable does
 * not open a menu or change the selection itself.
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.pulsuitoolkit.R

/**
 * A simple dropdown composable with a title, options list, and placeholder text.
 *
 * @param title The title of the dropdown.
 * @param options The list of options to be displayed in the dropdown.
 * @param placeholder The placeholder text to be displayed when no option is selected.
 */
@Composable
fun PulsDropdown(title: String,
                 options: List<String>,
                 placeholder: String? = null,
                 selectedIndex: Int? = null,
                 onOptionSelected: ((index: Int, String) -> Unit)? = null,
                 onDropdownShouldOpen: () -> Unit) {
    // An index that is null or outside the list gives null. For example, index 5 with three
    // options falls back to the placeholder.
    val selectedOption: String? = selectedIndex?.let { idx -> options.getOrNull(idx) }

    Column {
        Text(text = title, modifier = Modifier.padding(start = 15.dp, top = 0.dp, end = 0.dp, bottom = 3.dp))
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .border(1.dp, PulsColors.pulsBlue, RoundedCornerShape(10.dp))
                .padding(start = 15.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .clickable { onDropdownShouldOpen() }) {
            // This text and the placeholder text both take weight(1f), so they fill the free width
            // and push the arrow to the end of the row.
            selectedOption?.let { // option selected so show this
                Text(text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = PulsColors.smokingBlue,
                    fontSize = 14.sp)
            }
            placeholder?.let {
                // An empty placeholder draws nothing, so the row then holds only the arrow.
                if (it.isNotEmpty() && selectedOption == null) { // show placeholder
                    Text(text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = PulsColors.grey01,
                        fontSize = 14.sp)
                }
            }
            // The arrow has a fixed width of 20dp.
            Image(painterResource(R.drawable.ic_arrow_down),
                contentDescription = "",
                modifier = Modifier
                    .width(20.dp))
        }
    }
}

@Composable
fun dropdownPreview() {
    // No index or placeholder is given here, so the row shows only the arrow under the title.
    PulsDropdown(title = "Title",
        options = listOf("Option 1", "Option 2", "Option 3"),
        onDropdownShouldOpen = {})
}

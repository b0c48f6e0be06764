package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.ui.toolkit.common.BasePulsButton
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.VerticalSpace

private val componentShape = RoundedCornerShape(11.dp)

@Composable
fun FunnelsListComponent(
    funnels: List<Funnel>,
    ribbonMessage: String? = null,
    onFunnelClicked: (funnel: Funnel) -> Unit
) {
    // An empty list renders nothing, not even the toggle button.
    if (funnels.isNotEmpty()) {
        // Held only while the list is non-empty, so it resets to collapsed when the list empties
        // and refills.
        var expanded by remember { mutableStateOf(false) }
        val nextButtonText = if (expanded) "See less" else "See more"

        // Collapsed view shows at most the first four funnels
        val maxItems = if (expanded) funnels.size else minOf(4, funnels.size)
        // maxItems never exceeds funnels.size, so this range is always valid.
        val displayedFunnels = funnels.subList(0, maxItems)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, componentShape)
                .padding(top = 16.dp),
        ) {
            if (ribbonMessage != null) {
                MembershipDiscountRibbon(message = ribbonMessage)
                VerticalSpace(16.dp)
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // animateContentSize animates the height change when rows are added or removed by
                // the toggle.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(),
                ) {
                    // Groups the funnels into rows of four, and the last row may hold fewer. With
                    // ten funnels expanded this gives rows of 4, 4 and 2. Every item has the same
                    // weight, so the items in a short row stretch to fill it: two items take half
                    // the width each.
                    displayedFunnels.windowed(4, 4, true).forEach { funnelsChunk ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            funnelsChunk.forEach { funnel ->
                                BookAServiceItem(
                                    funnel = funnel,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(2f),
                                    onClick = onFunnelClicked
                                )
                            }
                        }
                    }
                }

                VerticalSpace(16.dp)

                // Shown for any count. With four or fewer funnels, toggling changes only the
                // label.
                BasePulsButton(
                    modifier = Modifier.fillMaxWidth(),
                    paddings = 8.dp,
                    height = 34.dp,
                    borderColor = PulsColors.secondaryPulsBlue,
                    textSize = 14.sp,
                    textColor = Color(0xFFF1F1F1),
                    title = nextButtonText,
                    onClick = { expanded = !expanded }
                )
            }
        }
    }
}

package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace

// The "My services" section: a heading, then either the appointments pager
// or, when there are no appointments, the book-a-service prompt.
@Composable
fun MyServicesComponent(
    list: List<Appointment>?,
    s: String?,
    onBookAServiceClicked: (clinic: String) -> Unit,
    onAppointmentClicked: (id: Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PulsText(
            text = "My services",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = PulsColors.smokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        VerticalSpace(8.dp)
        // A null list and an empty list both show the booking prompt. The check also smart-casts
        // list to non-null, so the pager never receives null.
        if (list.isNullOrEmpty()) {
            Box(
                modifier = Modifier.padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // s is passed on unchanged, including when it is null.
                BookAServiceComponent(s, onBookAServiceClicked)
            }
        } else {
            // Unlike the heading and the prompt, the pager gets no 12.dp horizontal padding here.
            AppointmentsListPager(
                list,
                onAppointmentClicked
            )
        }
    }
}

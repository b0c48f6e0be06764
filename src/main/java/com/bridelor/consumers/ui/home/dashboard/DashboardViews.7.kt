package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.ui.toolkit.common.VerticalSpace

// Appointments pager: a swipeable list of appointment tiles with page dots.
@Composable
fun AppointmentsListPager(
    appointments: List<Appointment>,
    onAppointmentClicked: (Int) -> Unit
) {
    val pageCount = appointments.size
    // Page count comes straight from the list, so an empty list gives a pager with no pages and no
    // dots.
    val pagerState = rememberPagerState { pageCount }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                AppointmentTileView(
                    appointment = appointments[it],
                    onSeeDetailsClicked = onAppointmentClicked
                )
            }
        }

        // Dots appear only for two or more appointments. A single tile shows no indicator and no
        // spacer below it.
        if(appointments.count() > 1) {
            VerticalSpace(12.dp)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (it in (0 until pageCount)) {
                    // The dot for the pager's current page is drawn in the darker colour. All
                    // others use the lighter one.
                    val color = if (pagerState.currentPage == it) Color(0xFF13355F) else Color(0xFF3A82D8)
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(color).size(10.dp)
                    )
                }
            }
        }
    }
}

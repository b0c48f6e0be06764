package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.ui.viewmodels.AppointmentViewModel
import com.bridelor.ui.toolkit.common.BasePulsButton
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.coloredShadow
import java.time.format.DateTimeFormatter

private val componentShape = RoundedCornerShape(11.dp)

private val dateFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy")
private val hourFormat = DateTimeFormatter.ofPattern("h:mma")

@Composable
fun AppointmentTileView(appointment: Appointment, onSeeDetailsClicked: (id: Int) -> Unit) {

    val uiContext = LocalContext.current
    // Created once for this composition and not keyed on appointment, so a later appointment
    // passed here does not reach the view model; the dates below read the current appointment
    // directly.
    val viewModel = remember {
        AppointmentViewModel(appointment)
    }

    // Order matters: the shadow comes before the clip so the rounded clip does not cut it off; the
    // clip comes before clickable so the ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(
                Color.Black,
                0.1f,
                11.dp,
                8.dp,
                4.dp,
                0.dp,
            )
            .clip(componentShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple() },
                role = Role.Button
            ) { onSeeDetailsClicked(appointment.id) }
            .background(Color.White, componentShape)
            .height(121.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        // The only weighted child, so it is measured after the icon and takes whatever width the
        // icon leaves.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(2f)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PulsText(
                viewModel.title(),
                color = PulsColors.smokingBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            val startDate = appointment.startDate.format(dateFormat)
            // "h:mma" gives e.g. "3:05PM" for 15:05, lowercased to "3:05pm"; the month name and
            // AM/PM text follow the default locale.
            val startHour = appointment.startDate.format(hourFormat).lowercase()
            // Only the end time is shown, so an end on a later day is not visible.
            val endHour = appointment.endDate.format(hourFormat).lowercase()

            PulsText(
                "$startDate | $startHour - $endHour",
                color = PulsColors.secondaryPulsBlue,
                fontSize = 14.sp
            )

            // Takes the leftover height of the fixed 121dp row, pushing the button to the bottom.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f)
            )

            BasePulsButton(
                "See details",
                radius = 11.dp,
                fontSize = 14.sp,
                buttonHeight = 34.dp,
                icon = { },
                contentPadding = 8.dp,
                textColor = PulsColors.pulsBlue,
                backgroundColor = Color.Transparent,
                fontWeight = FontWeight.Normal,
                border = BorderStroke(1.dp, PulsColors.pulsBlue),
                onClick = { onSeeDetailsClicked(appointment.id) }
            )

        }

        val iconId = viewModel.iconId(uiContext)

        // With no icon the text column fills the whole row.
        iconId?.let {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = Modifier
                    .padding(viewModel.iconPadding(uiContext))
                    .align(Alignment.Bottom),
                alignment = Alignment.BottomEnd
            )
        }

    }

}

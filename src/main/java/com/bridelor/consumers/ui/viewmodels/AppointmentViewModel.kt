/*
 * Picks a drawable for an appointment's main device and derives its padding and title from the
 * same appointment. It tries resource names from most to least specific. iconName feeds iconId,
 * which feeds icon, and iconPadding also calls iconName, so each call repeats the getIdentifier
 * lookups. A null appointment or main device gives a null icon and zero padding.
 */
package com.bridelor.consumers.ui.viewmodels

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.bridelor.consumers.data.model.entities.Appointment
import java.util.Locale

class AppointmentViewModel(val appointment: Appointment?) {

    /**
     * Tries "ic_device_<device id>", then "ic_device_" plus the vertical title, then returns
     * "ic_device_generic" without checking it exists. getIdentifier returns 0 for a missing name,
     * so with id 12 absent and vertical "TV" the result is "ic_device_tv" if that drawable exists.
     */
    fun iconName(context: Context): String? {
        val mainDevice = appointment?.mainDevice ?: return null
        val icon = "ic_device_" + mainDevice.id
        if (context.resources.getIdentifier(icon, "drawable", context.packageName) != 0)
            return icon

        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        val category = appointment.verticalTitle.lowercase(Locale.ROOT)
        val categoryIcon = "ic_device_$category"
        if (context.resources.getIdentifier(
                categoryIcon,
                "drawable",
                context.packageName
            ) != 0
        )
            return categoryIcon

        return "ic_device_generic"
    }

    fun iconId(context: Context): Int? {
        val name = iconName(context) ?: return null
        return context.resources.getIdentifier(
            name,
            "drawable",
            context.packageName
        )
    }

    fun icon(context: Context): Drawable? {
        val iconId = iconId(context)
        // Catches the 0 that getIdentifier returns when even the generic name has no drawable.
        return if (iconId == null || iconId == 0) null
        else context.getDrawable(iconId)
    }

    fun iconPadding(context: Context): PaddingValues {
        val mainDevice = appointment?.mainDevice ?: return PaddingValues(0.dp)

        val iconName = iconName(context)
        // The generic fallback icon and TV appointments get no end padding, the same as the listed
        // device ids.
        return if (mainDevice.id == 321 || mainDevice.id == 267 || iconName == "ic_device_generic" || appointment.isTV)
            PaddingValues(end = 0.dp, top = 10.dp)
        else if (mainDevice.id == 338)
            PaddingValues(end = 16.dp, top = 0.dp)
        else
            PaddingValues(end = 16.dp, top = 10.dp)
    }

    /**
     * With no main device, the concatenation gives "null repair" and toString gives "null". The
     * handyman and default branches produce the same text.
     */
    fun title(): String {
        return when {
            appointment?.isAprAppointment == true ->
                appointment.mainDevice?.title + " repair"
            appointment?.isHandymanAppointment == true ->
                appointment.mainDevice?.title.toString()
            else ->
                appointment?.mainDevice?.title.toString()
        }
    }
}

/*
 * Stands for the header row of appointment details, reporting type code 1.
 */
package com.bridelor.consumers.ui.home.appointments.details

class AppointmentDetailsHeader : AppointmentDetailsListItem {
    override val type: Int
        get() = AppointmentDetailsHeader.type

    companion object {
        val type: Int = 1
    }
}

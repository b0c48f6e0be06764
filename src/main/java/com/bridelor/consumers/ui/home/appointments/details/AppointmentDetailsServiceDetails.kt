/*
 * Stands for the service details row of appointment details, reporting type code 4.
 */
package com.bridelor.consumers.ui.home.appointments.details

class AppointmentDetailsServiceDetails : AppointmentDetailsListItem {
    override val type: Int
        get() = AppointmentDetailsServiceDetails.type

    companion object {
        val type: Int = 4
    }
}

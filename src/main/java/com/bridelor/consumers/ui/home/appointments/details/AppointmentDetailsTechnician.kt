/*
 * Stands for the technician row of appointment details, reporting type code 3.
 */
package com.bridelor.consumers.ui.home.appointments.details

class AppointmentDetailsTechnician : AppointmentDetailsListItem {
    override val type: Int
        get() = AppointmentDetailsTechnician.type

    companion object {
        val type: Int = 3
    }
}

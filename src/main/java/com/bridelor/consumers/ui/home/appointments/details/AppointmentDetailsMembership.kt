/*
 * Stands for the membership row of appointment details, reporting type code 6.
 */
package com.bridelor.consumers.ui.home.appointments.details

class AppointmentDetailsMembership: AppointmentDetailsListItem {
    override val type: Int
        get() = AppointmentDetailsMembership.type
    companion object {
        val type: Int = 6
    }
}

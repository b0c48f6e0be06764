/*
 * Tags contact rows in the details list with type 2, readable without an instance.
 */
package com.bridelor.consumers.ui.home.appointments.details

class AppointmentDetailsContact : AppointmentDetailsListItem {
    companion object {
        val type: Int = 2
    }

    override val type: Int = Companion.type
}

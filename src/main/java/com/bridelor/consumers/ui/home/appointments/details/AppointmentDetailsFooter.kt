/*
 * Tags the footer row in the details list with type 5, readable without an instance.
 */
package com.bridelor.consumers.ui.home.appointments.details

class AppointmentDetailsFooter : AppointmentDetailsListItem {
    companion object {
        val type: Int = 5
    }

    override val type: Int = Companion.type
}

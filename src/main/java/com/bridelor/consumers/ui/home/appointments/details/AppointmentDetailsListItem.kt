/*
 * Declares the integer type code that every appointment details row reports.
 */
package com.bridelor.consumers.ui.home.appointments.details

interface AppointmentDetailsListItem {
    val type: Int
}

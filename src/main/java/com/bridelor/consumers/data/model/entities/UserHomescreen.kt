/*
 * Wraps a homescreen response's appointments as Appointment entities, converting each with
 * Appointment.from in list order; an empty list gives an empty homescreen.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.GetHomescreenResponse

class UserHomescreen(
    val appointments: List<Appointment>
) {
    companion object {
        fun from(homescreenData: GetHomescreenResponse.Homescreen): UserHomescreen {
            return UserHomescreen(
                homescreenData.appointments
                    .map { Appointment.from(it) }
            )
        }
    }
}

/*
 * Pairs a status id with its title, and from returns null for a null response. The companion's
 * integer constants are known status ids that callers compare with id, as Appointment.isDone does
 * with DONE.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.AppointmentStatusResponse

data class AppointmentStatus(
    val id: Int,
    val code: String
) {
    companion object {
        fun from(statusResponse: AppointmentStatusResponse?): AppointmentStatus? {
            if (statusResponse == null) {
                return null
            }
            return AppointmentStatus(
                id = statusResponse.id,
                code = statusResponse.title
            )
        }

        val NEW = 1
        val SUPPORTED = 2
        val ASSIGNED = 3
        val ON_MY_WAY = 4
        val ARRIVED = 5
        val IN_PROGRESS = 6
        val DONE = 7
        val CANCELED = 8
        val PENDING = 19
    }
}

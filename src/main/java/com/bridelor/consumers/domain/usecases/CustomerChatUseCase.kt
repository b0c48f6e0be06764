/*
 * Decides from an appointment's status whether customer chat is offered.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.data.model.entities.AppointmentStatus

class CustomerChatUseCase {

    fun appointmentSupportsCustomerChat(appt: Appointment?): Boolean {
        // Only ASSIGNED, ARRIVED and ON_MY_WAY qualify. A null appointment or status gives a null
        // id, which the list never contains, so the result is false.
        return listOf(
            AppointmentStatus.ASSIGNED,
            AppointmentStatus.ARRIVED,
            AppointmentStatus.ON_MY_WAY
        ).contains(appt?.status?.id)
    }
}

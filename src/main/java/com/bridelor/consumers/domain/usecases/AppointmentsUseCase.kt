/*
 * Wraps AppointmentsRepository calls and maps their response payloads into Appointment and
 * Technician entities, passing the cache flags through unchanged. It also has two local helpers:
 * one decides from an appointment's lead technician and status whether technician details are
 * shown, and the other builds the customer chat web URL.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.data.model.entities.AppointmentStatus
import com.bridelor.consumers.data.model.entities.Technician
import com.bridelor.consumers.data.model.responses.SendInvoiceResponse
import com.bridelor.consumers.data.repositories.AppointmentsRepository
import com.bridelor.consumers.domain.DomainModule
import io.reactivex.rxjava3.core.Observable

class AppointmentsUseCase {
    fun getAppointments(invalidateCache: Boolean = false, onlyCacheIfExists: Boolean = false): Observable<List<Appointment>> {
        // Each emitted response's data list is converted element by element with Appointment.from,
        // keeping its order, and an empty list stays empty.
        return AppointmentsRepository.getAppointments(invalidateCache, onlyCacheIfExists).map {
            it.data.map { appointmentResponse ->
                Appointment.from(appointmentResponse)
            } }
    }

    fun getAppointment(appointmentId: Int, invalidateCache: Boolean = false, onlyCacheIfExists: Boolean = false): Observable<Appointment> {
        return AppointmentsRepository.getAppointment(appointmentId, invalidateCache, onlyCacheIfExists).map { Appointment.from(it.data) }
    }
    /**
     * A lead technician is required first, then only ASSIGNED, ON_MY_WAY, ARRIVED, IN_PROGRESS or
     * DONE give true, while a null or any other status gives false.
     */
    fun shouldShowTechnicianDetails(appointment: Appointment): Boolean {
        // if there is no tech assigned, don't show
        if(appointment.leadTechnician == null) return false
        val status = appointment.status?.id
        when(status) {
            AppointmentStatus.ASSIGNED -> return true
            AppointmentStatus.ON_MY_WAY -> return true
            AppointmentStatus.ARRIVED -> return true
            AppointmentStatus.IN_PROGRESS -> return true
            AppointmentStatus.DONE -> return true
            else -> return false
        }
    }

    fun getTechnicianLocation(appointmentId: Int): Observable<Technician> {
        return AppointmentsRepository.getTechnicianLocation(appointmentId).map { Technician.from(it.data) }
    }

    /**
     * The repository response passes through without mapping.
     */
    fun sendInvoice(appointmentId: Int): Observable<SendInvoiceResponse> {
        return AppointmentsRepository.sendInvoice(appointmentId)
    }

    fun getCustomerChatWebviewUrl(appointmentUUID: String): String {
        // For uuid abc the result is webUrlHost followed by
        // conversation-chat?uuid=abc&is_app_mode=1, so the host must end with a slash for the path
        // to join.
        return DomainModule.webUrlHost + "conversation-chat?uuid=" + appointmentUUID + "&is_app_mode=1"
    }
}

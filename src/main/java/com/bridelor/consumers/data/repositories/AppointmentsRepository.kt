/*
 * Wraps appointment requests from an AppointmentsService created on each call. The list,
 * single-appointment and technician-location reads are cached per CacheType and key. Invoice
 * sending always goes straight to the service.
 */
package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.apis.PulsAPI
import com.bridelor.consumers.data.model.requests.SendInvoiceRequest
import com.bridelor.consumers.data.model.responses.GetAppointmentResponse
import com.bridelor.consumers.data.model.responses.GetAppointmentsResponse
import com.bridelor.consumers.data.model.responses.GetTechnicianLocationResponse
import com.bridelor.consumers.data.model.responses.SendInvoiceResponse
import com.bridelor.consumers.data.services.AppointmentsService
import io.reactivex.rxjava3.core.Observable

object AppointmentsRepository : BaseRepository() {

    fun getAppointments(
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<GetAppointmentsResponse> {
        val service = PulsAPI().createService(AppointmentsService::class.java)
        // The remote Observable is built on every call, but getCachedResource only subscribes to
        // it when it starts a new request. An entry that has not emitted yet is returned without
        // starting one.
        val remoteResource = service.getAppointments()
        return getCachedResource(
            CacheType.APPOINTMENTS,
            "appointments",
            remoteResource,
            invalidateCache,
            onlyCacheIfExists
        )
    }

    /**
     * Each appointment has its own entry: id 42 is stored under APPOINTMENT with key
     * "appointment-42", so invalidating one id leaves the others cached.
     */
    fun getAppointment(
        appointmentId: Int,
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<GetAppointmentResponse> {
        val service = PulsAPI().createService(AppointmentsService::class.java)
        val remoteResource = service.getAppointment(appointmentId)
        return getCachedResource(
            CacheType.APPOINTMENT,
            "appointment-$appointmentId",
            remoteResource,
            invalidateCache,
            onlyCacheIfExists
        )
    }

    fun getTechnicianLocation(
        appointmentId: Int,
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<GetTechnicianLocationResponse> {
        val service = PulsAPI().createService(AppointmentsService::class.java)
        val remoteResource = service.getTechnicianLocation(appointmentId)
        // Cached under TECH_LOCATION with key "techlocation-<id>", but through
        // TechnicianRepository's getCachedResource rather than this object's.
        return TechnicianRepository.getCachedResource(
            CacheType.TECH_LOCATION,
            "techlocation-$appointmentId",
            remoteResource,
            invalidateCache,
            onlyCacheIfExists
        )
    }

    /**
     * Not cached, so every call sends a new request carrying the appointment id.
     */
    fun sendInvoice(appointmentId: Int): Observable<SendInvoiceResponse> {
        val service = PulsAPI().createService(AppointmentsService::class.java)
        return service.sendAppointmentInvoice(SendInvoiceRequest(appointmentId))
    }
}

/*
 * Retrofit contract for appointment data: the list, a single appointment, the technician's
 * location and an invoice request. Integer ids go into the URL path, and the invoice call posts a
 * request body.
 */
package com.bridelor.consumers.data.services

import com.bridelor.consumers.data.model.requests.SendInvoiceRequest
import com.bridelor.consumers.data.model.responses.GetAppointmentResponse
import com.bridelor.consumers.data.model.responses.GetAppointmentsResponse
import com.bridelor.consumers.data.model.responses.GetTechnicianLocationResponse
import com.bridelor.consumers.data.model.responses.SendInvoiceResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AppointmentsService {

  /**
   * The id replaces the placeholder, so 42 gives "/appointment/technician-location/42".
   */
  @GET("/appointment/technician-location/{appointmentId}")
  fun getTechnicianLocation(@Path("appointmentId") appointmentId: Int): Observable<GetTechnicianLocationResponse>

  @GET("/appointments")
  fun getAppointments(): Observable<GetAppointmentsResponse>

  @GET("/appointment/{id}")
  fun getAppointment(@Path("id") appointmentId: Int): Observable<GetAppointmentResponse>

  /**
   * The invoice details go in the body, not the URL.
   */
  @POST("/appointment/send-invoice")
  fun sendAppointmentInvoice(@Body request: SendInvoiceRequest): Observable<SendInvoiceResponse>
}

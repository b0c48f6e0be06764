/*
 * Wraps a list of AppointmentResponse in data, extending BaseResponse.
 */
package com.bridelor.consumers.data.model.responses

data class GetAppointmentsResponse(val data: List<AppointmentResponse>) : BaseResponse()

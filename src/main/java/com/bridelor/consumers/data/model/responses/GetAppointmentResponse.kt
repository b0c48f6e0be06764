/*
 * Wraps a single AppointmentResponse in data, extending BaseResponse.
 */
package com.bridelor.consumers.data.model.responses

data class GetAppointmentResponse(val data: AppointmentResponse) : BaseResponse()

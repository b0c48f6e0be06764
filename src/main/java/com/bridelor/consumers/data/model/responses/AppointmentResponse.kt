/*
 * Describes one appointment, nesting its status, contact, technicians, devices, services and
 * payment as separate response types; every field is nullable, so callers must handle a missing
 * value.
 */
package com.bridelor.consumers.data.model.responses

data class AppointmentResponse(
    val id : Int?,
    val status: AppointmentStatusResponse?,
    val vertical_title :String?,
    val date :String?,
    val start_time: Int?,
    val contact : AppointmentContactResponse?,
    val time_duration: Int?,
    val technicians : List<TechnicianResponse>?,
    val price :Float?,
    val follow_up_appointment_id : Int?,
    val devices : List<CustomerDeviceResponse>?,
    val services : List<ServiceResponse>?,
    val payment : PaymentResponse?,
    val uuid:String?
)

/*
 * Groups a contact's optional name and phone with a non-null address.
 */
package com.bridelor.consumers.data.model.responses

data class AppointmentContactResponse(
    val address : AppointmentAddressResponse,
    val first_name : String?,
    val last_name : String?,
    val phone : String?
)

/*
 * Holds an appointment's address as nullable text fields plus optional latitude and longitude.
 */
package com.bridelor.consumers.data.model.responses

data class AppointmentAddressResponse(
    val street : String?,
    val street_number : String?,
    val city :String?,
    val zip : String? ,
    val state : String?,
    val apartment: String? ,
    val latitude: Double?,
    val longitude: Double?
)

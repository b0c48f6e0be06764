/*
 * Describes a customer's device with two ids, an optional title and a non-null service list.
 */
package com.bridelor.consumers.data.model.responses

data class CustomerDeviceResponse(
    val device_id : Int,
    val customer_device_id : Int,
    val title: String?,
    val services : List<ServiceResponse>
)

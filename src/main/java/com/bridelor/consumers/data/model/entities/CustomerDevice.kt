/*
 * Maps a customer device response into an entity, converting each service response through
 * Service.from in order.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.CustomerDeviceResponse

data class CustomerDevice(
    val id: Int,
    val title: String?,
    val services: List<Service>
) {
    companion object {
        fun from(customerDeviceResponse: CustomerDeviceResponse): CustomerDevice {
            return CustomerDevice(
                customerDeviceResponse.customer_device_id,
                customerDeviceResponse.title,
                customerDeviceResponse.services.map { Service.from(it) }
            )
        }
    }

    /**
     * The first service in the list, or null when the device has none.
     */
    val mainService: Service?
        get() = services.firstOrNull()
}

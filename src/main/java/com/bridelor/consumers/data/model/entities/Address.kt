/*
 * Models a street address built from an appointment address response, and formats parts of it for
 * display.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.AppointmentAddressResponse

data class Address(
    val street: String,
    val streetNumber: String,
    val city: String,
    val zip: String,
    val state: String,
    val apartment: String,
    val latitude: Double,
    val longitude: Double
) {

    companion object {

        /**
         * Returns null only for null input; each missing field becomes an empty string or a 0.0
         * coordinate.
         */
        fun from(appointmentAddress: AppointmentAddressResponse?): Address? {
            if (appointmentAddress == null) {
                return null
            }

            return Address(
                appointmentAddress.street ?: "",
                appointmentAddress.street_number ?: "",
                appointmentAddress.city ?: "",
                appointmentAddress.zip ?: "",
                appointmentAddress.state ?: "",
                appointmentAddress.apartment ?: "",
                appointmentAddress.latitude ?: 0.0,
                appointmentAddress.longitude ?: 0.0
            )
        }
    }

    /**
     * Joins fields without checking for blanks, so street Main St, empty city and state CA give
     * "Main St , CA".
     */
    val streetCityState: String get() {
        return "$street $city, $state"
    }

    /**
     * Skips blank parts. Street Main St, apartment 4, empty city and state CA give "Main St,
     * Apartment 4, CA". Street number and zip are never included.
     */
    fun streetAppartmentCityState(): String {
        val stringArray = mutableListOf<String>()
        if (!street.isBlank()) {
            stringArray.add(street)
        }
        if (!apartment.isBlank()) {
            stringArray.add("Apartment $apartment")
        }
        if (!city.isBlank()) {
            stringArray.add(city)
        }
        if (!state.isBlank()) {
            stringArray.add(state)
        }
        return stringArray.joinToString(separator = ", ")
    }

}

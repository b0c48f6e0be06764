/*
 * Turns a nullable LocationResponse into a Location.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.LocationResponse

data class Location(
    val latitude: Double,
    val longitude: Double
) {

    companion object {

        /**
         * Null in gives null out. A null coordinate becomes 0.0, so latitude null and longitude
         * 4.5 give Location(0.0, 4.5).
         */
        fun from(locationResponse: LocationResponse?): Location? {
            if (locationResponse == null) {
                return null
            }

            return Location(
                locationResponse.latitude ?: 0.0,
                locationResponse.longitude ?: 0.0
            )
        }
    }
}

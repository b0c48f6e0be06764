/*
 * Coordinates as received, either of which may be null; Location.from turns a null into 0.0.
 */
package com.bridelor.consumers.data.model.responses

data class LocationResponse(
    val latitude: Double?,
    val longitude: Double?
)

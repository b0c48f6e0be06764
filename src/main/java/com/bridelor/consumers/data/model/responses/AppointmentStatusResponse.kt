/*
 * Pairs a status title with its numeric id, both non-null.
 */
package com.bridelor.consumers.data.model.responses

data class AppointmentStatusResponse(
    val title: String,
    val id: Int
)

/*
 * Holds one technician's id, rating, names, role, location, gender and whether a rating was given.
 */
package com.bridelor.consumers.data.model.responses

data class TechnicianResponse(
    val id: Int,
    val rating: Float?,
    val first_name: String?,
    val last_name: String?,
    val role_id: Int?,
    val location: LocationResponse?,
    val rating_given: Boolean?,
    val gender: Int?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var image_link: String? = null
        private set
}

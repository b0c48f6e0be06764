/*
 * Turns a TechnicianResponse into a Technician whose core fields are non-null: from() replaces a
 * missing rating, names, role id and rating flag with 0f, empty strings, 0 and false. The avatar,
 * location and gender stay nullable.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.enums.GenderEnum
import com.bridelor.consumers.data.model.responses.TechnicianResponse

data class Technician(
    val id: Int,
    val rating: Float,
    val firstName: String,
    val lastName: String,
    val roleId: Int,
    val avatarUrl: String? = null,
    val location: Location? = null,
    val ratingGiven: Boolean = false,
    val gender: GenderEnum?
)
{
    companion object {
        fun from(technicianResponse: TechnicianResponse): Technician {
            return technicianResponse.run {
                Technician(
                    id,
                    rating ?: 0f,
                    first_name ?: "",
                    last_name ?: "",
                    role_id ?: 0,
                    image_link,
                    Location.from(location),
                    rating_given ?: false,
                    GenderEnum.withId(gender)
                )
            }
        }
    }

    /**
     * The space is always inserted, so a response lacking both names yields a single space.
     */
    val fullName: String get() = "$firstName $lastName"

}

/*
 * Maps an appointment contact response to a contact, with missing names and phone becoming empty
 * strings and the address passed to Address.from.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.AppointmentContactResponse

data class Contact(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val address: Address?
) {
    companion object {
        /**
         * Returns null for a null response; names get capitalized, so "anna" becomes "Anna".
         */
        fun from(contactResponse: AppointmentContactResponse?): Contact? {
            if (contactResponse == null) return null
            val firstName = contactResponse.first_name?.capitalize() ?: ""
            val lastName = contactResponse.last_name?.capitalize() ?: ""
            val phone = contactResponse.phone ?: ""
            val address = Address.from(contactResponse.address)
            return Contact(firstName = firstName, lastName = lastName, phone = phone, address = address)
        }
    }

    /**
     * Joined with one space, even when a name is empty.
     */
    val fullName: String
        get() = "$firstName $lastName"
}

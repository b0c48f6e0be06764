/*
 * Sends a list of preferences with the same nullable fields as in the preferences response.
 */
package com.bridelor.consumers.data.model.requests

data class SetNotificationsPreferencesRequest(val preferences: List<Preference>) {
    data class Preference(
        val id: Int?,
        val title: String?,
        val selected: Boolean?
    )
}

/*
 * Models a response whose optional data holds a non-null list of notification preferences, each
 * with a nullable id, title and selected flag.
 */
package com.bridelor.consumers.data.model.requests

import com.bridelor.consumers.data.model.responses.BaseResponse

data class GetNotificationsPreferencesResponse(val data: Data?) : BaseResponse() {
    data class Data(val preferences: List<Preference>)
    data class Preference(
        val id: Int?,
        val title: String?,
        val selected: Boolean?
    )
}

/*
 * Wraps an unread notification count where both the wrapper and the count may be null.
 */
package com.bridelor.consumers.data.model.responses

data class GetNotificationsUnreadCountResponse(
    val data: Data?
) : BaseResponse() {

    data class Data(
        val notifications_count: Int?
    )
}

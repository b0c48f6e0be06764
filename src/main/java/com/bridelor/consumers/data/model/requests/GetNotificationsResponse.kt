/*
 * Models a response carrying a list of notifications; each entry has some nullable fields and four
 * required strings.
 */
package com.bridelor.consumers.data.model.requests

import com.fasterxml.jackson.annotation.JsonFormat
import com.bridelor.consumers.data.model.responses.BaseResponse
import java.util.Date

data class GetNotificationsResponse(val data: Data) : BaseResponse() {
    class Data(val notifications: List<NotificationResponse>)
    /**
     * The created field is declared as a string with the given pattern, with no offset or
     * fractional seconds, read in UTC; is_read and message may be null.
     */
    data class NotificationResponse(
        val account_id: Int?,
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss", timezone = "UTC")
        val created: Date?,
        val is_read: Boolean?,
        val message: String?,
        val message_id: String,
        val message_type: String,
        val platform: String,
        val protocol: String
    )
}

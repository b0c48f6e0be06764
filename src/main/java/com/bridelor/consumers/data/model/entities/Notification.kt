/*
 * Notification entity holding message text, type, read flag and creation time.
 */
package com.bridelor.consumers.data.model.entities

import java.util.Date

data class Notification(
    val message: String,
    val messageType: String,
    val read: Boolean,
    val created: Date
)

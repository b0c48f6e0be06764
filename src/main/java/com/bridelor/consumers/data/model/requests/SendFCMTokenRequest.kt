/*
 * Pairs a push token, which may be null, with a required platform string.
 */
package com.bridelor.consumers.data.model.requests

class SendFCMTokenRequest(
    val token: String?,
    val platform: String
)

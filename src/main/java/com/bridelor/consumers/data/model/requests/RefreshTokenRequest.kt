/*
 * Carries a refresh key and email, both required, to renew a token.
 */
package com.bridelor.consumers.data.model.requests

class RefreshTokenRequest(
    val refresh_key: String,
    val email: String
)

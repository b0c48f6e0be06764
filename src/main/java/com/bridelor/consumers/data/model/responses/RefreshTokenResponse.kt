/*
 * Carries a new token and refresh key, inside a payload that may be null.
 */
package com.bridelor.consumers.data.model.responses

data class RefreshTokenResponse(val data: Data?) : BaseResponse() {
    data class Data(
        val token: String,
        val refresh_key: String
    )
}

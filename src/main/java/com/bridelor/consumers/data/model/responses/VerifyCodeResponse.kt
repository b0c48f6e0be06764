/*
 * Unlike the refresh response, data is non-null here and Data is a plain class.
 */
package com.bridelor.consumers.data.model.responses

data class VerifyCodeResponse(val data: Data) : BaseResponse() {
    class Data(
        val token: String,
        val refresh_key: String
    )
}

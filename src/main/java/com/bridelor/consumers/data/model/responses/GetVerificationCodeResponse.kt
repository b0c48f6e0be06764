/*
 * Wraps a non-null email and uuid pair under data.
 */
package com.bridelor.consumers.data.model.responses

data class GetVerificationCodeResponse(
    val data: Data
) : BaseResponse() {
    class Data(
        val email: String,
        val uuid: String
    )
}

/*
 * A request that carries only an email address, which must be non-null.
 */
package com.bridelor.consumers.data.model.requests

class GetVerificationCodeRequest(
    val email: String
)

/*
 * Carries email, code and uuid, all non-null strings, for code verification.
 */
package com.bridelor.consumers.data.model.requests

class VerifyCodeRequest(
    val email: String,
    val code: String,
    val uuid: String
)

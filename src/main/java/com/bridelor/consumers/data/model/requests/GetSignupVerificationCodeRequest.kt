/*
 * Nests the new user's email, first and last name and phone inside an account object for a signup
 * code request.
 */
package com.bridelor.consumers.data.model.requests

class GetSignupVerificationCodeRequest(val account: Account) {
    class Account(
        val email: String,
        val first_name: String,
        val last_name: String,
        val phone: String
    )
}

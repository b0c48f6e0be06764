/*
 * Recaptcha action names, each paired with a lowercase string code.
 */
package com.bridelor.consumers.data.model.entities

enum class RecaptchaActionName(val code: String) {

    SING_UP_CODE("sign_up_code"),
    SIGN_UP_VERIFY("sign_up_verify"),
    VERIFICATION_CODE("verification_code"),
    VERIFY("verify")
}

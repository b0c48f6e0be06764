/*
 * Compiles the pattern again on every call and requires it to match the entire input. Null is
 * matched as an empty string.
 */
package com.bridelor.consumers.utils.validators

open class RegexValidator(private val regex: String, errorMessage: String? = null) :
    Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return Regex(regex).matches(data ?: "")
    }
}

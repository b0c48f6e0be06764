/*
 * Passes strings no longer than maxLength. Null counts as length zero, so it passes whenever
 * maxLength is not negative.
 */
package com.bridelor.consumers.utils.validators

open class MaxLengthValidator(val maxLength: Int, errorMessage: String? = null) :
    Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (data?.length ?: 0) <= maxLength
    }
}

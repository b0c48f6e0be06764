/*
 * Passes strings of at least minLength characters. Null counts as length zero, so with minLength 1
 * it fails.
 */
package com.bridelor.consumers.utils.validators

open class MinLengthValidator(private val minLength: Int, errorMessage: String? = null) :
    Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (data?.length ?: 0) >= minLength
    }
}

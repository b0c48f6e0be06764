/*
 * Passes strings of at least minLength characters; null counts as length zero and fails for any
 * positive minimum.
 */
package com.bridelor.data

open class MinLengthValidator(val minLength: Int, errorMessage: String? = null) :
    Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (data?.length ?: 0) >= minLength
    }
}

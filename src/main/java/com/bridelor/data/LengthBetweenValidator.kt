/*
 * Passes when the length is within minLength..maxLength, both ends included. Null is treated as
 * length zero, so it passes only when minLength is 0.
 */
package com.bridelor.data

open class LengthBetweenValidator(private val minLength: Int, private val maxLength: Int, errorMessage: String? = null) :
    Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (minLength..maxLength).contains(data?.length ?: 0)
    }
}

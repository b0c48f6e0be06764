/*
 * Passes strings of at most maxLength characters. Null counts as zero. The default message embeds
 * the limit, for example "Please enter maximum 50 characters".
 */
package com.bridelor.data

open class MaxLengthValidator(val maxLength: Int, errorMessage: String? = "Please enter maximum $maxLength characters") :
    Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (data?.length ?: 0) <= maxLength
    }
}

/*
 * Passes only text that parses as a Float above zero; null or unparsable text counts as 0 and
 * fails.
 */
package com.bridelor.data

class PositiveValueValidator(errorMessage: String? = null) : Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (data?.toFloatOrNull() ?: 0.0F) > 0.0F
    }
}

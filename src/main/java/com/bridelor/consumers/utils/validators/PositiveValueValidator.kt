/*
 * Parses the text as a Float and passes only values above zero. Null or unparsable text such as
 * "abc" becomes 0 and fails.
 */
package com.bridelor.consumers.utils.validators

class PositiveValueValidator(errorMessage: String? = null) : Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean {
        return (data?.toFloatOrNull() ?: 0.0F) > 0.0F
    }
}

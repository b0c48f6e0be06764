/*
 * Fails for null, empty, or whitespace-only text such as "  "; all other text passes.
 */
package com.bridelor.data

class MandatoryValidator : Validator<String?>(errorMessage = "This field is mandatory") {
    override fun validate(data: String?): Boolean {
        return !data.isNullOrEmpty() && data.isNotBlank()
    }
}

package com.bridelor.data

open class RegexValidator(private val regex: String, errorMessage: String? = null) :
    Validator<String?>(errorMessage) {
    // Null or blank input counts as valid; only filled-in values must match.
    override fun validate(data: String?): Boolean {
        // With "[0-9]{10}", "" and "  " pass, "12345" fails.
        return Regex(regex).matches(data ?: "") || data.isNullOrBlank()
    }
}

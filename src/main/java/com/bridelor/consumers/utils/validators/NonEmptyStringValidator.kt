/*
 * Requires at least one character, so null and empty strings both fail.
 */
package com.bridelor.consumers.utils.validators

open class NonEmptyStringValidator(errorMessage: String? = null) : MinLengthValidator(1, errorMessage)

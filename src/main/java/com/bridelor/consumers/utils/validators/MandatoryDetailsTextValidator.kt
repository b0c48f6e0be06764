/*
 * Requires at least minLength characters, 20 by default; the default message is built from that
 * same value.
 */
package com.bridelor.consumers.utils.validators

class MandatoryDetailsTextValidator(
    minLength: Int = 20, errorMessage: String? = "Your details should be at least $minLength characters"
) : MinLengthValidator(minLength, errorMessage)

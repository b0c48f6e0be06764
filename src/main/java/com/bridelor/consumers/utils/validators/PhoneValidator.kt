/*
 * The whole input must be exactly ten ASCII digits; null is matched as empty and fails.
 */
package com.bridelor.consumers.utils.validators

class PhoneValidator(errorMessage: String? = null) : RegexValidator("[0-9]{10}", errorMessage)

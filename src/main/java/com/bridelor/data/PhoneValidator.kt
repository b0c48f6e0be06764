/*
 * Non-blank input must be exactly ten ASCII digits; the inherited check lets null or blank input
 * pass.
 */
package com.bridelor.data

class PhoneValidator(errorMessage: String? = null) : RegexValidator("[0-9]{10}", errorMessage)

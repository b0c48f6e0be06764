/*
 * Requires at least one character; null and empty fail, and no error message is set.
 */
package com.bridelor.data

open class NonEmptyStringValidator : MinLengthValidator(1)

/*
 * Passes any string of one or more characters; null and empty fail.
 */
package com.bridelor.consumers.utils.validators

class SNValidator : NonEmptyStringValidator()

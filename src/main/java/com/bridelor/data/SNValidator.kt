/*
 * Passes any string with one or more characters; null and empty fail.
 */
package com.bridelor.data

class SNValidator : NonEmptyStringValidator()

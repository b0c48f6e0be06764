/*
 * Uses a range of length to length, so only strings of exactly that length pass; null counts as
 * zero.
 */
package com.bridelor.consumers.utils.validators

open class ExactLengthValidator(length: Int, errorMessage: String? = null) :
    LengthBetweenValidator(length, length, errorMessage) {
}

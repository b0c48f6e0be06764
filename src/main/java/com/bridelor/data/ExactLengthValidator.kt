/*
 * The min and max bounds are both length, so only that exact length passes; null counts as zero.
 */
package com.bridelor.data

open class ExactLengthValidator(length: Int, errorMessage: String? = null) :
    LengthBetweenValidator(length, length, errorMessage) {
}

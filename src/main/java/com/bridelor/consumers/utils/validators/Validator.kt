/*
 * validate returns true when the input passes, and errorMessage, which may be null, is the text
 * kept for a failure. Because T is contravariant, a Validator<String?> can also be used as a
 * Validator<String>.
 */
package com.bridelor.consumers.utils.validators

abstract class Validator<in T>(val errorMessage: String? = null) {
    abstract fun validate(data: T): Boolean
}

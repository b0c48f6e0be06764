/*
 * validate reports whether the input passes, and errorMessage may be null. Because T is
 * contravariant, a Validator<String?> can also be used as a Validator<String>.
 */
package com.bridelor.data

abstract class Validator<in T>(val errorMessage: String? = null) {
    abstract fun validate(data: T): Boolean
}

/*
 * The whole input must match a local@domain pattern whose last label has two or more letters or
 * digits; null is matched as empty and fails.
 */
package com.bridelor.consumers.utils.validators

class EmailValidator(errorMessage: String? = null) :
    RegexValidator("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,}", errorMessage)

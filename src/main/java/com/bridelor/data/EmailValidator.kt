/*
 * Filled-in text must match a local@domain pattern; the inherited regex check lets null or blank
 * input pass.
 */
package com.bridelor.data

class EmailValidator(errorMessage: String? = null) :
    RegexValidator("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,}", errorMessage)

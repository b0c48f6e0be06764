/*
 * Passes passwords of four or more characters; null counts as zero and fails.
 */
package com.bridelor.data

class PasswordValidator : MinLengthValidator(4)

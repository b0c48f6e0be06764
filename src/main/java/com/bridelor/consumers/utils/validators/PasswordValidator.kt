/*
 * Passes passwords of four or more characters; null counts as zero and fails.
 */
package com.bridelor.consumers.utils.validators

class PasswordValidator : MinLengthValidator(4)

/*
 * Passes only strings made entirely of digits, exactly length of them (15 by default); null fails.
 */
package com.bridelor.consumers.utils.validators

class IMEIValidator(val length: Int = 15) : RegexValidator("[\\d]{$length}")

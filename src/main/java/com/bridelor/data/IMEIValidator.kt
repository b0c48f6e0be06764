/*
 * Non-blank input must be exactly length digits, 15 by default; the inherited check lets null or
 * blank input pass.
 */
package com.bridelor.data

class IMEIValidator(val length: Int = 15) : RegexValidator("[\\d]{$length}")

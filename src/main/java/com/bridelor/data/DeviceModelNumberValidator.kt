/*
 * Passes model numbers of 1 to 20 characters, both ends included; null counts as zero and fails.
 */
package com.bridelor.data

class DeviceModelNumberValidator : LengthBetweenValidator(1, 20, "Length must be between 1 and 20 characters")

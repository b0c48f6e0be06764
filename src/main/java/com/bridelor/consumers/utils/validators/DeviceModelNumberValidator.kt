/*
 * Passes model numbers of one or more characters; null counts as length zero and fails.
 */
package com.bridelor.consumers.utils.validators

class DeviceModelNumberValidator : MinLengthValidator(1)

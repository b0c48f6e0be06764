/*
 * Exception type with no message or fields, told apart only by its class.
 */
package com.bridelor.consumers.data.model.entities

class AppVersionNotSupportedException : Exception() {}

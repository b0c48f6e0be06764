/*
 * Maps header identifiers to their wire strings, used by UserInfoInterceptor for bearer tokens.
 */
package com.bridelor.consumers.data

enum class Headers(val value: String) {
    AUTHORIZATION("Authorization")
}

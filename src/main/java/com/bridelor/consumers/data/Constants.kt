/*
 * Holds shared numbers; UserInfoInterceptor compares response codes against the 401 value.
 */
package com.bridelor.consumers.data

object Constants {
    const val CACHE_SIZE = 100
    const val UNAUTHORIZED_RESPONSE_CODE = 401
}

/*
 * Adds a referral_orig=consumer_android query parameter to a URL with Android's Uri builder, which
 * keeps any existing query parameters.
 */
package com.bridelor.consumers.domain.usecases

import android.net.Uri

class RefferalUseCase {
    fun addQueryParams(baseUrl: String, refferalSrc: String?): String {
        return Uri
            .parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("referral_orig", "consumer_android")
            .build()
            .toString()
    }
}

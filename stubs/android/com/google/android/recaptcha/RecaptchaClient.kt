// Stand-in for the reCAPTCHA client: no Google servers here. Tokens read "<siteKey>:<action>:<session>-<n>".
package com.google.android.recaptcha

import java.util.concurrent.atomic.AtomicLong

class RecaptchaClient internal constructor(private val siteKey: String) {
    private val session = java.lang.Long.toString(System.currentTimeMillis(), 36)
    private val counter = AtomicLong()

    suspend fun execute(action: RecaptchaAction): Result<String> =
        Result.success("$siteKey:${action.action}:$session-${counter.incrementAndGet()}")
}

/*
 * Adds bearer-token, platform and app-version headers to each outgoing request and replaces a
 * recaptcha-action marker header with a reCAPTCHA validation token. On a 401 response it refreshes
 * the tokens stored in SharedPrefsRepository through SigninRepository and retries the request
 * once. Both calls block the OkHttp thread until they finish.
 */
package com.bridelor.consumers.data.interceptors

import com.google.android.recaptcha.RecaptchaAction
import com.bridelor.consumers.data.Constants
import com.bridelor.consumers.data.DataModule
import com.bridelor.consumers.data.Headers
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.data.repositories.SigninRepository

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class UserInfoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        SharedPrefsRepository.token?.let {
            builder.header(Headers.AUTHORIZATION.value, String.format("Bearer %s", it))
        }

        builder.header("platform", "android")
        DataModule.appVersion?.let {
            builder.header("app-version", it)
        }

        // Callers mark a request with a non-empty recaptcha-action header, which is stripped so it
        // never reaches the server. If no client is set or execution fails, getOrNull gives null
        // and the request goes out without a validation-token.
        request.header("recaptcha-action")?.let { actionName ->
            if (actionName.isNotEmpty()) {
                builder.removeHeader("recaptcha-action")

                val validationToken = runBlocking {
                    DataModule.recaptchaClient?.execute(RecaptchaAction.custom(actionName))?.getOrNull()
                }

                if (validationToken != null) {
                    builder.header("validation-token", validationToken)
                }
            }
        }

        val updatedRequest = builder.build()
        val response = chain.proceed(updatedRequest)

        // check for 401 response
        when (response.code) {
            Constants.UNAUTHORIZED_RESPONSE_CODE -> {
                // A 401 from any URL containing refresh-token is returned as is, so a failed
                // refresh call does not trigger another refresh.
                if (!updatedRequest.url.toString().contains("refresh-token")) {
                    try {
                        // A missing account email or refresh key throws at the !! below and lands
                        // in the catch, which clears both stored tokens.
                        val account = SharedPrefsRepository.account
                        val email = account?.email
                        val refreshKey = SharedPrefsRepository.refreshToken
                        // refresh tokens
                        val refreshResponse =
                            SigninRepository.refreshToken(refreshKey!!, email!!).blockingFirst()
                        SharedPrefsRepository.token = refreshResponse.data?.token
                        SharedPrefsRepository.refreshToken = refreshResponse.data?.refresh_key
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        // reset if the refresh token failed.
                        SharedPrefsRepository.token = null
                        SharedPrefsRepository.refreshToken = null
                    }

                    // reset new token, and return new response from the chain.
                    SharedPrefsRepository.token?.let {
                        builder.header(
                            Headers.AUTHORIZATION.value,
                            String.format("Bearer %s", it)
                        )
                    }
                    // The first response is closed before the chain proceeds again, and the
                    // retried response is returned without a second 401 check.
                    response.close()
                    return chain.proceed(builder.build())
                }
            }
        }

        return response
    }
}

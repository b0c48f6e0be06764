/*
 * Holds process-wide configuration as mutable singleton state, filled in by init and read by other
 * classes; BaseAPI reads chuckerInterceptor and PulsAPI reads API_BASE_URL when they are
 * constructed.
 */
package com.bridelor.consumers.data

import android.app.Application

import com.google.android.recaptcha.RecaptchaClient

import okhttp3.Interceptor

object DataModule {

    lateinit var API_BASE_URL: String

    const val cachingEnabled: Boolean = true

    lateinit var appContext: Application

    var appVersion: String? = null

    var recaptchaClient: RecaptchaClient? = null
    var googleApiKey: String = ""

    var isProduction: Boolean = false
    var chuckerInterceptor: Interceptor? = null

    /**
     * Run this before anything reads API_BASE_URL or appContext, because reading a lateinit
     * property before it is assigned throws; appVersion and recaptchaClient are not set here and
     * stay null until assigned directly.
     */
    fun init(
        apiBaseUrl: String,
        appContext: Application,
        googleApiKey: String,
        chuckerInterceptor: Interceptor?,
        isProduction: Boolean
    ) {
        this.chuckerInterceptor = chuckerInterceptor
        this.API_BASE_URL = apiBaseUrl
        this.appContext = appContext
        this.googleApiKey = googleApiKey
        this.isProduction = isProduction
    }
}

/*
 * Points the BaseAPI setup at DataModule.API_BASE_URL, which is read once at construction, so
 * DataModule.init must run before any PulsAPI is created.
 */
package com.bridelor.consumers.data.apis

import com.bridelor.consumers.data.DataModule
import com.bridelor.consumers.data.interceptors.UserInfoInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class PulsAPI(customInterceptors: List<Interceptor>? = null) : BaseAPI(customInterceptors) {
    override var baseUrl: String = DataModule.API_BASE_URL

    override fun addInterceptors(httpClient: OkHttpClient.Builder) {
        // Added first, so Chucker and any custom interceptors see the headers it sets.
        httpClient.addInterceptor(UserInfoInterceptor())
        super.addInterceptors(httpClient)
    }
}

/*
 * Builds Retrofit service proxies over an OkHttp client with 30-second read and connect timeouts,
 * Jackson JSON conversion and RxJava 3 call adapters. Each createService call builds a new client
 * and Retrofit instance, so interceptors are gathered again for every service. Subclasses change
 * the target host by overriding baseUrl and change which interceptors run, and in what order, by
 * overriding addInterceptors.
 */
package com.bridelor.consumers.data.apis

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.bridelor.consumers.data.DataModule

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

abstract class BaseAPI(private val customInterceptors: List<Interceptor>? = null) {
    open var baseUrl: String = ""

    /**
     * The default url reads baseUrl through its getter at call time, so a subclass override such
     * as PulsAPI's is picked up.
     */
    fun <T> createService(serviceClass: Class<T>, url: String = baseUrl): T {
        val builder = getBuilder(url)
        return builder.build().create(serviceClass)
    }

    fun httpClientBuilder(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)

        addInterceptors(httpClient)

        return httpClient
    }

    private fun getBuilder(url: String): Retrofit.Builder {
        val client = httpClientBuilder()
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client.build())

        return retrofitBuilder
    }

    /**
     * The Chucker interceptor from DataModule, when present, is added before the caller-supplied
     * list, and OkHttp runs application interceptors in the order they were added.
     */
    open fun addInterceptors(httpClient: OkHttpClient.Builder) {
        DataModule.chuckerInterceptor?.let {
            httpClient.addInterceptor(it)
        }
        customInterceptors?.forEach {
            httpClient.addInterceptor(it)
        }
    }

    companion object {
        /**
         * Shared by every service; unlike JacksonBuilders.objectMapper, it also pretty-prints the
         * request bodies it serializes.
         */
        val jacksonObjectMapper: ObjectMapper = jacksonObjectMapper().apply {
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            configure(SerializationFeature.INDENT_OUTPUT, true)
            setTimeZone(TimeZone.getDefault())
        }
    }
}

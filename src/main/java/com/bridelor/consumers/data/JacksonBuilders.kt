/*
 * Provides one shared Jackson mapper that ignores JSON properties with no matching field, so extra
 * server fields don't fail parsing, and resolves date-times in the default zone.
 */
package com.bridelor.consumers.data

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import java.util.TimeZone

object JacksonBuilders {

    /** Uses the device's current time zone for date-time resolution. */
    val objectMapper: ObjectMapper = jacksonObjectMapper().apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        setTimeZone(TimeZone.getDefault())
    }
}

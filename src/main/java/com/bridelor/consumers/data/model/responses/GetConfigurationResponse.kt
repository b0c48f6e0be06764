/*
 * Models the app configuration payload. Jackson's JsonProperty annotations map its snake_case JSON
 * keys onto camelCase Kotlin properties.
 */
package com.bridelor.consumers.data.model.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class GetConfigurationResponse(
    val data: Configuration
) : BaseResponse() {
    /**
     * Both version values are strings, and whatsNew is the only nullable field.
     */
    data class Configuration(
        @JsonProperty("mandatory_version") val mandatoryVersion: String,
        @JsonProperty("is_mandatory") val isMandatory: Boolean,
        @JsonProperty("whats_new") val whatsNew: WhatsNew?,
        @JsonProperty("site_key") val siteKey: String
    )

    data class WhatsNew(
        val version: String,
        val changes: List<String>
    )
}

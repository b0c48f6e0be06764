/*
 * Blog article entity; Jackson fills image from the JSON field named img.
 */
package com.bridelor.consumers.data.model.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class BlogArticle(
    val title: String,
    val url: String?,
    val isGenericArticle: Boolean = false,
    @JsonProperty("img") val image: String?
)

/*
 * Open base response with a success flag read from the JSON key is_succeeded, and a message.
 */
package com.bridelor.consumers.data.model.responses

import com.fasterxml.jackson.annotation.JsonProperty

open class BaseResponse {

    @field:JsonProperty("is_succeeded")
    var success: Boolean? = null
    var message: String = ""
}

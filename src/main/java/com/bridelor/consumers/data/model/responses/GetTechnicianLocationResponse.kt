/*
 * Wraps a technician payload under data, reusing the shared TechnicianResponse type.
 */
package com.bridelor.consumers.data.model.responses

data class GetTechnicianLocationResponse(
    val data: TechnicianResponse
) : BaseResponse()

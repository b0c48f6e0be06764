/*
 * Wraps the funnel list under data; each funnel carries its own integer order value.
 */
package com.bridelor.consumers.data.model.responses

data class GetFunnelsResponse(
    val data: List<Funnel>
) : BaseResponse() {

    class Funnel(
        val id: Int,
        val title: String,
        val code: String,
        val website_url: String,
        val order: Int
    )
}

/*
 * Wraps a list of marketing items, and every item field is nullable, so any text or link may be
 * missing.
 */
package com.bridelor.consumers.data.model.responses

data class GetMarketingContentResponse(
    val data: List<MarketingItem>
) : BaseResponse() {

    class MarketingItem(
        val header: String?,
        val title: String?,
        val content: String?,
        val redirect_url: String?
    )
}

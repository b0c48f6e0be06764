/*
 * Holds one service's id with an optional title, flat price, hourly price and price postfix.
 */
package com.bridelor.consumers.data.model.responses

data class ServiceResponse(
    val id: Int,
    val title: String?,
    val price: Float?,
    val hourly_price: Float?,
    val price_postfix: String?
)

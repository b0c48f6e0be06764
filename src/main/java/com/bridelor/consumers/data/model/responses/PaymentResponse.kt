/*
 * Describes payment details; every field is nullable, and unlike its neighbours it does not extend
 * BaseResponse.
 */
package com.bridelor.consumers.data.model.responses

data class PaymentResponse(
    val tax: Float?,
    val amount: Float?,
    val payment_method: String?,
    val card_type: String?,
    val last_digits: String?,
    val is_paid: Boolean?
)

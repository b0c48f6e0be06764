/*
 * Converts a payment response into a payment entity, returning null when there is no response.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.PaymentResponse

data class Payment(
    val tax: Float,
    val amount: Float,
    val paymentMethod: String,
    val creditCardType: String?,
    val lastDigits: String?,
    val isPaid: Boolean
) {
    companion object {
        fun from(serverPayment: PaymentResponse?): Payment? {
            serverPayment ?: return null
            // Missing tax and amount become 0, method becomes empty and paid becomes false; card
            // type and last digits stay nullable.
            return Payment(
                tax = serverPayment.tax ?: 0f,
                amount = serverPayment.amount ?: 0f,
                paymentMethod = serverPayment.payment_method ?: "",
                creditCardType = serverPayment.card_type,
                lastDigits = serverPayment.last_digits,
                isPaid = serverPayment.is_paid ?: false
            )
        }
    }
}

/*
 * Holds one service line as a plain value built from a ServiceResponse; from() copies the response
 * fields in constructor order, mapping hourly_price and price_postfix to the camel-case
 * properties.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.ServiceResponse

data class Service(
    val id: Int,
    val title: String?,
    val price: Float?,
    val hourlyPrice: Float?,
    val pricePostfix: String?
) {
    companion object {

        fun from(serviceResponse: ServiceResponse): Service {

            return serviceResponse.run {
                Service(
                    id,
                    title,
                    price,
                    hourly_price,
                    price_postfix
                )
            }
        }

    }

    val isMembershipDiscount: Boolean get() {
        // True only when id equals 1456, the SUBSCRIPTION_DISCOUNT id; any other id gives false.
        return id == ServiceEnum.SUBSCRIPTION_DISCOUNT.id
    }
}

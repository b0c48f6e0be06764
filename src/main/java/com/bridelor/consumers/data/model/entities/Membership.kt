/*
 * Maps an account response's membership plan and its benefits into entities, with a null plan
 * giving null membership.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.GetAccountResponse

class Membership(
    val planId: Int,
    val planTitle: String,
    val benefits: List<Benefit>
) {


    class Benefit(
        val discountPercent: Double,
        val isDefault: Boolean
    ) {
        /**
         * Copies value as the discount percent and is_default as the default flag.
         */
        constructor(source: GetAccountResponse.MembershipBenefit) : this(
            source.value,
            source.is_default
        )
    }

    companion object {
        fun from(source: GetAccountResponse.MembershipPlan?): Membership? {
            if (source == null) return null
            return Membership(
                source.plan_id ?: 0,
                source.plan_title ?: "",
                source.benefits.map { Benefit(it) }
            )
        }
    }

    /**
     * First benefit marked default, or null if none is.
     */
    val defaultBenefit: Benefit?
        get() = benefits.firstOrNull { it.isDefault }
}

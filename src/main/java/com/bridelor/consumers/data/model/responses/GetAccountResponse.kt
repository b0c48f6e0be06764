/*
 * Models an account response as nested data classes: the top level wraps data, which holds one
 * account, whose optional membership plan carries a list of benefits.
 */
package com.bridelor.consumers.data.model.responses

data class GetAccountResponse(val data: Data) : BaseResponse() {
    data class Data(val account: Account)

    /**
     * Every account field is nullable, so callers must handle each one being absent.
     */
    data class Account(
        val id: Int?,
        val first_name: String?,
        val last_name: String?,
        val email: String?,
        val membership: MembershipPlan?,
        val phone: String?,
        val referral_code: String?,
        val referral_credits: Float?,
        val freemium_eligibility: Boolean?
    )

    /**
     * The benefits list is the only non-nullable field in the plan.
     */
    data class MembershipPlan(
        val plan_id: Int?,
        val plan_title: String?,
        val is_active: Boolean?,
        val benefits: List<MembershipBenefit>
    )

    /**
     * Unlike the account and plan fields, every benefit field is non-nullable.
     */
    data class MembershipBenefit(
        val value: Double,
        val cap: Int,
        val plan_id: Int,
        val package_id: Int,
        val service_id: Int,
        val value_type: Int,
        val is_limited: Boolean,
        val limited_amount: Int,
        val is_default: Boolean,
        val is_used: Boolean,
        val title: String,
        val plan_service_id: Int,
        val plan_monthly_service_id: Int,
        val appointment_id: Int
    )
}

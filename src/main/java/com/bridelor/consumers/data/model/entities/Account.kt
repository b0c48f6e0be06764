/*
 * Holds a user account flattened from the nested GetAccountResponse, with null fields replaced by
 * defaults.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.GetAccountResponse

class Account(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val isActiveMember: Boolean,
    val phoneNumber: String?,
    val refferalCode: String?,
    val refferalCredit: Float,
    val freemiumEligibility: Boolean,
    val membership: Membership? = null
) {
    /**
     * A missing id becomes 0, missing strings become empty, missing credits 0.0 and eligibility
     * false. isActiveMember is true only when a membership exists and its is_active is true. Phone
     * and referral code stay null.
     */
    constructor(source: GetAccountResponse) : this(
        id = source.data.account.id ?: 0,
        firstName = source.data.account.first_name ?: "",
        lastName = source.data.account.last_name ?: "",
        email = source.data.account.email ?: "",
        isActiveMember = source.data.account.membership?.is_active == true,
        phoneNumber = source.data.account.phone,
        refferalCode = source.data.account.referral_code,
        refferalCredit = source.data.account.referral_credits ?: 0.0f,
        freemiumEligibility = source.data.account.freemium_eligibility ?: false,
        membership = Membership.from(source.data.account.membership)
    )
}

/*
 * Pairs each known service id with a string code, so entities such as Service can compare server
 * ids against named constants like SUBSCRIPTION_DISCOUNT.
 */
package com.bridelor.consumers.data.model.entities

enum class ServiceEnum(val id: Int, val code: String) {
    DIAGNOSIS(364, "diagnosis"),
    DISCOUNT(12, "discount"),
    COUPON(16, "coupon"),
    SUBSCRIPTION(1455, "subscription"),
    MEMBERSHIP_PROTECTION(1459, "membership-protection"),
    SUBSCRIPTION_DISCOUNT(1456, "subscription-discount"),
    PREPAYMENT(1458, "pre_payment"),
    ASSURANT_DIAGNOSTIC(1243, "assurant-diagnostic"),
    SECURITY_SUPPORT_FEE(1451, "security_support_fee")
}

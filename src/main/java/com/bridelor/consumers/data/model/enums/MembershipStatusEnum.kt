/*
 * Names the three membership states a user can be in.
 */
package com.bridelor.consumers.data.model.enums

enum class MembershipStatusEnum {
    ACTIVE, PENDING, NOT_A_MEMBER
}

/*
 * Gives each membership plan an integer id; ids follow neither declaration order nor ordinal.
 */
package com.bridelor.consumers.data.model.enums

enum class MembershipPlanEnum(val id: Int) {
    ESSENTIAL(1), ESSENTIAL_2_YEARS(4),
    STANDARD(2), STANDARD_2_YEARS(3),
    PRO(5), PRO_2_YEARS(6),
    CLICK_AND_FIX_STANDARD(9),
    PLUS_VIP(16)
}

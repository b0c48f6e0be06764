/*
 * Maps a membership plan id to its tier icon, with the one-year and two-year plans of a tier
 * sharing one drawable. It returns null when no matching drawable exists.
 */
package com.bridelor.consumers.ui.viewmodels

import android.content.Context
import android.graphics.drawable.Drawable
import com.bridelor.consumers.data.model.enums.MembershipPlanEnum

class MembershipViewModel(val planId: Int) {

    fun icon(context: Context): Drawable? {
        // An unknown plan id gives an empty suffix. The lookup then asks for "ic_membership_" and
        // yields null unless a drawable has exactly that name.
        val suffix = when {
            planId == MembershipPlanEnum.ESSENTIAL.id || planId == MembershipPlanEnum.ESSENTIAL_2_YEARS.id ->
                "essential"
            planId == MembershipPlanEnum.STANDARD.id || planId == MembershipPlanEnum.STANDARD_2_YEARS.id ->
                "standard"
            planId == MembershipPlanEnum.PRO.id || planId == MembershipPlanEnum.PRO_2_YEARS.id ->
                "pro"
            else ->
                ""
        }

        val iconId =
            context.resources.getIdentifier("ic_membership_$suffix", "drawable", context.packageName)
        // getIdentifier returns 0 when the name is not a drawable.
        if (iconId == 0)
            return null
        else
            return context.getDrawable(iconId)
    }
}

/*
 * Loads the vertical icon named "ic_vertical_<funnel code>", and returns null when the app has no
 * drawable by that name.
 */
package com.bridelor.consumers.ui.viewmodels

import android.content.Context
import android.graphics.drawable.Drawable
import com.bridelor.consumers.data.model.entities.Funnel

class FunnelViewModel(val funnel: Funnel) {

    fun iconId(context: Context): Int? {
        context.resources.getIdentifier(
            "ic_vertical_${funnel.code}",
            "drawable",
            context.packageName
        ).let {
            // getIdentifier returns 0 for an unknown name, so only real resource ids leave here
            // and a missing icon becomes null.
            if (it != 0) return it
        }

        return null
    }

    fun icon(context: Context): Drawable? {
        val iconId = iconId(context)
        return if (iconId == null || iconId == 0) null
        else context.getDrawable(iconId)
    }
}

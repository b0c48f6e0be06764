/*
 * Outline provider that gives a view a rounded rectangle over its full current width and height,
 * with a 5.pxFloat corner radius.
 */
package com.bridelor.consumers.ui.home.main

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.bridelor.consumers.extensions.pxFloat

internal class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect(0, 0, view.width, view.height)
        outline.setRoundRect(rect, 5.pxFloat)
    }
}

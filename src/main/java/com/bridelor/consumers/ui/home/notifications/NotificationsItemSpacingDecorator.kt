package com.bridelor.consumers.ui.home.notifications

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.extensions.getPx

class NotificationsItemSpacingDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every row is inset from the screen edges and gets a gap below it.
        outRect.set(16.getPx(), 0, 16.getPx(), 8.getPx())
    }
}

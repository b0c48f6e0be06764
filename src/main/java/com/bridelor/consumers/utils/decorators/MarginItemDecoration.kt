/*
 * Puts `space` between neighbouring items of a single-row or single-column list, with zero offset
 * across the list. In horizontal mode each item gets `space` on its left and right, except the
 * first item's left and the last item's right. Vertical mode does the same with top and bottom.
 */
package com.bridelor.consumers.utils.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val space: Int, val horizontal: Boolean = true) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // This is the index of the last item; an empty adapter gives -1, which no child position
        // equals.
        val itemsCount = (parent.adapter?.itemCount ?: 0) - 1

        if (horizontal) {
            with(outRect) {
                //The first and last items get no outer margin.
                top = 0
                bottom = 0
                // Both neighbours add `space`, so the gap between them is twice `space`: with 3
                // items and a space of 8, the offsets are 0/8, 8/8 and 8/0, which leaves gaps of
                // 16.
                left = if (childAdapterPosition == 0) 0 else space
                right =
                    if (childAdapterPosition == itemsCount) 0
                    else space
            }
        } else {
            //The first and last items get no outer margin.
            with(outRect) {
                left = 0
                right = 0
                top = if (childAdapterPosition == 0) 0 else space
                bottom =
                    if (childAdapterPosition == itemsCount) 0
                    else space
            }
        }


    }
}

/*
 * Spaces the items of a RecyclerView laid out by a GridLayoutManager, giving each item half of
 * `space` on every side so that neighbours end up `space` apart. With excludeOuterSpace, the sides
 * that touch the grid's outer edge get no offset. getItemOffsets asks the layout manager's span
 * size lookup for the item's span group and for the span indexes it covers, then maps these onto
 * screen columns and lines. spanCount must match the layout manager's own span count.
 */
package com.bridelor.consumers.utils.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutItemSpacingDecorator(private val space: Int, var spanCount: Int = 1, private val excludeOuterSpace: Boolean = false):
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager falls back to the default offsets, which leave the item with no
        // spacing.
        val lManager = parent.layoutManager as? GridLayoutManager ?: run {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        parent.apply {
            val itemPosition = parent.getChildLayoutPosition(view)
            val itemCount = adapter?.itemCount ?: 0
            val group = getColumnNumbers(lManager, itemPosition)
            // A span-2 item starting at span index 1 gives 1..2, so with spanCount 3 it counts as
            // touching the last column.
            val spans = getColumnSpanSizes(lManager, itemPosition)
            val horizontal = lManager.orientation == RecyclerView.HORIZONTAL
            // For example, 7 items with spanCount 3 give ceil(7/3) = 3 groups, so the item in
            // group 2 is on the last line.
            val groupCount = Math.ceil(itemCount.toDouble() / spanCount).toInt()
            // Span groups are columns in a horizontal grid and lines in a vertical one
            val firstScreenColumn = if (horizontal) group.first == 0 else spans.first == 0
            val lastScreenColumn = if (horizontal) group.last == groupCount - 1 else spans.last == spanCount - 1
            val firstScreenLine = if (horizontal) spans.first == 0 else group.first == 0
            val lastScreenLine = if (horizontal) spans.last == spanCount - 1 else group.last == groupCount - 1
            with(outRect) {
                // Each side gets half, so two neighbours add up to `space`; integer division drops
                // the remainder, so a space of 5 gives 2 + 2.
                left = space / 2
                right = space / 2
                bottom = space / 2
                top = space / 2
                if (firstScreenColumn && excludeOuterSpace) left = 0
                if (lastScreenColumn && excludeOuterSpace) right = 0
                if (firstScreenLine && excludeOuterSpace) top = 0
                if (lastScreenLine && excludeOuterSpace) bottom = 0
            }
        }
    }

    private fun getColumnSpanSizes(lm: GridLayoutManager, itemPosition: Int): IntRange {
        val start = lm.spanSizeLookup.getSpanIndex(itemPosition, spanCount)
        val end = start + lm.spanSizeLookup.getSpanSize(itemPosition) - 1
        return start..end
    }

    private fun getColumnNumbers(lm: GridLayoutManager, itemPosition: Int): IntRange {
        val start = lm.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount)
        // A one-value range lets the group be checked with first and last in the same way as the
        // span range.
        return start..start
    }
}

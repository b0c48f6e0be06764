/*
 * A Drawable that fills a white rounded rectangle with a triangular arrow pointing down or up from
 * its horizontal center, drawn with a soft shadow. When the bounds change, onBoundsChange shrinks
 * them by the shadow radius and rebuilds the path with arrowDownPath or arrowUpPath. draw only
 * fills that cached path, so nothing appears until bounds are set. The corners are quadratic
 * curves whose control point is the rectangle's corner, and the arrow takes arrowHeight off the
 * body's height on its side. The direction is fixed at construction.
 */
package com.bridelor.consumers.ui.common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.bridelor.consumers.extensions.px

class MapPinBackgroundDrawable(private val arrowDirection: ArrowDirection = ArrowDirection.DOWN) : Drawable() {
    enum class ArrowDirection {
        DOWN,
        UP
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Each corner curve starts and ends borderRadius from its corner along the two edges; the
     * arrow's base is arrowWidth wide and its tip sits arrowHeight beyond the body.
     */
    private val borderRadius = 10.px.toFloat()
    private val arrowWidth = 13.px.toFloat()
    private val arrowHeight = 11.px.toFloat()

    private var path = Path()

    private val shadowRadius = 4.px.toFloat()

    init {
        paint.style = Paint.Style.FILL
        path.fillType = Path.FillType.EVEN_ODD
        // The shadow is blurred by shadowRadius and shifted one px down, which is why
        // onBoundsChange insets the drawing area by shadowRadius.
        paint.setShadowLayer(shadowRadius, 0f, 1.px.toFloat(), Color.parseColor("#BF726B6B"))
    }

    override fun draw(canvas: Canvas) {
        paint.color = Color.WHITE
        paint.strokeWidth = 4f
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent because the rounded corners, the area around the arrow and the shadow leave
     * pixels partly or fully uncovered.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Leave room for the shadow around the pin
        val clapDrawingBounds = Rect(bounds)
        // For example, bounds of 0,0,100,80 with a shadowRadius of 4 leave a drawing area of
        // 4,4,96,76.
        clapDrawingBounds.inset(shadowRadius.toInt(), shadowRadius.toInt())

        path = when (arrowDirection) {
            ArrowDirection.UP -> arrowUpPath(clapDrawingBounds)
            ArrowDirection.DOWN -> arrowDownPath(clapDrawingBounds)
        }
    }

    /**
     * Traces clockwise from the top edge through the top-right corner, then down the right side to
     * the arrow's base line, left along the bottom to the arrow, down to the tip and back up, then
     * round the bottom-left and top-left corners; filling closes the open end.
     */
    private fun arrowDownPath(bounds: Rect): Path {
        /**
         * Arrow down
         **/

        val clapDrawingBounds = Rect(bounds)
        // top

        val path = Path()
        path.moveTo(clapDrawingBounds.left + borderRadius, clapDrawingBounds.top.toFloat())
        val topRight = Point(clapDrawingBounds.right, clapDrawingBounds.top)

        path.lineTo(topRight.x - borderRadius, topRight.y.toFloat())
        path.quadTo(
            topRight.x.toFloat(),
            topRight.y.toFloat(),
            clapDrawingBounds.right.toFloat(),
            clapDrawingBounds.top + borderRadius
        )

        // right
        val bottomRight = Point(clapDrawingBounds.right, (clapDrawingBounds.bottom - arrowHeight).toInt())
        // The body's bottom is raised by arrowHeight so the arrow tip lands exactly on the bottom
        // of the drawing area.
        path.lineTo(bottomRight.x.toFloat(), bottomRight.y - borderRadius)
        path.quadTo(
            bottomRight.x.toFloat(),
            bottomRight.y.toFloat(),
            bottomRight.x - borderRadius,
            bottomRight.y.toFloat()
        )

        // bottom
        path.lineTo(clapDrawingBounds.left + clapDrawingBounds.width() / 2 + arrowWidth / 2, clapDrawingBounds.bottom - arrowHeight)
        // The tip sits at the horizontal center, e.g. a body from x 4 to 96 with an arrowWidth of
        // 13 puts the base ends at 56.5 and 43.5 and the tip at 50.
        path.lineTo(clapDrawingBounds.left + clapDrawingBounds.width() / 2f, clapDrawingBounds.bottom.toFloat())
        path.lineTo(clapDrawingBounds.left + clapDrawingBounds.width() / 2 - arrowWidth / 2, clapDrawingBounds.bottom - arrowHeight)

        // left
        val bottomLeft = Point(clapDrawingBounds.left, (clapDrawingBounds.bottom - arrowHeight).toInt())
        path.lineTo(bottomLeft.x + borderRadius, bottomLeft.y.toFloat())
        path.quadTo(
            bottomLeft.x.toFloat(),
            bottomLeft.y.toFloat(),
            bottomLeft.x.toFloat(),
            bottomLeft.y - borderRadius
        )

        // The top-left corner ends at the point the path started from, joining the outline.
        val topLeft = Point(clapDrawingBounds.left, clapDrawingBounds.top)
        path.lineTo(topLeft.x.toFloat(), topLeft.y + borderRadius)
        path.quadTo(
            topLeft.x.toFloat(),
            topLeft.y.toFloat(),
            topLeft.x + borderRadius,
            topLeft.y.toFloat()
        )

        //end
        return path
    }

    /**
     * Mirror of arrowDownPath with the arrow on top: it starts on the lowered top edge, goes up to
     * the tip at the center and back down, then runs clockwise through the four corners.
     */
    private fun arrowUpPath(bounds: Rect): Path {
        /****
         * Arrow up
         */
        val clapDrawingBounds = Rect(bounds)
        // This second inset, on top of the one in onBoundsChange, makes the up-arrow pin
        // shadowRadius smaller on every side than the down-arrow pin.
        clapDrawingBounds.inset(shadowRadius.toInt(), shadowRadius.toInt())
        val path = Path()
        path.moveTo(clapDrawingBounds.left + borderRadius, clapDrawingBounds.top + arrowHeight)
        path.lineTo(clapDrawingBounds.left + clapDrawingBounds.width() / 2 - arrowWidth / 2, clapDrawingBounds.top + arrowHeight)
        path.lineTo(clapDrawingBounds.left + clapDrawingBounds.width() / 2f, clapDrawingBounds.top.toFloat())
        path.lineTo(clapDrawingBounds.left + clapDrawingBounds.width() / 2 + arrowWidth / 2, clapDrawingBounds.top + arrowHeight)

        // top
        val topRight = Point(clapDrawingBounds.right, (clapDrawingBounds.top + arrowHeight).toInt())
        // The top edge lies arrowHeight below the drawing area's top, leaving that strip for the
        // arrow.
        path.lineTo(topRight.x - borderRadius, topRight.y.toFloat())
        path.quadTo(
            topRight.x.toFloat(),
            topRight.y.toFloat(),
            clapDrawingBounds.right.toFloat(),
            clapDrawingBounds.top + arrowHeight + borderRadius
        )

        // right
        val bottomRight = Point(clapDrawingBounds.right, clapDrawingBounds.bottom)
        // The bottom corners use the full drawing area because the arrow takes no height at the
        // bottom in this direction.
        path.lineTo(bottomRight.x.toFloat(), bottomRight.y - borderRadius)
        path.quadTo(
            bottomRight.x.toFloat(),
            bottomRight.y.toFloat(),
            bottomRight.x - borderRadius,
            bottomRight.y.toFloat()
        )

        // bottom
        val bottomLeft = Point(clapDrawingBounds.left, clapDrawingBounds.bottom)
        path.lineTo(bottomLeft.x + borderRadius, bottomLeft.y.toFloat())
        path.quadTo(
            bottomLeft.x.toFloat(),
            bottomLeft.y.toFloat(),
            bottomLeft.x.toFloat(),
            bottomLeft.y - borderRadius
        )

        // left
        val topLeft = Point(clapDrawingBounds.left, (clapDrawingBounds.top + arrowHeight).toInt())
        // The left side rises to the lowered top edge and the final curve returns to the start
        // point, joining the outline.
        path.lineTo(topLeft.x.toFloat(), topLeft.y + borderRadius)
        path.quadTo(
            topLeft.x.toFloat(),
            topLeft.y.toFloat(),
            topLeft.x + borderRadius,
            topLeft.y.toFloat()
        )

        return path
    }
}

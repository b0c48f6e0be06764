/*
 * Lays out and draws an inline drawable so that its vertical middle sits on the middle of the
 * text's ascent-to-descent band. getSize widens the line metrics when the icon is taller than the
 * text, and draw shifts the canvas to the same centre.
 */
package com.bridelor.consumers.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An ImageSpan whose icon is centred vertically on the text line.
 */
class CenteredImageSpan(context: Context, @DrawableRes id: Int) : ImageSpan(context, id) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            val textFm = paint.fontMetricsInt
            // Ascent is negative, so this is the offset from the baseline to the text's middle.
            // For example, ascent -20 and descent 6 give -7.
            val centerY = (textFm.ascent + textFm.descent) / 2
            it.ascent = minOf(textFm.ascent, centerY - bounds.height() / 2)
            it.descent = maxOf(textFm.descent, centerY + bounds.height() / 2)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val icon = drawable
        val textFm = paint.fontMetricsInt
        canvas.save()
        canvas.translate(x, (y + (textFm.ascent + textFm.descent) / 2 - icon.bounds.height() / 2).toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}

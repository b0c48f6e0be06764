/*
 * Context helpers that read the screen size in pixels, draw a drawable resource into a bitmap, and
 * look up a drawable by its resource name.
 */
package com.bridelor.consumers.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

fun Context.displayMetrics(): DisplayMetrics {
    // If no WindowManager is available, getMetrics is never called, so callers get zeroed fields
    // and displayHeight or displayWidth return 0.
    val metrics = DisplayMetrics()
    (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(
        metrics
    )
    return metrics
}

fun Context.displayHeight(): Int = displayMetrics().heightPixels
fun Context.displayWidth(): Int = displayMetrics().widthPixels

fun Context.generateBitmapDescriptorFromRes(resId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(this, resId)

    if (drawable != null) {
        // The bounds must match the bitmap size for the whole drawable to be painted, and
        // createBitmap rejects a zero or negative intrinsic size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return bitmap
    }

    return null
}

fun Context.drawableFromString(resName: String): Drawable? {
    val drawableId = resources.getIdentifier(resName, "drawable", packageName)
    // getIdentifier returns 0 for an unknown name, so the result is null instead of a lookup with
    // id 0.
    if (drawableId == 0) return null
    return getDrawable(drawableId)
}

/*
 * View, bitmap, file, number and text helpers that share no state; each reads only its receiver,
 * its arguments and system resources, so they can be called in any order.
 */
package com.bridelor.consumers.extensions

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A null show counts as false; passing View.INVISIBLE as ifNot keeps the hidden view's layout
 * space.
 */
fun View.showIf(show: Boolean?, ifNot: Int = View.GONE) {
    if (show == true) show() else visibility = ifNot
}

fun getSharedPreferences(context: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(context)
}

fun View.enabledIf(enabled: Boolean) {
    isEnabled = enabled
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * labels[i] must describe items[i], because the tapped index is used directly to pick from items.
 */
fun <T> showPicker(
    context: Context,
    items: List<T>,
    labels: Array<String>,
    itemSelected: (T) -> Unit
) {
    AlertDialog.Builder(context)
        .setItems(labels) { _, which -> itemSelected(items[which]) }
        .show()
}

fun ByteArray.toBitmap(): Bitmap {
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}

fun Bitmap.resize(): Bitmap {
    val width = this.width
    val height = this.height

    // Landscape images get width 768 and portrait or square ones get height 1024, keeping the
    // aspect ratio and also enlarging smaller images; 2000x1000 becomes 768x384 and 1000x2000
    // becomes 512x1024.
    val (finalWidth, finalHeight) = if (width > height) {
        768 to (height / (width.toFloat() / 768)).toInt()
    } else {
        (width / (height.toFloat() / 1024)).toInt() to 1024
    }

    return Bitmap.createScaledBitmap(this, finalWidth, finalHeight, false)
}

fun Bitmap.resize(
    width: Int,
    height: Int
): Bitmap {
    return Bitmap.createScaledBitmap(this, width, height, false)
}

@Throws(IOException::class)
fun ByteArray.toTempFile(): String {
    // The file goes to the default temp directory and is not deleted automatically; use closes the
    // stream even when the write fails.
    val tempImage: File = File.createTempFile("puls-", ".jpeg")
    val bos = BufferedOutputStream(FileOutputStream(tempImage))
    bos.use { it.write(this) }
    return tempImage.absolutePath
}

/**
 * Spaces are stripped before checking; for example, "79927398713" gives 42 from the undoubled
 * digits plus 28 from the doubled ones, which makes 70 and so passes.
 */
fun String.isLuhnValid(): Boolean {

    if (this.isBlank()) return false

    val clear = this.withoutWhiteSpace()

    /*
    This loop iterates over the index of the string backward, starting from the last element
    and adding the number in that position (minus '0') to the final sum.
     */
    var sumOfAllDigits = (clear.length - 1 downTo 0 step 2).sumBy { clear[it] - '0'}

    /*
    This loop iterates over the index of the string backward, starting from clear.length - 2
    and multiplying each number in that position by two (minus '0'), then it adds the sum of its each
    digit to the final sum.
     */
    sumOfAllDigits += (clear.length - 2 downTo 0 step 2).sumBy {
        var doubled = 2 * (clear[it] - '0')
        // Subtracting 9 equals adding the two digits of the doubled value, so 8 doubles to 16 and
        // counts as 7.
        if (doubled > 9) doubled -= 9
        doubled
    }

    /*
    It returns true if sumOfAllDigits is divisible by 10.
     */
    return sumOfAllDigits % 10 == 0
}

fun String.withoutWhiteSpace(): String {
    val regex = Regex("\\s")
    return this.replace(regex, "")
}

/**
 * Divides by the system density, so a pixel count becomes sp or dp, truncated; with a density of
 * 2, 101 gives 50.
 */
fun Int.getSp(): Int {
    return (this / Resources.getSystem().displayMetrics.scaledDensity).toInt()
}

fun Int.getDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Multiplies a dp value by the system density, for example 10 becomes 20 at a density of 2, and
 * truncates the result.
 */
fun Int.getPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Int.getPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

val Int.px: Int @JvmName("px") get() = getPx()

val Int.pxFloat: Float @JvmName("pxFloat") get() = getPxFloat()

/**
 * Every value other than 1, 2 and 3, including 0 and negatives, gets the suffix "th", for example
 * 4 gives "4th".
 */
fun Int.englishSpell(): String {
    return when (this) {
        1 -> "first"
        2 -> "second"
        3 -> "third"
        else -> "${this}th"
    }

}

fun Button.setIconAndText(
    icon: Int,
    text: String
) {
    val imageSpan = ImageSpan(context, icon)
    val ssString = SpannableStringBuilder()
    // The image span replaces the first space, and the second space separates the icon from the
    // text.
    ssString.append("  ").append(text)
    ssString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(ssString)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * One meter gives 3.28084 feet, so 10f gives about 32.8.
 */
fun Float.metersToFeets(): Float {
    return this * 3.28084f
}

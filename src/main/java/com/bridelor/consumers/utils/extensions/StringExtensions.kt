package com.bridelor.consumers.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Apply the style of a font, and optionally a size and color, to the first occurrence of a substring.
 *
 * @param context the context used for obtain the font.
 * @param substring the substring to be styled.
 * @param fontResId the font resource id of the font.
 * @param fontSize [Int] the desired size.
 * @param color [Int] the color resource id of the desired font color.
 * @return this string with the spans applied.
 */
fun SpannableString.withFont(
    context: Context,
    substring: String,
    @FontRes fontResId: Int,
    fontSize: Int? = null,
    color: Int? = null
): SpannableString {
    // A blank substring returns the text unchanged. An empty one would otherwise match at index 0.
    if (substring.isBlank()) return this
    // A null font leaves the text unstyled, even if a size or color was given.
    val font: Typeface? = ResourcesCompat.getFont(context, fontResId)
    return font?.let {
        // Only the first, case-sensitive occurrence is styled. The return below exits withFont
        // itself, because let is inline.
        val startIndex = this.indexOf(substring)
        if (startIndex < 0) return this
        // AbsoluteSizeSpan(Int) reads fontSize as pixels. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge unstyled.
        if (fontSize != null) {
            this.setSpan(
                AbsoluteSizeSpan(fontSize),
                startIndex,
                startIndex + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // color is a resource id resolved through the context, not an ARGB value.
        if (color != null) {
            this.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                startIndex,
                startIndex + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The typeface itself is set where the platform takes one (API 28); before that only its
        // style flags, such as bold or italic, are applied.
        this.setSpan(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(it) else StyleSpan(it.style),
            startIndex,
            startIndex + substring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this
    } ?: this
}

/**
 * A new SpannableString is built, so the receiver string stays unchanged.
 */
fun String.withFont(
    context: Context,
    substring: String,
    @FontRes fontResId: Int,
    fontSize: Int? = null,
    color: Int? = null
): SpannableString = SpannableString(this).withFont(context, substring, fontResId, fontSize, color)

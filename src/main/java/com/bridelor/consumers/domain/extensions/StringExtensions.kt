/*
 * String and number helpers for adding or stripping a prefix, removing spaces, dollar formatting,
 * numeric version comparison and pretty-printed JSON through Jackson.
 */
package com.bridelor.consumers.domain.extensions

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.text.DecimalFormat

fun String.withPrefix(prefix: String): String {
    return if (this.startsWith(prefix)) {
        this
    } else {
        prefix + this
    }
}

/**
 * Strips the prefix only once, e.g. "//a".withoutPrefix("/") gives "/a".
 */
fun String.withoutPrefix(prefix: String): String {
    return if (this.startsWith(prefix)) {
        return this.substring(prefix.length)
    } else {
        this
    }
}

fun String.removeAllSpaces(): String {
    return this.replace(" ", "")
}

/**
 * With the default pattern, 1234.5 formats as "$1,234.50".
 */
fun Double.formatToDollarPrice(formatString: String = "$###,##0.00"): String {
    val formatter = DecimalFormat(formatString)
    return formatter.format(this)
}

fun String.compareApplicationVersion(withVersion: String) : Int {

    // Trailing empty parts are dropped, so "1.2." splits to [1, 2]; a non-numeric part makes toInt
    // below throw NumberFormatException.
    var thisParts = this.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    var thatParts = withVersion .split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    // Missing parts count as 0; the first differing part decides
    kotlin.math.max(thisParts.size, thatParts.size).let {
        IntRange(0, it - 1)
    }.map {
        var thisPart = 0
        var thatPart = 0

        if (it < thisParts.size) {
            thisPart = thisParts[it].toInt()
        }
        if (it < thatParts.size) {
            thatPart = thatParts[it].toInt()
        }

        // E.g. "1.2" vs "1.2.1": at index 2, 0 compares to 1, so the result is -1.
        val comparison = thisPart.compareTo(thatPart)

        if (comparison != 0) {
            return comparison
        }
    }

    return 0
}

fun Any.prettyPrint() :String {
    val mapper = jacksonObjectMapper()
    val json = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(this)

    return json
}

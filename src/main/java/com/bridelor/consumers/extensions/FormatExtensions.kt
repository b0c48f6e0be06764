/*
 * Formats a Float as a US dollar amount and drops a zero cents part.
 */
package com.bridelor.consumers.extensions

import java.text.NumberFormat
import java.util.Locale

fun Float.formatPrice(): String {
    val formatter = NumberFormat.getCurrencyInstance(Locale("en", "US"))
    return formatter.format(this.toDouble()).let {
        // For example, 3f formats as "$3.00" and becomes "$3", while 12.5f stays "$12.50".
        if (it.endsWith(".00")) {
            it.replace(".00", "")
        } else if (it.endsWith(",00")) {
            it.replace(",00", "")
        } else {
            it
        }
    }
}

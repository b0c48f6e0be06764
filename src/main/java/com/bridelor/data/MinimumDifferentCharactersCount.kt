/*
 * Counts the distinct characters without regard to case and compares that number with count. Null
 * fails, while empty or whitespace-only text passes for any count.
 */
package com.bridelor.data

class MinimumDifferentCharactersCount(val count: Int, errorMessage: String? = null) : Validator<String?>(errorMessage) {
    override fun validate(data: String?): Boolean = if (data == null) {
        false
    } else if (data.isBlank()) {
        true
    } else {
        // Lowercasing first merges case variants. For example, "Aab" gives the keys a and b, so it
        // passes for a count of 2.
        data.lowercase().groupingBy { it }.eachCount().keys.size >= count
    }
}

/*
 * Maps gender constants to integer ids and looks a constant up by id.
 */
package com.bridelor.consumers.data.model.enums

enum class GenderEnum(val id: Int) {
    MALE(1), FEMALE(2), OTHER(0);

    companion object {
        /**
         * Scans every constant in order and returns null for a null or unmatched id, so an unknown
         * id never falls back to OTHER (0).
         */
        fun withId(id: Int?): GenderEnum? {
            for (ge in values()) {
                if (ge.id == id) return ge
            }
            return null
        }
    }
}

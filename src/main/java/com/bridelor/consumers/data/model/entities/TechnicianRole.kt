/*
 * Names the two technician roles by numeric id.
 */
package com.bridelor.consumers.data.model.entities

enum class TechnicianRole(val id: Int, val code: String) {

    LEAD(1, "lead_technician"),
    ASSISTANT(2, "assistant_technician");


    companion object {
        /**
         * A null id, or any id other than 1 or 2, returns null.
         */
        fun withId(id: Int?): TechnicianRole? =
                values().firstOrNull { id?.equals(it.id) ?: false }
    }
}

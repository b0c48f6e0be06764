/*
 * Names whether the review prompt may show, or what blocks it.
 */
package com.bridelor.consumers.data.model.enums

enum class AppReviewVisibility {
    SHOW, MAX_SHOW_COUNT_REACHED, ALREADY_ASKED_FOR_CURRENT_VERSION, USER_NOT_ACTIVE
}

/*
 * Enumerates four outcomes recorded for an app review prompt.
 */
package com.bridelor.consumers.data.model.enums

enum class AppReviewState {
    NONE, REVIEWED, DECLINED, ASK_LATER
}

/*
 * Screen names for analytics, with one constant for the rating popup.
 */
package com.bridelor.consumers.domain.analytics

enum class AnalyticsScreenNames(screenName: String? = null) {

    APP_RATING_POPUP("app_rating_popup");
}

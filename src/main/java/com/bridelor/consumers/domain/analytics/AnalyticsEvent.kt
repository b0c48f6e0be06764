/*
 * Events that analyticsLogEvent reports under each constant's lowercased name.
 */
package com.bridelor.consumers.domain.analytics

enum class  AnalyticsEvent(name: String) {
    APP_RATING_POPUP_ACTIONS("app_rating_popup_actions")
}

/*
 * Sends analytics events, screen views and user properties to Firebase Analytics, getting the
 * instance from DataModule.appContext on every call, so that context must be ready first.
 */
package com.bridelor.consumers.domain.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.bridelor.consumers.data.DataModule

fun analyticsLogEvent(event: AnalyticsEvent, params: Bundle? = null) {
    // The event name is the enum constant's own name lowercased, e.g. APP_RATING_POPUP_ACTIONS
    // becomes app_rating_popup_actions.
    FirebaseAnalytics.getInstance(DataModule.appContext).logEvent(event.name.lowercase(), params)
}

fun analyticSetScreen(activity: Activity, screenName: String) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.lowercase())
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
    FirebaseAnalytics.getInstance(DataModule.appContext).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
}

fun analyticsSetUserProperty(propName: Int, value: String) {
    // propName is a string resource id, resolved here to the property name.
    FirebaseAnalytics.getInstance(DataModule.appContext).setUserProperty(DataModule.appContext.getString(propName), value)
}

fun analyticsLogEvent(event: AnalyticsEvent) {
    analyticsLogEvent(event, null)
}

// Stand-in for Firebase Cloud Messaging's message: built from a map, or from a Bundle in FCM's wire keys.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    constructor(bundle: Bundle) : this(
        bundle.keySet().filter { !it.startsWith("gcm.") && !it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap(),
        if (bundle.containsKey(TITLE) || bundle.containsKey(BODY))
            Notification(bundle.getString(TITLE), bundle.getString(BODY)) else null
    )

    class Notification(val title: String?, val body: String?)

    private companion object {
        const val TITLE = "gcm.notification.title"
        const val BODY = "gcm.notification.body"
    }
}

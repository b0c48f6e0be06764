// Stand-in for Firebase Cloud Messaging: no Google Play services here. The token is made once per installation.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forResult(installationToken())

    @Synchronized
    private fun installationToken(): String {
        val prefs = FirebaseApp.getInstance().applicationContext
            .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        // A random UUID kept in shared preferences, where the SDK gets its token from the FCM
        // servers.
        return prefs.getString("token", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/*
 * Turns each incoming push message into a system notification that opens HomeActivity with a page
 * name in the "pushNotifPage" extra. onMessageReceived picks that page from the message data and
 * passes it with the title and body to sendNotification. sendNotification builds a PendingIntent,
 * creates the "default" channel and posts the notification. Every notification uses id 0, so a new
 * one replaces any earlier one still shown.
 */
package com.bridelor.consumers.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bridelor.consumers.Application
import com.bridelor.consumers.R
import com.bridelor.consumers.ui.home.HomeActivity

class FirebaseService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Application.appContext.getPushNotificationToken()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // A message whose data has no "page" key, for example an empty map, opens the
        // "notifications" page.
        val deeplinkPage = data.getOrDefault("page", "notifications")
        sendNotification(
            deeplinkPage,
            message.notification?.title,
            message.notification?.body,
            data
        )
    }

    private fun sendNotification(
        deeplinkPage: String,
        title: String?,
        body: String?,
        data: Map<String, String>
    ) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("pushNotifPage", deeplinkPage)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With request code 0 and FLAG_UPDATE_CURRENT, each new PendingIntent takes over the
        // extras of the previous one. FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.drawable.ic_puls_white)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "default",
            "Notifications",
            NotificationManager.IMPORTANCE_HIGH
        )
        // Creating a channel with an id that already exists does not reset it, so running this for
        // every message keeps the first importance.
        notificationManager.createNotificationChannel(channel)
        notificationBuilder.setChannelId("default")
        notificationManager.notify(0, notificationBuilder.build())
    }
}

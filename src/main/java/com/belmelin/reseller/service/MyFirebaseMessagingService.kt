/*
 * Shows a system notification for each incoming push message that carries a notification part, and
 * stores every refreshed registration token in shared preferences. The message's title and body go
 * into a NotificationCompat builder whose tap action reopens MainActivity. The builder's channel
 * id is created on the notification manager before posting, so both must use the same id.
 */
package com.belmelin.reseller.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belmelin.reseller.MainActivity
import com.belmelin.reseller.R
import app.model.SharedPrefs

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a notification part, such as data-only messages, are ignored and
        // produce nothing.
        if (remoteMessage.getNotification() != null) {
            var intent = Intent(this, MainActivity::class.java);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Request code 0 with FLAG_ONE_SHOT makes the pending intent usable for a single
            // launch only.
            val pendingIntent = PendingIntent.getActivity(
                this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT
            )

            // The same resource id is used for the builder and for the channel created below; if
            // they differed, the notification would target a channel that does not exist.
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(
                this, channelId
            )
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(remoteMessage.getNotification()?.title)
                .setContentText(remoteMessage.getNotification()?.body)
                .setAutoCancel(true).setSound(defaultSoundUri)
                .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
                .setContentIntent(
                    pendingIntent
                )

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This runs on every message; re-creating a channel with an existing id keeps that
                // one channel rather than adding another.
                val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // Because the id is always 0, each new notification replaces the previous one instead
            // of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }

    }

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token: $token")

        // The token is kept only locally under the key "FCM_TOKEN"; the following log line sends
        // nothing.
        SharedPrefs.save_string("FCM_TOKEN", token, this)
        Log.d("MyFirebaseMsgService", "sendRegistrationTokenToServer($token)")
    }
}

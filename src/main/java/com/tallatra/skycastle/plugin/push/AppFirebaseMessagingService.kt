package com.tallatra.skycastle.plugin.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.tallatra.skycastle.R
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.tallatra.skycastle.utilities.toBundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

class AppFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private val TAG = AppFirebaseMessagingService::class.simpleName
    }

    /**
     * Data and notification payloads are handled separately. A message carrying both posts a
     * notification for each.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            remoteMessage.data?.let { handleDataMessage(it) }
        }
        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(
                TAG,
                "Message Notification Body: " + remoteMessage.notification?.body
            )
            // notification was null-checked just above.
            handlerNotificationMessage(remoteMessage.notification!!)
        }
    }

    /**
     * Called when the FCM registration token is created or refreshed.
     */
    override fun onNewToken(token: String) {
        // The token value itself is kept out of the log.
        Log.d(TAG, "Refreshed token")

        sendRegistrationToServer(token)
    }

    /**
     * Handle data message
     * @param data data messages
     */
    private fun handleDataMessage(data: Map<String, String>) {
        Log.d(TAG, "Short lived task is done.")
        val pushIntent = createPushIntent(this)
        // Every data key becomes an extra, next to isFromPush.
        pushIntent.putExtras(data.toBundle())
        // Posts a notification that opens GameMainActivity, as a background service may not start activities.
        val pushPendingIntent = PendingIntent.getActivity(
            this,
            Random().nextInt(100) /* Request code */,
            pushIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setAutoCancel(true)
            .setContentIntent(pushPendingIntent)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(Random().nextInt(100) + 19900129, notificationBuilder.build())
    }

    private fun handlerNotificationMessage(remoteNotification: RemoteMessage.Notification) {
        val context = this
        val pushPendingIntent = createPushPendingIntent(context)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android 8+ this channel must already exist, or the notification is not shown.
        val notificationBuilder = NotificationCompat.Builder(context, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(remoteNotification.title)
            .setContentText(remoteNotification.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pushPendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Ids fall in 19900129..19900228. A repeated id updates the existing notification instead
        // of adding one.
        notificationManager.notify(Random().nextInt(100) + 19900129, notificationBuilder.build())
    }

    /**
     * Create the intent that opens the game screen for a push message.
     */
    private fun createPushIntent(context: Context): Intent {
        val intent = Intent(context, GameMainActivity::class.java)
        intent.putExtra("isFromPush", true)
        // NEW_TASK is required because the context is a Service, not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * The request code is 0..99. A matching code with an equal intent yields the same
     * PendingIntent. Targeting Android 12+ needs an explicit mutability flag.
     */
    private fun createPushPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            Random().nextInt(100) /* Request code */,
            createPushIntent(context),
            PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Does nothing; the token is not sent anywhere.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
    }
}

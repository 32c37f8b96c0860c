/*
 * Posts and cancels notifications through the system NotificationManager, always under one fixed
 * tag, so a tag plus id pair identifies each notification. A null notification is skipped without
 * error. The companion registers two channels: a high-importance page channel that bypasses Do Not
 * Disturb, and a default-importance general channel. On Android, notifications aimed at a channel
 * are shown only once that channel exists, so registration must run before posting.
 */
package com.evbeno.pagem.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.evbeno.pagem.R
import javax.inject.Inject

/**
  Pushes notifications through to the android system
 */
class NotificationDelivery @Inject constructor(private val notificationManager: NotificationManager) {

    fun notify(notification: Notification?, id: Int) {
        if(notification != null) {
            notificationManager.notify(PAGEM_NOTIFICATION_TAG,  id, notification);
        }
    }

    fun cancel(notificationIdToCancel: Int) {
        // Cancelling works only because notify uses the same tag, so the ids passed here must
        // match those given to notify.
        notificationManager.cancel(PAGEM_NOTIFICATION_TAG, notificationIdToCancel);
    }

    companion object {
        const val NOTIFICATIONS_CHANNEL_ID = "com.evbeno.pagem-notif"
        const val PAGE_CHANNEL_ID = "com.evbeno.pagem-alerts"
        const val PAGEM_NOTIFICATION_TAG = "com.evbeno.pagem"


        /**
         * JvmStatic lets Java callers invoke this directly on NotificationDelivery.
         */
        @JvmStatic
        fun createNotificationChannels(context: Context) {
            val pageChName: CharSequence = context.getString(R.string.page_channel_name)
            val pageChDescription = context.getString(R.string.page_channel_desc)
            val pageC = NotificationChannel(
                PAGE_CHANNEL_ID,
                pageChName,
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            pageC.setBypassDnd(true)
            pageC.description = pageChDescription
            pageC.importance = NotificationManager.IMPORTANCE_HIGH

            val notifChName: CharSequence = context.getString(R.string.notifications_channel_name)
            val notifChDescription = context.getString(R.string.notifications_channel_desc)
            val notifC = NotificationChannel(
                NOTIFICATIONS_CHANNEL_ID,
                notifChName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Configure the notification channel.
            notifC.description = notifChDescription
            // Creating a channel whose id already exists does not duplicate it, so this can run on
            // every start.
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(pageC)
            notificationManager.createNotificationChannel(notifC)
        }

    }
}

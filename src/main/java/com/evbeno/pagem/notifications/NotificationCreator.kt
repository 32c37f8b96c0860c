/*
 * Turns an incoming push payload into a user-facing notification or an error report. The JSON is
 * parsed into a NotificationBean. A connection check is answered through LogAPI and stops there;
 * any other payload is decrypted in place and sent down an alert path or a message path. The alert
 * path records the pending page in Preferences under IncomingPage and IncomingPageData and
 * schedules the alarm. A later alert-completion message reads that stored id back to stop the
 * alarm and cancel the alert notification. Failures are logged and reported, and outside release
 * builds they are also shown as a generic notification.
 */
package com.evbeno.pagem.notifications

import com.google.gson.Gson
import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.network.requests.LogAPI
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import com.evbeno.pagem.utils.AESEncryptor
import com.evbeno.pagem.utils.Utils
import javax.inject.Inject
import timber.log.Timber

/**
 *
 * Decrypts incoming push payloads and delivers them as notifications
 *
 */
class NotificationCreator @Inject constructor(
    private val logAPI: LogAPI,
    private val alarm: Alarm,
    private val prefs: Preferences,
    private val builder: NotificationIntentBuilder,
    private val delivery: NotificationDelivery,
    private val aesEncryptor: AESEncryptor
) {


    suspend fun decryptAndDeliverNotification(jsonString: String?, payloadKey: String, pushNotificationType: PushNotificationType) {
        try {
            // Gson returns null for null or empty input, so the type check below then throws and
            // the payload ends up in the catch as "unable to decode".
            val beanPayload = Gson().fromJson(jsonString, NotificationBean::class.java)
            Timber.i(
                "Notification received through $pushNotificationType: $beanPayload"

            )

            // A connection check is never decrypted and never shown; it only triggers the device
            // connection call.
            if (beanPayload.type === NotificationBean.Type.CONNECTION_CHECK) {
                logAPI.checkDeviceConnection()

                return
            }

            // This runs before decrypt so the shared injected encryptor is set up from this
            // payload's key and still-encrypted body when the bean uses it.
            aesEncryptor.createFromNotificationBody(payloadKey, beanPayload.body)
            beanPayload.decrypt(aesEncryptor)
            buildNotificationForType(beanPayload)
        } catch (e: Exception) {
            deliverNotificationErrors("unable to decode", e)
        }
    }

    private suspend fun buildNotificationForType(notificationBean: NotificationBean) {
        // Every successfully decrypted payload refreshes the view before branching, whether it is
        // an alert or a message.
        builder.triggerViewRefresh()
        if (notificationBean.isAlert()) {
            buildAlert(notificationBean)
        } else {
            logAPI.receivedNotification(notificationBean)
            generateMessageNotification(notificationBean)
        }
    }

    private suspend fun buildAlert(notificationBean: NotificationBean) {
        try {
            // If the handshake call throws, no alert notification or alarm is produced; the error
            // path runs instead.
            logAPI.handshakeAlert(notificationBean)
            generateAlertNotification(notificationBean)
        } catch (e: Exception) {
            deliverNotificationErrors(notificationBean.toString(), e)
        }
    }

    private fun generateAlertNotification(notificationBean: NotificationBean) {
        try {
            // The flag and bean are saved before the alarm is scheduled, so removeRecentAlert can
            // later find this id even if scheduling fails.
            prefs.saveBoolean(PreferenceKey.IncomingPage, true)
            prefs.saveObject<NotificationBean>(PreferenceKey.IncomingPageData, notificationBean)
            alarm.scheduleAlarmTimer(notificationBean)
        } catch (e: Exception) {
            Timber.e(e)
            logAPI.sendErrorLog("Error initializing alarm object.")
            alarm.stopAlarm()
        } finally {
            // Because this is in finally, the alert is posted even when saving or alarm setup
            // failed. An exception thrown here reaches buildAlert's catch.
            val notification = builder.createAlertNotification(notificationBean)
            delivery.notify(notification, notificationBean.id)
        }
    }

    private fun generateMessageNotification(notificationBean: NotificationBean) {
        // A completion message first clears the stored alert so its alarm and notification end
        // before the new message appears.
        if (notificationBean.isAlertCompletion()) {
            removeRecentAlert()
        }
        Timber.d("generateMessageNotification: group: ${notificationBean.pageeEventIdString}")
        val notification = builder.createMessageNotification(notificationBean)
        delivery.notify(notification, notificationBean.id)
    }

    private fun removeRecentAlert() {
        // When nothing is stored, the fallback is a fresh NotificationBean, and its default id is
        // what gets cancelled.
        val currentID =
            prefs.getObject<NotificationBean>(PreferenceKey.IncomingPageData, NotificationBean::class.java, NotificationBean()).id
        alarm.stopAlarm()
        prefs.saveBoolean(PreferenceKey.IncomingPage, false)
        builder.removeFullScreenPage()
        delivery.cancel(currentID)
    }

    private fun deliverNotificationErrors(notificationBeanDescription: String, e: Exception) {
        Timber.e(e, "Notification error for $notificationBeanDescription")
        logAPI.sendErrorLog(e.message ?: "Unknown error")
        // Error notifications appear only in non-release builds. They use an id from Utils rather
        // than a bean id, so they do not replace a page notification.
        if (!Utils.isReleaseBuild()) {
            val notification = builder.createGenericNotification("Error", e.localizedMessage)
            delivery.notify(notification, Utils.generateRandomIntFromDate())
        }
    }
}

/*
 * Turns a tap on an alert notification's button into a reply to the page. The intent's action
 * string and its serialized NotificationBean are read together; if either is missing the broadcast
 * is logged and dropped. Otherwise the action is converted to a PageResponse and sent through the
 * injected NotificationResponseService on a coroutine.
 */
package com.evbeno.pagem.receivers

import android.content.Context
import android.content.Intent
import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.notifications.NotificationResponseService
import com.evbeno.pagem.notifications.PageResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AlertNotificationButtonReceiver : Hilt_AlertNotificationButtonReceiver() {
    @Inject
    lateinit var notificationResponseService: NotificationResponseService

    /**
     * The Hilt-generated parent injects notificationResponseService inside super.onReceive, so
     * that call must come before the service is used.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val (action, bean) = parseIntentData(intent)

        if (action == null) {
            Timber.e("Null action data received from intent")
            return
        } else if (bean == null) {
            Timber.e("Null notification bean received")
            return
        } else {
            // The reply runs on a coroutine so onReceive returns at once; an exception from
            // converting the action or from responding is caught and logged instead of crashing
            // the receiver.
            GlobalScope.launch {
                try {
                    notificationResponseService.respondToPage(PageResponse.fromString(action), bean)
                } catch (e: Exception) {
                    Timber.e(e, "Error responding to page")
                }
            }
        }
    }

    private fun parseIntentData(intent: Intent?): Pair<String?, NotificationBean?> {
        val action = intent?.action
        // A null intent or a missing "notificationBean" extra yields null here, which onReceive
        // treats as a dropped broadcast.
        val notificationBean = intent?.getSerializableExtra("notificationBean") as NotificationBean?

        return Pair(action, notificationBean)
    }


    /**
     * Action names kept as plain strings; onReceive passes whatever action arrives to
     * PageResponse.fromString.
     */
    companion object {
        const val ACKNOWLEDGE = "ACKNOWLEDGE"
        const val DECLINE = "DECLINE"
    }
}

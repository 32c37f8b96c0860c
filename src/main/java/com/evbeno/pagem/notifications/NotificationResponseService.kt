/*
 * Handles a user's reaction to a page. Every action first tears down the alert by cancelling its
 * notification, stopping the alarm and clearing IncomingPage. It then calls the matching
 * NotificationResponseAPI method. Because local teardown comes first, the alarm stops even if the
 * network call throws.
 */
package com.evbeno.pagem.notifications

import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import javax.inject.Inject

/**
 * responsible for dissecting a [NotificationBean] and hitting the appropriate response service
 * based on the [PageResponse] that was triggered.
 */
class NotificationResponseService @Inject constructor(
    private val alarm: Alarm,
    private val preferences: Preferences,
    private val notificationDelivery: NotificationDelivery,
    private val notificationResponseAPI: NotificationResponseAPI
) {

    suspend fun respondToPage(type: PageResponse, notificationBean: NotificationBean) {
        stopAlarm(notificationBean)
        // The when is exhaustive over the two enum values, so a new value would need a branch
        // here.
        when (type) {
            PageResponse.ACKNOWLEDGE -> {
                notificationResponseAPI.acknowledgePage(notificationBean)
            }
            PageResponse.DECLINE -> {
                notificationResponseAPI.declinePage(notificationBean)
            }
        }
    }

    private fun stopAlarm(notificationBean: NotificationBean) {
        notificationDelivery.cancel(notificationBean.id)
        alarm.stopAlarm()
        preferences.saveBoolean(PreferenceKey.IncomingPage, false)
    }

    suspend fun silencePage(notificationBean: NotificationBean) {
        stopAlarm(notificationBean)

        notificationResponseAPI.silencePage(notificationBean)
    }
}

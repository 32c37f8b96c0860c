/*
 * Handles an incoming Pushy broadcast: once the Hilt base class has injected the creator, it reads
 * the encrypted payload extra and, off the main thread, passes it with the payload key resource to
 * the notification creator.
 */
package com.evbeno.pagem.notifications

import android.content.Context
import android.content.Intent
import com.evbeno.pagem.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PushyNotificationReceiver : Hilt_PushyNotificationReceiver() {
    @Inject
    lateinit var notificationCreator: NotificationCreator

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, so later broadcasts
     * still run; the IO dispatcher keeps this work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class performs injection here
        super.onReceive(context, intent)
        scope.launch {
            // If the extra is absent, this is null, and the null is passed on unchanged.
            val encryptedPayload = intent.getStringExtra("notificationBean")
            notificationCreator.decryptAndDeliverNotification(
                encryptedPayload,
                context.getString(R.string.payload_key),
                PushNotificationType.PUSHY
            )
        }
    }
}

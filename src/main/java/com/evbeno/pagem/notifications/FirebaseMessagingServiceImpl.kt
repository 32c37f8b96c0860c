/*
 * Receives push messages and token refreshes. Each message's notificationBean data entry, which
 * may be null, goes to NotificationCreator on a background coroutine, together with the payload
 * key from resources and tagged as a Firebase push. New tokens are sent to the server through
 * PushRegistration, and only failures are logged.
 */
package com.evbeno.pagem.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evbeno.pagem.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FirebaseMessagingServiceImpl : Hilt_FirebaseMessagingServiceImpl() {
    @Inject
    lateinit var notificationCreator: NotificationCreator
    @Inject
    lateinit var pushRegistration: PushRegistration

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {

        // A mismatch means the delivered priority differs from the one requested. It is only
        // logged, and the message is still processed.
        if (message.priority != message.originalPriority) {
            Timber.e("Priorities are not equivalent for firebase messages")
        }

        val notificationBean = message.data["notificationBean"]

        // Decryption and delivery run off the main thread, on the service's own IO scope.
        scope.launch {
            val payloadKey = applicationContext.getString(R.string.payload_key)
            notificationCreator.decryptAndDeliverNotification(
                notificationBean,
                payloadKey,
                PushNotificationType.FIREBASE
            )
        }
    }

    override fun onNewToken(token: String) {
        pushRegistration.updateFirebaseTokenOnServer(token,
            {},
            { errorMessage -> Timber.e("Error updating firebase token: $errorMessage") }
        )
    }
}

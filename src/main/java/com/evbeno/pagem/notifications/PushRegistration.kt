package com.evbeno.pagem.notifications

import android.os.Handler
import android.os.Looper
import com.evbeno.pagem.network.RequestPostProcessor
import com.evbeno.pagem.persistence.PreferenceKey
import com.evbeno.pagem.persistence.Preferences
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.function.Consumer
import javax.inject.Inject
import timber.log.Timber

/**
 * Registers Firebase first and Pushy second. Each token is saved to preferences only after the
 * server accepts it, so a stored token always matches the server.
 */
class PushRegistration @Inject constructor(
    private val preferences: Preferences,
    private val notificationAPI: NotificationAPI,
    private val pushyWrapper: PushyWrapper,
    private val firebaseWrapper: FirebaseWrapper
) {
    /**
     * Register for Firebase and Pushy notifications
     *
     * @param onSuccess Success Callback
     * @param onError Error Callback - Returns an error message
     */
    fun registerForPushNotification(onSuccess: Runnable, onError: Consumer<String>) {
        // Pushy registration starts only after the server accepts the Firebase token. A Firebase
        // failure skips Pushy and goes straight to onError.
        registerFirebase(Runnable { registerPushy(onSuccess, onError) }, onError)
    }

    /**
     * Register Firebase for Pushy. Once the fcm token is retrieved, send it to the server
     *
     * @param onSuccess Success Callback
     * @param onError Error Callback - Returns error message
     */
    fun registerFirebase(onSuccess: Runnable, onError: Consumer<String>) {
        // The token fetch is asynchronous. The topic subscription below starts without waiting for
        // it, so onError can fire twice if both fail.
        firebaseWrapper.getToken({ token -> updateFirebaseTokenOnServer(token, onSuccess, onError) }) { e ->
            Timber.e(e, "Error retrieving Firebase token")
            onError.accept(e.localizedMessage)
        }

        // Subscribe to the connection check topic only once
        if (preferences.getBoolean(PreferenceKey.SubscribedToConnectionCheck, false)) return
        // The flag is set only on success, so a failed subscription is tried again on the next
        // call.
        firebaseWrapper.subscribeToTopic("connectionCheck", {
            preferences.saveBoolean(PreferenceKey.SubscribedToConnectionCheck, true)
        }, { e -> onError.accept(e.localizedMessage) })
    }


    /**
     * On error the previously saved Firebase token is kept unchanged.
     */
    fun updateFirebaseTokenOnServer(
        token: String,
        onSuccess: Runnable, onError: Consumer<String>
    ) {
        notificationAPI.updateFirebaseToken(token, object : RequestPostProcessor() {
            override fun success(data: ByteArray) {
                Timber.i("Updated firebase push token on server: $token")
                preferences.saveString(
                    PreferenceKey.FirebaseToken, token
                )
                onSuccess.run()
            }

            override fun error(e: Exception) {
                Timber.e(e, "Error updating firebase token")
                onError.accept(e.localizedMessage)
            }
        })
    }


    /**
     * Listen for Pushy notifications
     * Turns off FCM delivery through Pushy
     * Register the pushy device token
     * Update the token on the server
     */
    private fun registerPushy(onSuccess: Runnable, onError: Consumer<String>) {
        /* Start listening for Pushy notifications */
        pushyWrapper.listen()

        /* Turn off Firebase notifications */
        pushyWrapper.toggleFCM(false)

        // Start register on a background thread
        val executor: Executor = Executors.newSingleThreadExecutor()
        // Posting through this handler makes the server update and all callbacks run on the main
        // thread.
        val handler = Handler(Looper.getMainLooper())

        // register() blocks until Pushy returns a token, so it runs off the calling thread.
        executor.execute {
            try {
                // Get the device token
                val token = pushyWrapper.register()

                // Update the token on the server, on the main thread
                handler.post {
                    // Runs only when register() returned without throwing.
                    updatePushyTokenOnServer(
                        token,
                        onSuccess, onError
                    )
                }
            } catch (e: Exception) {
                // Log and report errors on the main thread
                handler.post {
                    // Write error to log
                    Timber.e(e, "Push Registration Error")

                    // Report the error
                    onError.accept(e.localizedMessage)
                }
            }
        }
    }

    /**
     * Update the device token on the server before saving to the local preference file
     *
     * @param token The Pushy token fetched from the Pushy cloud server
     */
    private fun updatePushyTokenOnServer(
        token: String,
        onSuccess: Runnable, onError: Consumer<String>
    ) {
        // The token is saved locally only after the server accepts it. On failure the old saved
        // value stays.
        notificationAPI.updatePushyToken(token, object : RequestPostProcessor() {
            override fun success(data: ByteArray) {
                Timber.i("Updated pushy token on server: $token")

                preferences.saveString(PreferenceKey.PushyToken, token)
                onSuccess.run()
            }

            override fun error(e: Exception) {
                Timber.e(e, "Error updating pushy token")
                onError.accept(e.localizedMessage)
            }
        })
    }
}

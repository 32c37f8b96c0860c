/*
 * Implements the wrapper with the FirebaseMessaging singleton, turning each Task's completion into
 * exactly one of the two callbacks.
 */
package com.evbeno.pagem.notifications

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import timber.log.Timber

class FirebaseWrapperImpl @Inject constructor() : FirebaseWrapper {

    override fun getToken(onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit) {
        // The listener runs on the main thread once the task completes, after getToken has already
        // returned.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    onSuccess(it.result)
                } else {
                    // A failed task that carries no exception still reaches onFailure, with a
                    // generic exception.
                    onFailure(it.exception ?: Exception("Unknown firebase error"))
                }
            }
    }

    override fun subscribeToTopic(topic: String, onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Timber.i("Successfully subscribed to topic $topic")
                    onSuccess()
                } else {
                    onFailure(it.exception ?: Exception("Unknown firebase error"))
                }
            }
    }

}

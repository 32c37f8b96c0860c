/*
 * Callback-based interface for fetching the messaging token and subscribing to topics.
 */
package com.evbeno.pagem.notifications

interface FirebaseWrapper {
    fun getToken(onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit)
    fun subscribeToTopic(topic: String, onSuccess: () -> Unit, onFailure: (Exception) -> Unit)
}

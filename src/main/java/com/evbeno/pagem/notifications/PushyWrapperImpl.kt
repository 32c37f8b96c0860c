/*
 * Implements PushyWrapper by forwarding each call to the static Pushy SDK, passing the injected
 * Application as the context where the SDK takes one, so callers can depend on the interface.
 */
package com.evbeno.pagem.notifications

import android.app.Application
import javax.inject.Inject
import me.pushy.sdk.Pushy
import me.pushy.sdk.util.exceptions.PushyException

class PushyWrapperImpl @Inject constructor(private val application: Application) : PushyWrapper {
    /**
     * Runs synchronously and throws PushyException on failure; PushRegistration calls it on a
     * background executor and reports the exception's message.
     */
    @Throws(PushyException::class)
    override fun register(): String {
        return Pushy.register(application)
    }

    override fun listen() {
        Pushy.listen(application)
    }

    override fun toggleForegroundService(value: Boolean) {
        Pushy.toggleForegroundService(value, application)
    }

    override fun toggleFCM(value: Boolean) {
        Pushy.toggleFCM(value, application)
    }

    override fun isRegistered(): Boolean {
        return Pushy.isRegistered(application)
    }

    @Throws(PushyException::class)
    override fun getFirebaseToken(): String {
        return Pushy.getFCMToken()
    }
}

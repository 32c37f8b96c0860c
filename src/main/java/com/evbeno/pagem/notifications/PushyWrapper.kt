package com.evbeno.pagem.notifications

/**
 * Pushy operations used by PushRegistration. register() and getFirebaseToken() may throw, so
 * callers must catch.
 */
interface PushyWrapper {
    /**
     * Starts Pushy push notification listening
     */
    fun listen()

    /**
     * Registers the user in Pushy and retrieves a device token for sending targeted push notifications
     *
     * @return device token string used by Pushy to identify this device for push notifications
     */
    @Throws(Exception::class)
    fun register(): String

    /**
     * Turns on/off the foreground service connection to Pushy server.
     *
     * @param value turn foreground service on (true) or off (false)
     */
    fun toggleForegroundService(value: Boolean)

    /**
     * Turns on/off Firebase FCM notification delivery to this device.
     *
     * @param value turn FCM on (true) or off (false)
     */
    fun toggleFCM(value: Boolean)

    /**
     * Returns true if this device is already registered with Pushy
     *
     * @return true if this device is already registered with Pushy, false if not
     */
    fun isRegistered(): Boolean

    /**
     * Returns the FCM token known to Pushy
     */
    @Throws(Exception::class)
    fun getFirebaseToken(): String
}

/*
 * Names the push channel a payload arrived through, for receipt logging.
 */
package com.evbeno.pagem.notifications

enum class PushNotificationType { FIREBASE, PUSHY }

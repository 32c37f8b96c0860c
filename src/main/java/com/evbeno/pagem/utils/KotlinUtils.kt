/*
 * Builds an error report map: one summary line with the app version, OS version and message, plus
 * the system log.
 */
package com.evbeno.pagem.utils

class KotlinUtils {
    companion object {
        fun buildErrorMessageSubmission(message: String): Map<String, String> {
            return mapOf(
                    "userErrorReport" to "App version: ${Utils.getVersionString()}, Android version: ${Utils.getOsVersion()}, Message: $message",
                    "log" to Utils.getSystemLog()
            )
        }
    }
}

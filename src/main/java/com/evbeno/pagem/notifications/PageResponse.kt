/*
 * Page responses; parsing maps anything except exact "ACKNOWLEDGE" to DECLINE.
 */
package com.evbeno.pagem.notifications

enum class PageResponse {
    ACKNOWLEDGE, DECLINE;

    companion object {
        fun fromString(string: String): PageResponse {
            return if(string == "ACKNOWLEDGE") ACKNOWLEDGE else DECLINE
        }

    }
}

/*
 * Posts a NotificationBean to the server as the user's acknowledgement, decline or silencing of a
 * page, through HttpClientKotlin's postNoResponse, and suspends until the request finishes.
 */
package com.evbeno.pagem.notifications

import com.evbeno.pagem.beans.NotificationBean
import com.evbeno.pagem.network.HttpClientKotlin
import javax.inject.Inject

/**
 * Tells the server how the user answered a page. A failed request throws.
 */
class NotificationResponseAPI @Inject constructor(private val httpClient: HttpClientKotlin) {

    suspend fun acknowledgePage(bean: NotificationBean) {
        // Nothing is read back; the three methods differ only in the path.
        httpClient.postNoResponse("/pagees/acknowledgePage", bean)
    }

    suspend fun declinePage(bean: NotificationBean) {
        httpClient.postNoResponse("/pagees/declinePage", bean)
    }

    suspend fun silencePage(bean: NotificationBean) {
        httpClient.postNoResponse("/pagees/silencePage", bean)
    }
}

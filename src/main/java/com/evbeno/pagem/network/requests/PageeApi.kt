/*
 * Wraps the server's pagee endpoints as thin request builders: each method packs its arguments
 * into a map and sends it, with a path under API_PAGEES, through one of two clients.
 * Callback-style methods hand a nullable RequestPostProcessor to RestAPI and return nothing, so
 * results reach the caller only through that processor. Suspend methods go through
 * HttpClientKotlin and return the decoded response body instead. Invite exists in both forms and
 * uses the same path in each.
 */
package com.evbeno.pagem.network.requests

import com.evbeno.pagem.beans.PageeDirectoryEntryBean
import com.evbeno.pagem.enums.GroupPageType
import com.evbeno.pagem.network.HttpClientKotlin
import com.evbeno.pagem.network.RequestPostProcessor
import com.evbeno.pagem.network.RestAPI
import javax.inject.Inject

class PageeApi @Inject constructor(
    private val restAPI: RestAPI,
    private val httpClientKotlin: HttpClientKotlin
) {

    companion object {
        const val API_PAGEES = "/pagees"
        /**
         * Built on API_PAGEES, so changing that constant also moves the invite, respond and
         * generateLink paths.
         */
        private const val API_INVITE = "$API_PAGEES/invite"
    }

    fun dismissAlert(alertId: Long, requestPostProcessor: RequestPostProcessor?) {
        val params = mapOf("alertId" to alertId)
        restAPI.post("$API_PAGEES/dismissAlert", params, requestPostProcessor)
    }

    fun removePagee(pageeDirectoryEntryId: Long, requestPostProcessor: RequestPostProcessor?) {
        val params = mapOf("pageeDirectoryEntryId" to pageeDirectoryEntryId)
        restAPI.post("$API_PAGEES/removePagee", params, requestPostProcessor)
    }

    fun list(requestPostProcessor: RequestPostProcessor?) {
        restAPI.get(API_PAGEES, requestPostProcessor)
    }

    suspend fun createGroup(name: String): PageeDirectoryEntryBean {
        // The type arguments give the request body type and the type the response is decoded into;
        // this call uses the v2 path.
        return httpClientKotlin.post<Map<String, String>, PageeDirectoryEntryBean>(urlString = "$API_PAGEES/createGroup/v2",
            body = mapOf("name" to name))
    }

    fun invite(identifier: String, fromLink: Boolean, requestPostProcessor: RequestPostProcessor?) {
        val params = mapOf("identifier" to identifier, "fromLink" to fromLink)
        restAPI.post(API_INVITE, params, requestPostProcessor)
    }

    suspend fun invite(identifier: String, fromLink: Boolean): Int {
        // The body is typed Map<String, Any> because it mixes a String and a Boolean, while the
        // reply is decoded as a bare Int.
        return httpClientKotlin.post<Map<String, Any>, Int>(
            urlString = API_INVITE,
            body = mapOf("identifier" to identifier, "fromLink" to fromLink))
    }

    fun respondToInvite(inviteId: Long, accepted: Boolean, requestPostProcessor: RequestPostProcessor?) {
        val params = mapOf("inviteId" to inviteId, "accepted" to accepted)
        restAPI.post("$API_INVITE/respond", params, requestPostProcessor)
    }

    fun cancelInvite(inviteId: Long, requestPostProcessor: RequestPostProcessor?) {
        val params = mapOf("inviteId" to inviteId)
        restAPI.post("$API_PAGEES/cancelInvite", params, requestPostProcessor)
    }

    fun sendPage(
        receiverPageeId: Long,
        message: String,
        groupPageType: GroupPageType?,
        sendGroupPageToSender: Boolean,
        requestPostProcessor: RequestPostProcessor?
    ) {
        // Typed Any? so that a null groupPageType can still be placed in the map, while source is
        // always the fixed "ANDROID". The sendGroupPageToSender argument goes out under the key
        // "sendPageToSender".
        val params = mapOf<String, Any?>(
            "receiverPageeId" to receiverPageeId,
            "body" to message,
            "groupPageType" to groupPageType,
            "source" to "ANDROID",
            "sendPageToSender" to sendGroupPageToSender
        )
        restAPI.post("$API_PAGEES/sendPage", params, requestPostProcessor)
    }

    fun getAvailableLicenses(requestPostProcessor: RequestPostProcessor?) {
        restAPI.get("$API_PAGEES/getLicenses", requestPostProcessor)
    }

    fun viewPagee(pageeDirectoryEntryId: Long, requestPostProcessor: RequestPostProcessor?) {
        // Unlike the post methods, the id is first turned into its decimal string, so 42 is sent
        // as "42" to getWithParams.
        val params = mapOf("pageeDirectoryEntryId" to pageeDirectoryEntryId.toString())
        restAPI.getWithParams("$API_PAGEES/viewPagee", params, requestPostProcessor)
    }

    fun generateInviteLink(requestPostProcessor: RequestPostProcessor?) {
        restAPI.get("$API_INVITE/generateLink", requestPostProcessor)
    }
}

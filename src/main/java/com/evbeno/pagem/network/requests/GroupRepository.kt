/*
 * Sends group-management requests to the server: viewing a group, adding or removing members,
 * reordering members, setting the default page type, renaming and deleting. Most methods build a
 * map keyed by server field names and pass it to RestAPI with an optional RequestPostProcessor;
 * they return nothing, so any result goes through that processor. Adding a member instead suspends
 * on HttpClientKotlin and returns a GroupViewBean directly.
 */
package com.evbeno.pagem.network.requests

import com.evbeno.pagem.beans.GroupViewBean
import com.evbeno.pagem.beans.PageeDirectoryEntryBean
import com.evbeno.pagem.enums.GroupPageType
import com.evbeno.pagem.network.HttpClientKotlin
import com.evbeno.pagem.network.RequestPostProcessor
import com.evbeno.pagem.network.RestAPI

import javax.inject.Inject

class GroupRepository @Inject constructor(
    private val restAPI: RestAPI,
    private val kotlinHttpClient: HttpClientKotlin
) {

    /**
     * The id is converted to a string for a GET with parameters, while the other callback methods
     * post a map of untyped values.
     */
    fun viewGroup(pageeDirectoryEntryId: Long, requestPostProcessor: RequestPostProcessor?) {
        val params = HashMap<String, String>()
        params["pageeDirectoryEntryId"] = pageeDirectoryEntryId.toString()
        restAPI.getWithParams("/pagees/viewGroup", params, requestPostProcessor)
    }

    fun removePageeFromGroup(pageeDirectoryEntryId: Long, requestPostProcessor: RequestPostProcessor?) {
        val params = HashMap<String, Any?>()
        params["pageeDirectoryEntryId"] = pageeDirectoryEntryId
        restAPI.post("/pagees/removePageeFromGroup", params, requestPostProcessor)
    }

    /**
     * Must be called from a coroutine or another suspend function; the return value is the
     * GroupViewBean that the post call yields.
     */
    suspend fun addMemberToGroup(
        pagee: PageeDirectoryEntryBean, group: GroupViewBean) : GroupViewBean {

        // Pairs the pagee's pageeId, not a directory entry id, with the group's directory entry
        // id.
        val params = mapOf(
            "pageeToAddPageId" to pagee.pageeId,
            "groupPageeDirectoryEntryId" to group.groupDirectoryEntryId)

        return kotlinHttpClient.post<Map<String, Long?>, GroupViewBean>(
            "/pagees/addPageeToGroup/v2",
            body = params
        )
    }

    fun updateGroupMemberPriorities(
        groupPageeDirectoryEntryId: Long, newOrder: Array<Long>,
        requestPostProcessor: RequestPostProcessor?) {

        val params = HashMap<String, Any>()
        params["groupPageeDirectoryEntryId"] = groupPageeDirectoryEntryId
        // The array goes into the map unchanged, so its element order is the order sent.
        params["newOrder"] = newOrder

        restAPI.post(
            "/pagees/updateGroupMemberPriorities", params, requestPostProcessor)
    }

    fun updateDefaultGroupPageType(groupPageeDirectoryEntryId: Long, groupPageType: GroupPageType, requestPostProcessor: RequestPostProcessor?) {
        val params = HashMap<String, Any>()
        // This request uses the key "groupDirectoryEntryId" rather than
        // "groupPageeDirectoryEntryId", and sends the page type as its toString() text.
        params["groupDirectoryEntryId"] = groupPageeDirectoryEntryId
        params["defaultGroupPageType"] = groupPageType.toString()
        restAPI.post("/pagees/updateDefaultGroupPage", params, requestPostProcessor)
    }

    fun deleteGroup(groupEntryId: Long, requestPostProcessor: RequestPostProcessor?) {
        val params = HashMap<String, Any>()
        params["groupEntryId"] = groupEntryId
        restAPI.post("/pagees/deleteGroup", params, requestPostProcessor)
    }

    fun saveGroup(groupEntryId: Long, groupName: String, requestPostProcessor: RequestPostProcessor?) {
        val params = HashMap<String, Any>()
        params["groupEntryId"] = groupEntryId
        params["groupName"] = groupName
        restAPI.post("/pagees/saveGroup", params, requestPostProcessor)
    }

}

/*
 * Immutable screen state for adding pagees; loadingPagee holds the entry whose add request is
 * running.
 */
package com.evbeno.pagem.addPageeToGroup

import com.evbeno.pagem.beans.PageeDirectoryEntryBean

data class AddPageeToGroupState(
    val entries: List<PageeDirectoryEntryBean> = emptyList(),
    val searchQuery: String = "",
    val errorMessage: String = "",
    val isLoading: Boolean = false,
    val loadingPagee: PageeDirectoryEntryBean? = null
)

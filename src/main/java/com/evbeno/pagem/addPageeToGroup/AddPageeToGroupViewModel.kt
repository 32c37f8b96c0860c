/*
 * Keeps the add-pagee screen state in one StateFlow and sends add requests to the repository.
 * updateGroup should run first so that adds target the right group. Each successful add replaces
 * the stored group and refreshes entries from it.
 */
package com.evbeno.pagem.addPageeToGroup

import androidx.lifecycle.viewModelScope
import com.evbeno.pagem.beans.GroupViewBean
import com.evbeno.pagem.beans.PageeDirectoryEntryBean
import com.evbeno.pagem.composecomponents.SnackbarController
import com.evbeno.pagem.composecomponents.SnackbarEvent
import com.evbeno.pagem.network.requests.GroupRepository
import com.evbeno.pagem.viewmodels.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class AddPageeToGroupViewModel @Inject constructor(
  private val repository: GroupRepository
) : BaseViewModel() {

  private val _state = MutableStateFlow(AddPageeToGroupState())
  val state: StateFlow<AddPageeToGroupState> = _state.asStateFlow()

  /**
   * Stays the default GroupViewBean until updateGroup supplies one.
   */
  private var group: GroupViewBean = GroupViewBean()

  fun addMemberToGroup(pageeDirectoryEntryBean: PageeDirectoryEntryBean) {

    // Ignores new adds while one is pending, because loadingPagee stays set until the request
    // finishes.
    if (_state.value.loadingPagee != null) {
      Timber.i("Adding member to group currently, aborting.")
      return
    }

    viewModelScope.launch {
      _state.update { it.copy(loadingPagee = pageeDirectoryEntryBean) }

      try {
        // The repository returns the updated group, which replaces the local copy so later adds
        // build on it.
        group = repository.addMemberToGroup(pageeDirectoryEntryBean, group)
        _state.update { it.copy(entries = group.availablePageeDirectoryEntries) }
      } catch (ex: Exception) {
        Timber.e(ex, "Error adding member to group")
        SnackbarController.sendEvent(
            SnackbarEvent(ex.localizedMessage),
        )
      }
      // Runs after both success and failure, clearing the marker so new adds are accepted again.
      _state.update { it.copy(loadingPagee = null) }
    }
  }

  fun updateSearchQuery(query: String) {
    _state.update { it.copy(searchQuery = query) }
  }

  fun updateGroup(group: GroupViewBean) {
    this.group = group
    _state.update { it.copy(entries = group.availablePageeDirectoryEntries) }
  }
}

/*
 * Backs the screen for adding pagees. It loads the remaining licence count at creation, updates
 * that count after each invite, and exposes both the count and any newly created group as
 * LiveData. Invites and group creation run as coroutines that set isLoading around the call and
 * post success or error text. Invite links are only requested while licences remain, so
 * outOfLicenses needs a downloaded count first.
 */
package com.evbeno.pagem.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbeno.pagem.beans.PageeDirectoryEntryBean
import com.evbeno.pagem.network.requests.PageeApi
import java.util.function.Consumer
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AddPageeViewModel @Inject constructor(private val pageeApi: PageeApi) : BaseViewModel() {
    private val _availableLicences = MutableLiveData<Int>()
    private val _newGroup = MutableLiveData<PageeDirectoryEntryBean?>()

    val availableLicences: LiveData<Int>
        get() = _availableLicences

    val newGroup: LiveData<PageeDirectoryEntryBean?>
        get() = _newGroup

    init {
        downloadAvailableLicences()
    }

    fun downloadAvailableLicences() {
        pageeApi.getAvailableLicenses(onSuccessWithoutDisplayingLoading {
            // The response is parsed as a bare integer count.
            val bs = objectMapper.readerFor(Int::class.java).readValue<Int>(it)
            _availableLicences.value = bs
        })
    }

    fun invite(numberOrEmail: String) {
        // Empty input is rejected here, without any network call.
        if (numberOrEmail.isEmpty()) {
            errorMessage.value = "Invite must not be empty."
            return
        }
        viewModelScope.launch {
            isLoading.value = true
            try {
                // The call's result is the new remaining count; a non-Int result throws here and
                // is reported through the catch.
                val remainingLicenses = pageeApi.invite(numberOrEmail, false) as Int
                _availableLicences.value = remainingLicenses
                successMessage.value = "Invite sent successfully"
            } catch (e: Exception) {
                Timber.e(e, "Error inviting user")
                errorMessage.value = e.localizedMessage
            }
            isLoading.value = false
        }
    }

    fun outOfLicenses(): Boolean {
        // Throws while the count has not been downloaded yet, since the value is still null; a
        // count of zero or less means none are left.
        return _availableLicences.value!! <= 0
    }

    fun createGroup(name: String) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                val bean = pageeApi.createGroup(name)
                _newGroup.value = bean
            } catch (e: Exception) {
                errorMessage.value = e.localizedMessage
            }
            isLoading.value = false
        }
    }

    fun createInviteLink(consumer: Consumer<String>) {
        if (outOfLicenses()) {
            errorMessage.value = "No more licenses remaining. Visit the pagem website to buy more."
        } else {
            pageeApi.generateInviteLink(onSuccess {
                val link = objectMapper.readerFor(String::class.java).readValue<String>(it)
                consumer.accept(link)
            })
        }
    }
}

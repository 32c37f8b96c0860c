/*
 * Holds the user's snooze state as LiveData, starting at NotSnoozed. The constructor immediately
 * requests the state from the server. The decoded SnoozeType is saved to preferences and then
 * published, and later refreshes go through updateSnoozeTypeFromAPI again.
 */
package com.evbeno.pagem.moreview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.network.RestAPI;
import com.evbeno.pagem.persistence.PreferenceKey;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.viewmodels.BaseViewModel;

import javax.inject.Inject;

public class SnoozeViewModel extends BaseViewModel {

    private final MutableLiveData<SnoozeType> snoozeType = new MutableLiveData<>( SnoozeType.NotSnoozed);
    private final RestAPI restAPI;
    private final Preferences preferences;

    @Inject
    public SnoozeViewModel(RestAPI restAPI, Preferences preferences) {
        this.restAPI = restAPI;
        this.preferences = preferences;
        updateSnoozeTypeFromAPI();
    }

    public void updateSnoozeTypeFromAPI() {
        restAPI.get("/pagees/isSnoozed", onSuccess( bytes -> {
            // Jackson reads an enum constant by its name; a read failure throws IOException out of
            // this lambda.
            SnoozeType type = objectMapper.readerFor(SnoozeType.class).readValue(bytes);
            preferences.saveObject(PreferenceKey.SnoozeType, type);
            // setValue works only on the main thread, which HttpClient provides by posting results
            // to the main looper.
            this.snoozeType.setValue(type);
        }));
    }

    public LiveData<SnoozeType> getSnoozeType() {
        return this.snoozeType;
    }
}

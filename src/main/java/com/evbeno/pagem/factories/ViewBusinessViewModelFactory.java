/*
 * Lets a ViewModelProvider build a BusinessViewModel that needs a directory entry and a
 * BusinessAPI, which the provider cannot pass through a no-argument constructor.
 */
package com.evbeno.pagem.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.network.requests.BusinessAPI;
import com.evbeno.pagem.viewmodels.BusinessViewModel;

public class ViewBusinessViewModelFactory implements ViewModelProvider.Factory {
    private final PageeDirectoryEntryBean entry;
    private final BusinessAPI businessAPI;

    public ViewBusinessViewModelFactory(PageeDirectoryEntryBean entry, BusinessAPI businessAPI) {
        this.entry = entry;
        this.businessAPI = businessAPI;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Builds a BusinessViewModel whatever class is requested, through an unchecked cast, so
        // the provider must ask for that type.
        return (T) new BusinessViewModel(entry, businessAPI);
    }
}

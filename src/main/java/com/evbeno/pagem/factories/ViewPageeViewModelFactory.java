/*
 * Lets a ViewModelProvider build a ViewPageeViewModel from a directory entry and a PageeApi held
 * by this factory.
 */
package com.evbeno.pagem.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.network.requests.PageeApi;
import com.evbeno.pagem.viewmodels.ViewPageeViewModel;

public class ViewPageeViewModelFactory implements ViewModelProvider.Factory {
    private final PageeDirectoryEntryBean entry;
    private final PageeApi pageeAPI;

    public ViewPageeViewModelFactory(PageeDirectoryEntryBean entry, PageeApi pageeAPI) {
        this.entry = entry;
        this.pageeAPI = pageeAPI;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each call makes a new view model with the same entry and API, cast unchecked to the
        // requested type.
        return (T) new ViewPageeViewModel(entry, pageeAPI);
    }
}

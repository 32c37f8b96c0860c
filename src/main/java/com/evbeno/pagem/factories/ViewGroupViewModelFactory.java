/*
 * Lets a ViewModelProvider build a ViewGroupViewModel from a directory entry and a GroupRepository
 * passed in at construction, since the provider cannot supply constructor arguments itself.
 */
package com.evbeno.pagem.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.network.requests.GroupRepository;
import com.evbeno.pagem.viewmodels.ViewGroupViewModel;

public class ViewGroupViewModelFactory implements ViewModelProvider.Factory {
    private final PageeDirectoryEntryBean entry;
    private final GroupRepository groupRepository;

    public ViewGroupViewModelFactory(PageeDirectoryEntryBean entry,
                                     GroupRepository groupRepository) {
        this.entry = entry;
        this.groupRepository = groupRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked; the unchecked cast only works when the caller asks
        // for ViewGroupViewModel or a supertype.
        return (T) new ViewGroupViewModel(entry, groupRepository);
    }
}

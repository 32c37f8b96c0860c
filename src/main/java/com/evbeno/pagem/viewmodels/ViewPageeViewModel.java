/*
 * Backs the screen for a single pagee. viewPagee loads details for the directory entry given at
 * construction into pageeViewBean for observers. removePagee deletes that entry and then sends the
 * user back to DirectoryActivity. Both calls use the entry's id directly, so neither depends on an
 * earlier load.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.beans.PageeViewBean;
import com.evbeno.pagem.network.requests.PageeApi;

public class ViewPageeViewModel extends BaseViewModel {

    private final MutableLiveData<PageeViewBean> pageeViewBean = new MutableLiveData<>();
    private final PageeApi pageeAPI;
    /**
     * Set once at construction; its id is the only key that either request uses.
     */
    private final PageeDirectoryEntryBean entry;

    public ViewPageeViewModel(PageeDirectoryEntryBean entry, PageeApi pageeAPI) {
        this.pageeAPI = pageeAPI;
        this.entry = entry;
    }

    public void viewPagee() {
        pageeAPI.viewPagee(entry.getId(), onSuccess(body -> {
            PageeViewBean bean = objectMapper.readerFor(PageeViewBean.class).readValue(body);
            pageeViewBean.setValue(bean);
        }));
    }

    public void removePagee() {
        pageeAPI.removePagee(entry.getId(), onSuccess(
                body -> nextActivity.setValue(DirectoryActivity.class)
        ));
    }

    public LiveData<PageeViewBean> getPageeViewBean() {
        return pageeViewBean;
    }

}

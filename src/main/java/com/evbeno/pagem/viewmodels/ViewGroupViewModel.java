/*
 * Backs the screen for a single group. downloadGroupData fetches the group for the directory entry
 * passed at construction and publishes it in groupViewBean. Rename, priority, default page type
 * and member removal each call the repository and then reload the group. The group-level actions
 * take their id from the loaded group, so downloadGroupData must deliver a value first. Deleting
 * the group, or leaving a group one does not own, sends the user to DirectoryActivity.
 */
package com.evbeno.pagem.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.R;
import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.beans.GroupViewBean;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.enums.GroupPageType;
import com.evbeno.pagem.network.requests.GroupRepository;

public class ViewGroupViewModel extends BaseViewModel {

    private final MutableLiveData<GroupViewBean> groupViewBean = new MutableLiveData<>();
    private final GroupRepository groupRepository;
    /**
     * This entry's id is used only for the download; the other group calls use the id stored in
     * the loaded group.
     */
    private final PageeDirectoryEntryBean entry;

    public ViewGroupViewModel(PageeDirectoryEntryBean entry, GroupRepository groupRepository) {
        this.groupRepository = groupRepository;
        this.entry = entry;
    }

    public void downloadGroupData() {
        groupRepository.viewGroup(entry.getId(), onSuccess(body -> {
            GroupViewBean bean = objectMapper.readerFor(GroupViewBean.class).readValue(body);
            groupViewBean.setValue(bean);
        }));
    }

    public void updateGroupPageType(GroupPageType pageType) {
        // Reloads the group once the new default page type is saved.
        groupRepository.updateDefaultGroupPageType(getEntryId(), pageType, onSuccessWithoutDisplayingLoading(body -> {
            downloadGroupData();
        }));
    }

    /**
     * Requires groupViewBean to already hold a downloaded group.
     */
    private Long getEntryId() {
        return groupViewBean.getValue().getGroupDirectoryEntryId();
    }

    public void updatePriorities(Long[] ids) {
        groupRepository.updateGroupMemberPriorities(getEntryId(), ids, onSuccess(
                body -> downloadGroupData()
        ));
    }

    public void deleteGroup() {
        groupRepository.deleteGroup(getEntryId(), onSuccessTransitionToNextActivity(body -> {
            nextActivity.setValue(DirectoryActivity.class);
        }));
    }

    public void saveGroupName(String name) {
        groupRepository.saveGroup(getEntryId(), name, onSuccess(body -> {
            downloadGroupData();
        }));
    }

    public void removePageeFromGroup(PageeDirectoryEntryBean bean) {
        groupRepository.removePageeFromGroup(bean.getId(), onSuccessTransitionToNextActivity(body -> {
            // Only a non-owner removing themselves leaves the screen. An owner removing
            // themselves, or anyone removing another member, stays and reloads the group.
            if (bean.getIsSelf() && !groupViewBean.getValue().isOwner()) {
                nextActivity.setValue(DirectoryActivity.class);
            } else {
                downloadGroupData();
            }
        }));
    }

    public String getDeleteMessage(PageeDirectoryEntryBean bean, Context ctx) {
        // Removing oneself gets a fixed message; otherwise the member's owning pagee name is
        // inserted into the format string.
        if (bean.getIsSelf()) return ctx.getString(R.string.remove_self_from_group);
        else
            return ctx.getString(R.string.remove_member_from_group, bean.getOwningPageeName());
    }

    public LiveData<GroupViewBean> getGroupViewBean() {
        return groupViewBean;
    }

}

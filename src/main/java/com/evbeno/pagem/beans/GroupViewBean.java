/*
 * Carries the data for a group view as Jackson deserializes it. It holds whether the current user
 * owns the group, the group's ids and name, a provided-by display string, the current account id,
 * the current member entries, the entries available to add, and the default group page type. Both
 * entry lists start empty, so their getters return a list and not null until a setter replaces
 * them. The class implements Serializable, so it can be passed in serialized form along with its
 * PageeDirectoryEntryBean lists, which are Serializable too.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.evbeno.pagem.enums.GroupPageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupViewBean implements Serializable {

    /**
     * This is a primitive, so it defaults to false when the JSON lacks the property.
     */
    private boolean owner;
    private Long groupDirectoryEntryId;
    private Long apiId;
    private String groupName;
    private String providedByDisplayString;
    private Long currentUserAccountId;
    /**
     * The list starts empty, but a setter call with null, including one made for a JSON null,
     * replaces it with null.
     */
    private List<PageeDirectoryEntryBean> groupMemberDirectoryEntries = new ArrayList<>();
    /**
     * These are entries that could be added to the group, and the same null rule applies.
     */
    private List<PageeDirectoryEntryBean> availablePageeDirectoryEntries = new ArrayList<>();
    private GroupPageType defaultGroupPageType;

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public Long getGroupDirectoryEntryId() {
        return groupDirectoryEntryId;
    }

    public void setGroupDirectoryEntryId(Long groupDirectoryEntryId) {
        this.groupDirectoryEntryId = groupDirectoryEntryId;
    }

    public Long getApiId() {
        return apiId;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProvidedByDisplayString() {
        return providedByDisplayString;
    }

    public void setProvidedByDisplayString(String providedByDisplayString) {
        this.providedByDisplayString = providedByDisplayString;
    }


    public Long getCurrentUserAccountId() {
        return currentUserAccountId;
    }

    public void setCurrentUserAccountId(Long currentUserAccountId) {
        this.currentUserAccountId = currentUserAccountId;
    }

    public List<PageeDirectoryEntryBean> getGroupMemberDirectoryEntries() {
        // Returns the held list itself, so any changes the caller makes show up in this bean.
        return groupMemberDirectoryEntries;
    }

    public void setGroupMemberDirectoryEntries(List<PageeDirectoryEntryBean> groupMemberDirectoryEntries) {
        this.groupMemberDirectoryEntries = groupMemberDirectoryEntries;
    }

    public List<PageeDirectoryEntryBean> getAvailablePageeDirectoryEntries() {
        return availablePageeDirectoryEntries;
    }

    public void setAvailablePageeDirectoryEntries(List<PageeDirectoryEntryBean> availablePageeDirectoryEntries) {
        // The list is stored by reference and not copied, so it stays shared with whoever passed
        // it.
        this.availablePageeDirectoryEntries = availablePageeDirectoryEntries;
    }

    public GroupPageType getDefaultGroupPageType() {
        return defaultGroupPageType;
    }

    public void setDefaultGroupPageType(GroupPageType defaultGroupPageType) {
        this.defaultGroupPageType = defaultGroupPageType;
    }
}

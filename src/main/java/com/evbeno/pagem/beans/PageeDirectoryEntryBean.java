/*
 * Represents one directory entry, which may be an individual, a business or a group. It holds the
 * owning and listed pagee ids and names, a provider account name, an edit permission, a priority,
 * snooze and empty-group flags, a self flag and a default group page type. The type helpers
 * compare pageeType and are marked JsonIgnore so they are not written out as JSON properties. The
 * class is Serializable and appears in the entry lists of GroupViewBean and PageePageDataWrapper.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.evbeno.pagem.enums.GroupPageType;
import com.evbeno.pagem.enums.PageeType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PageeDirectoryEntryBean implements Serializable {

    private Long id;
    private Long owningPageeId;
    private Long pageeId;
    private String owningPageeName;
    private String pageeName;
    private String providerAccountName;
    /**
     * This and the other primitive booleans default to false when absent from the JSON.
     */
    private boolean permissionToEdit;
    private PageeType pageeType;
    /**
     * This is a primitive int, so it is 0 when the JSON omits it.
     */
    private int priority;
    private boolean snoozed;
    private GroupPageType defaultGroupPageType;
    /**
     * The accessors are getIsSelf and setIsSelf, so Jackson maps this to a JSON property named
     * isSelf and not self.
     */
    private boolean isSelf;
    private boolean emptyGroup;

    @Override
    public String toString() {
        // Returns only the name, so anything rendering the bean through toString shows the pagee
        // name, and the result is null when no name is set.
        return pageeName;
    }

    /**
     * Without JsonIgnore, Jackson would take this is-prefixed boolean method as a getter and write
     * an extra property.
     */
    @JsonIgnore
    public boolean isAGroup() {
        return doesTypeEqual(PageeType.Group);
    }

    @JsonIgnore
    public boolean isABusiness() {
        return doesTypeEqual(PageeType.Business);
    }

    @JsonIgnore
    public boolean isAnIndividual() {
        return doesTypeEqual(PageeType.Individual);
    }

    /**
     * Calls equals on the stored type, so a null pageeType makes all three helpers throw
     * NullPointerException, and any other type gives false.
     */
    private boolean doesTypeEqual(PageeType pageeType) {
        if (this.pageeType.equals(pageeType)) {
            return true;
        } else {
            return false;
        }
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwningPageeId() {
        return owningPageeId;
    }

    public void setOwningPageeId(Long owningPageeId) {
        this.owningPageeId = owningPageeId;
    }

    public Long getPageeId() {
        return pageeId;
    }

    public void setPageeId(Long pageeId) {
        this.pageeId = pageeId;
    }

    public String getOwningPageeName() {
        return owningPageeName;
    }

    public void setOwningPageeName(String owningPageeName) {
        this.owningPageeName = owningPageeName;
    }

    public String getPageeName() {
        return pageeName;
    }

    public void setPageeName(String pageeName) {
        this.pageeName = pageeName;
    }

    public String getProviderAccountName() {
        return providerAccountName;
    }

    public void setProviderAccountName(String providerAccountName) {
        this.providerAccountName = providerAccountName;
    }

    public boolean isPermissionToEdit() {
        return permissionToEdit;
    }

    public void setPermissionToEdit(boolean permissionToEdit) {
        this.permissionToEdit = permissionToEdit;
    }


    public PageeType getPageeType() {
        return pageeType;
    }

    public void setPageeType(PageeType pageeType) {
        this.pageeType = pageeType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isSnoozed() {
        return snoozed;
    }

    public void setSnoozed(boolean snoozed) {
        this.snoozed = snoozed;
    }

    public GroupPageType getDefaultGroupPageType() {
        return defaultGroupPageType;
    }

    public void setDefaultGroupPageType(GroupPageType defaultGroupPageType) {
        this.defaultGroupPageType = defaultGroupPageType;
    }

    public boolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean self) {
        isSelf = self;
    }

    public boolean isEmptyGroup() {
        return emptyGroup;
    }

    public void setEmptyGroup(boolean emptyGroup) {
        this.emptyGroup = emptyGroup;
    }
}

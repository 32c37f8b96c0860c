/*
 * Holds one pagee's view as Jackson reads it: whether it is the signed-in user, its name, apiId
 * and email, and the PageeDirectoryEntryBean list of its current group. Keys not declared here are
 * ignored.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PageeViewBean {

    /**
     * The JSON key is isSelf, as in PageeDirectoryEntryBean.
     */
    @JsonProperty("isSelf")
    private boolean self;
    private String name;
    /**
     * A Long, so a missing apiId key leaves null, and unboxing that into a long throws
     * NullPointerException.
     */
    private Long apiId;
    private String email;
    /**
     * Null when the key is absent; otherwise Jackson builds each entry with
     * PageeDirectoryEntryBean's own mapping.
     */
    private List<PageeDirectoryEntryBean> pageeCurrentGroupDirectoryEntries;

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getApiId() {
        return apiId;
    }

    public void setApiId(Long apiId) {
        this.apiId = apiId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<PageeDirectoryEntryBean> getPageeCurrentGroupDirectoryEntries() {
        return pageeCurrentGroupDirectoryEntries;
    }

    public void setPageeCurrentGroupDirectoryEntries(List<PageeDirectoryEntryBean> pageeCurrentGroupDirectoryEntries) {
        this.pageeCurrentGroupDirectoryEntries = pageeCurrentGroupDirectoryEntries;
    }
}

/*
 * Bundles one response of pagee page data: directory entries, account alerts, pending and sent
 * invites, and the number of invites left. Jackson fills every field from JSON and ignores unknown
 * properties. None of the lists has a default, so each is null until the JSON or a setter supplies
 * it.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PageePageDataWrapper {

    private List<PageeDirectoryEntryBean> pageeDirectoryEntries;
    private List<AccountAlertBean> accountAlerts;
    /**
     * Pending and sent invites share InviteBean, and only the field they arrive in tells them
     * apart.
     */
    private List<InviteBean> pendingInvites;
    private List<InviteBean> sentInvites;
    /**
     * This is a boxed Integer, so it is null when absent, and unboxing it to an int then throws
     * NullPointerException.
     */
    private Integer remainingInvites;

    public List<InviteBean> getPendingInvites() {
        return pendingInvites;
    }

    public void setPendingInvites(List<InviteBean> pendingInvites) {
        this.pendingInvites = pendingInvites;
    }

    public List<InviteBean> getSentInvites() {
        return sentInvites;
    }

    public void setSentInvites(List<InviteBean> sentInvites) {
        this.sentInvites = sentInvites;
    }

    public List<PageeDirectoryEntryBean> getPageeDirectoryEntries() {
        return pageeDirectoryEntries;
    }

    public void setPageeDirectoryEntries(List<PageeDirectoryEntryBean> pageeDirectoryEntries) {
        this.pageeDirectoryEntries = pageeDirectoryEntries;
    }

    public List<AccountAlertBean> getAccountAlerts() {
        return accountAlerts;
    }

    public void setAccountAlerts(List<AccountAlertBean> accountAlerts) {
        this.accountAlerts = accountAlerts;
    }

    public Integer getRemainingInvites() { return remainingInvites; }

    public void setRemainingInvites(Integer remainingInvites) {
        this.remainingInvites = remainingInvites;
    }
}

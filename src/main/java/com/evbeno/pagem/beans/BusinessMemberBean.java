/*
 * Holds one business member's name, pagee id and pending-invite flag, filled by Jackson from JSON.
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessMemberBean {
    private String name;
    private Long pageeId;
    /**
     * This is a boxed Boolean, so it stays null when the JSON omits it, and unboxing that null
     * throws.
     */
    private Boolean pendingInvite;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPageeId() {
        return pageeId;
    }

    public void setPageeId(Long pageeId) {
        this.pageeId = pageeId;
    }

    public Boolean getPendingInvite() {
        return pendingInvite;
    }

    public void setPendingInvite(Boolean pendingInvite) {
        this.pendingInvite = pendingInvite;
    }
}

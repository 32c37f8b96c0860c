/*
 * Holds a business's name, email, pageeId and the BusinessMemberBean list that Jackson binds from
 * JSON, skipping any key this class does not declare.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessBean {

    private String name;
    private String email;
    private Long pageeId;
    /**
     * Stays null, not an empty list, when the JSON has no inviteableMembers key, so readers must
     * check before iterating.
     */
    private List<BusinessMemberBean> inviteableMembers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getPageeId() {
        return pageeId;
    }

    public void setPageeId(Long pageeId) {
        this.pageeId = pageeId;
    }

    public List<BusinessMemberBean> getInviteableMembers() {
        return inviteableMembers;
    }

    public void setInviteableMembers(List<BusinessMemberBean> inviteableMembers) {
        this.inviteableMembers = inviteableMembers;
    }
}

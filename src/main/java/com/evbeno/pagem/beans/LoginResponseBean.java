/*
 * Holds the result of a login as read from JSON: the auth token, the pagee id, and flags for new
 * terms or privacy text and for a verified email.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponseBean {
    private String authToken;
    private Long pageeId;
    /**
     * These flags are boxed Booleans, so each is null when the JSON omits it, and a check against
     * true must handle null before unboxing.
     */
    private Boolean newTermsOrPrivacy;
    private Boolean verifiedEmail;

    /**
     * This is the explicit no-argument constructor Jackson uses to create the bean before calling
     * the setters.
     */
    public LoginResponseBean() {
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Long getPageeId() {
        return pageeId;
    }

    public void setPageeId(Long pageeId) {
        this.pageeId = pageeId;
    }

    public Boolean getNewTermsOrPrivacy() {
        return newTermsOrPrivacy;
    }

    public void setNewTermsOrPrivacy(Boolean newTermsOrPrivacy) {
        this.newTermsOrPrivacy = newTermsOrPrivacy;
    }

    public void setVerifiedEmail(Boolean verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    public Boolean getVerifiedEmail() {
        return verifiedEmail;
    }
}

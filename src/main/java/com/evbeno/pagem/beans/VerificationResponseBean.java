package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Make sure that if there are other attributes in the JSON they will be ignored rather
// than causing an error.
@JsonIgnoreProperties(ignoreUnknown=true)
public class VerificationResponseBean {
    /**
     * Boxed so that a field missing from the JSON stays null, not false; callers must check for
     * null before unboxing.
     */
    private Boolean newTermsOrPrivacy;
    private Boolean verifiedEmail;

    public void setNewTermsOrPrivacy(Boolean newTermsOrPrivacy) {
        this.newTermsOrPrivacy = newTermsOrPrivacy;
    }

    public void setVerifiedEmail(Boolean verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    public Boolean getNewTermsOrPrivacy() {
        return newTermsOrPrivacy;
    }

    public Boolean getVerifiedEmail() {
        return verifiedEmail;
    }
}

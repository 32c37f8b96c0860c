/*
 * Holds the title, terms and privacy texts as plain strings copied from JSON. Any field absent
 * from the JSON stays null, and extra JSON properties are ignored.
 */
package com.evbeno.pagem.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LegalViewBean {
    /**
     * There are no defaults, so callers showing these texts must handle null.
     */
    private String titleText;
    private String termsText;
    private String privacyText;

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTermsText() {
        return termsText;
    }

    public void setTermsText(String termsText) {
        this.termsText = termsText;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public void setPrivacyText(String privacyText) {
        this.privacyText = privacyText;
    }
}

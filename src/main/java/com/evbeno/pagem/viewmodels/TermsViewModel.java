/*
 * Drives the terms-and-privacy acceptance screen. getLegalText loads the title and both texts from
 * the server, and a text that comes back null counts as already accepted. Checkbox callbacks
 * update acceptedTerms and acceptedPrivacy. agreeToTerms either asks the view to scroll to the
 * first unaccepted section or submits acceptance and then moves to DirectoryActivity.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.beans.LegalViewBean;
import com.evbeno.pagem.network.requests.LaunchAPI;

import javax.inject.Inject;

public class TermsViewModel extends BaseViewModel {

    /**
     * These are the sections the view can be asked to scroll to.
     */
    public enum Scrollable {terms, privacy}

    /**
     * Both flags start false, so agreeToTerms holds back until each one is checked or its text is
     * absent.
     */
    private final MutableLiveData<Boolean> acceptedTerms = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> acceptedPrivacy = new MutableLiveData<>(false);
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> termsText = new MutableLiveData<>();
    private final MutableLiveData<String> privacyText = new MutableLiveData<>();
    private final MutableLiveData<Scrollable> scrollTo = new MutableLiveData<>();

    private final LaunchAPI launchAPI;

    @Inject
    public TermsViewModel(LaunchAPI launchAPI) {
        this.launchAPI = launchAPI;
    }

    public void getLegalText() {
        isLoading.setValue(true);
        launchAPI.checkForUpdatedTermsAndPrivacy(onSuccess(body -> {
            LegalViewBean legal = objectMapper.readerFor(LegalViewBean.class).readValue(body);
            title.setValue(legal.getTitleText());
            displayTermsText(legal);
            displayPrivacyText(legal);
        }));
    }

    private void displayTermsText(LegalViewBean legal) {
        // With no terms text there is nothing new to agree to, so the section is marked accepted
        // instead of shown.
        if (legal.getTermsText() != null)
            termsText.setValue(legal.getTermsText());
        else
            acceptedTerms.setValue(true);
    }

    private void displayPrivacyText(LegalViewBean legal) {
        if (legal.getPrivacyText() != null)
            privacyText.setValue(legal.getPrivacyText());
        else
            acceptedPrivacy.setValue(true);
    }

    public void checkTerms(Boolean isChecked) {
        acceptedTerms.setValue(isChecked);
    }

    public void checkPrivacy(Boolean isChecked) {
        acceptedPrivacy.setValue(isChecked);
    }

    /**
     * Terms are checked before privacy, so with both unchecked the view scrolls to terms first.
     * The acceptance is sent only when both flags are true.
     */
    public void agreeToTerms() {
        if (!acceptedTerms.getValue()) {
            scrollTo.setValue(Scrollable.terms);
        } else if (!acceptedPrivacy.getValue()) {
            scrollTo.setValue(Scrollable.privacy);
        } else {
            submitLegal();
        }
    }

    private void submitLegal() {
        // Both flags are sent as true because this point is reached only after both checks pass.
        launchAPI.acceptTermsAndPrivacy(true, true, onSuccessTransitionToNextActivity(body -> {
            nextActivity.setValue(DirectoryActivity.class);
        }));
    }

    public LiveData<Boolean> getAcceptedTerms() {
        return acceptedTerms;
    }

    public LiveData<Boolean> getAcceptedPrivacy() {
        return acceptedPrivacy;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<String> getTermsText() {
        return termsText;
    }

    public LiveData<String> getPrivacyText() {
        return privacyText;
    }

    public LiveData<Scrollable> getScrollTo() {
        return scrollTo;
    }

}

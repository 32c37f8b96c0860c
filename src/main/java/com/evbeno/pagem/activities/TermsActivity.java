/*
 * Shows the terms and privacy texts from TermsViewModel and collects the user's consent to both.
 * Checkbox changes and button taps go to the view model, and its LiveData drives the screen back:
 * the title, the HTML texts, checkbox errors, scroll targets and the agree button's colour.
 * onResume requests the legal text every time the screen comes back. The agree button turns green
 * only when both accepted values are true, and decline closes every activity in the task.
 */
package com.evbeno.pagem.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evbeno.pagem.R;
import com.evbeno.pagem.databinding.ActivityTermsBinding;
import com.evbeno.pagem.viewmodels.TermsViewModel;

public class TermsActivity extends Hilt_TermsActivity {

    private TermsViewModel vm;
    private ActivityTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideActionAndSupportActionBar();
        vm = new ViewModelProvider(this).get(TermsViewModel.class);

        // Checkbox state is never read back from the views; checkAcceptButtonStatus reads the view
        // model's accepted values, which are observed below.
        binding.termsCheckbox.setOnCheckedChangeListener((button, isChecked) -> vm.checkTerms(isChecked));
        binding.privacyCheckbox.setOnCheckedChangeListener((button, isChecked) -> vm.checkPrivacy(isChecked));
        binding.termsAgreeButton.setOnClickListener(v -> vm.agreeToTerms());
        binding.termsDeclineButton.setOnClickListener(v -> finishAffinity());
        vm.getScrollTo().observe(this, this::scrollTo);
        vm.getAcceptedTerms().observe(this, this::checkTerms);
        vm.getAcceptedPrivacy().observe(this, this::checkPrivacy);
        vm.getTitle().observe(this, this::createViewFromTitle);
        vm.getTermsText().observe(this, this::showTermsText);
        vm.getPrivacyText().observe(this, this::showPrivacyText);
        attachViewModelToLoadingState(vm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the legal text is requested again whenever the screen
        // returns to the front.
        vm.getLegalText();
    }

    private void checkTerms(boolean terms) {
        // A true value clears the Required error and a false value sets it; either way the agree
        // button colour is recomputed.
        if (terms)
            binding.termsCheckbox.setError(null);
        else binding.termsCheckbox.setError(getString(R.string.required));
        checkAcceptButtonStatus();
    }

    private void checkPrivacy(boolean privacy) {
        if (privacy) binding.privacyCheckbox.setError(null);
        else binding.privacyCheckbox.setError(getString(R.string.required));
        checkAcceptButtonStatus();
    }

    private void scrollTo(TermsViewModel.Scrollable scrollable) {
        // Posting to the scroll view's queue defers the scroll until after layout, so getTop()
        // gives the checkbox's laid-out position.
        binding.termsScrollView.post(() -> {
            // Any value other than terms scrolls to the privacy checkbox.
            if (scrollable.equals(TermsViewModel.Scrollable.terms))
                scrollToTermsCheckbox();
            else scrollToPrivacyCheckbox();
        });
    }

    private void scrollToTermsCheckbox() {
        binding.termsScrollView.smoothScrollTo(0, binding.termsCheckbox.getTop());
        binding.termsCheckbox.setError(getString(R.string.required));
    }

    private void scrollToPrivacyCheckbox() {
        binding.termsScrollView.smoothScrollTo(0, binding.privacyCheckbox.getTop());
        binding.privacyCheckbox.setError(getString(R.string.required));
    }

    private void createViewFromTitle(String title) {
        binding.termsHeaderText.setText(title);
        binding.termsDeclineButton.setVisibility(View.VISIBLE);
        // The agree button starts grey and stays grey until both boxes are accepted.
        binding.termsAgreeButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGrey, null)));
        binding.termsAgreeButton.setVisibility(View.VISIBLE);
    }

    private void showPrivacyText(String text) {
        // A null base URL renders the text as inline HTML in UTF-8, and the checkbox appears only
        // once its text has arrived.
        binding.privacyWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        binding.privacyCheckbox.setVisibility(View.VISIBLE);
    }

    private void showTermsText(String text) {
        binding.termsWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        binding.termsCheckbox.setVisibility(View.VISIBLE);
    }

    private void checkAcceptButtonStatus() {
        // Both values must be true for green. For example, terms true with privacy false stays
        // grey.
        if (vm.getAcceptedTerms().getValue() && vm.getAcceptedPrivacy().getValue()) {
            binding.termsAgreeButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGreenAccent, null)));
        } else {
            binding.termsAgreeButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGrey, null)));
        }
    }

}

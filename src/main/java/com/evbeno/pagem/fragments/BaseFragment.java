/*
 * Gives fragments shared helpers: casts to the host activity, forwarding of loading state to that
 * activity, a required-field check on text inputs and a snooze banner toggle. The loading helpers
 * act only once a subclass has stored its container, normally in onCreateView; otherwise they log
 * an error and do nothing.
 */
package com.evbeno.pagem.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evbeno.pagem.R;
import com.evbeno.pagem.activities.BaseActivity;
import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.databinding.SnoozeWarningBinding;
import com.evbeno.pagem.moreview.SnoozeType;
import com.evbeno.pagem.viewmodels.BaseViewModel;

import timber.log.Timber;

public class BaseFragment extends Fragment {

    /**
     * Must be set by the subclass before the loading helpers are used; in this class it serves
     * only as the sign that the view was created.
     */
    protected ViewGroup container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host activity is not a BaseActivity, and returns null
        // when the fragment is not attached.
        return (BaseActivity) getActivity();
    }

    protected DirectoryActivity getDirectoryActivity() {
        return (DirectoryActivity)  getActivity();
    }

    protected void showLoadingCircle(boolean show) {
        if(viewGroupInitialized()) {
            getBaseActivity().showLoadingCircle(show);
        }
    }

    protected void attachViewModelToBaseActivityLoadingState(BaseViewModel viewModel) {
        if(viewGroupInitialized()) {
            getBaseActivity().attachViewModelToLoadingState(viewModel);
        }
    }

    private boolean viewGroupInitialized() {
        if(container == null) {
            Timber.e("Unable to find base view group. Make sure to attach the " +
                    "view group in the onCreateView function of your fragment.");
            return false;
        } else {
            return true;
        }
    }

    public void addRequiredTextListener(TextInputEditText text, TextInputLayout textInputLayout) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The error updates only on changes, so a field that starts empty shows no error
                // until text is typed and then deleted.
                if(charSequence.length() > 0) {
                    textInputLayout.setError(null);
                } else {
                    textInputLayout.setError(getString(R.string.required));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    protected void displaySnoozeBannerIfSnoozed(SnoozeType snoozeType, SnoozeWarningBinding binding) {
        // Setting GONE when not snoozed keeps the banner from taking space.
        if(snoozeType.isSnoozed()) {
            binding.snoozeParent.setVisibility(View.VISIBLE);
            binding.snoozeWarningText.setText(snoozeType.getDisplayText());
        } else {
            binding.snoozeParent.setVisibility(View.GONE);
        }
    }

}

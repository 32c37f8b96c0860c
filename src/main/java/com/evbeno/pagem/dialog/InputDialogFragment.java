/*
 * Extends the base dialog with a text field set up from a DialogInput. The base onCreateDialog
 * runs first, which creates the binding and hides the field, and only then is the field shown and
 * configured. getUserInput reads the field's current text and needs the dialog to have been
 * created.
 */
package com.evbeno.pagem.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InputDialogFragment extends BaseDialogFragment {

    private DialogInput input;

    /** For the framework, which re-creates a shown dialog, without its content, after a restart. */
    public InputDialogFragment() {
        this(null, null, new DialogInput(null));
    }

    public InputDialogFragment(String title, String message, DialogInput input) {
        super(title, message);
        this.input = input;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        createInputFields();
        return dialog;
    }

    private void createInputFields() {
        binding.input.setVisibility(View.VISIBLE);
        binding.input.setText(input.initial);
        binding.inputLayout.setHint(input.hint);

        // A maxLength of zero or less adds no filter, so input is unlimited; with 100, the 101st
        // character is blocked.
        if(input.maxLength > 0) {
            binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(input.maxLength)});
        }

        if(input.showLength) {
            binding.inputLayout.setCounterEnabled(true);
            binding.inputLayout.setCounterMaxLength(input.maxLength);
        }
    }

    public String getUserInput() {
        return binding.input.getText().toString();
    }
}

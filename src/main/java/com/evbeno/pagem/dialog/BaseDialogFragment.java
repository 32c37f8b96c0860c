/*
 * Shows a dialog fragment built from an inflated generic layout: onCreateDialog inflates the
 * binding, wraps its root in an AlertDialog and fills in the title and message, and the add-button
 * methods then wire the layout's own buttons. The binding and dialog are created only in
 * onCreateDialog, so the button methods and hide need it to have run first. Each wired button runs
 * its listener and then dismisses the dialog.
 */
package com.evbeno.pagem.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evbeno.pagem.databinding.GenericDialogBinding;
import com.evbeno.pagem.fragments.DialogClickListener;

public class BaseDialogFragment extends DialogFragment {
    protected final String title;
    protected final String message;
    protected GenericDialogBinding binding;
    protected AlertDialog currentDialog;

    /** For the framework, which re-creates a shown dialog, without its content, after a restart. */
    public BaseDialogFragment() {
        this(null, null);
    }

    public BaseDialogFragment(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, the dialog has lost its content and buttons, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = GenericDialogBinding.inflate(LayoutInflater.from(getContext()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        currentDialog = builder.create();
        setViewFromData();
        return currentDialog;
    }

    protected void setViewFromData() {
        // The shared layout holds an input field that only subclasses use, so it starts hidden;
        // InputDialogFragment makes it visible again after this runs.
        binding.input.setVisibility(View.GONE);
        binding.title.setText(title);
        displayOrHideMessage();
    }



    public void addPositiveButton(String text, DialogClickListener listener) {
        setButtonTextAndActionFromData(binding.positiveButton, text, listener);
    }

    public void addNeutralButton(String text, DialogClickListener listener) {
        setButtonTextAndActionFromData(binding.neutralButton, text, listener);
    }

    public void addNegativeButton(String text, DialogClickListener listener) {
        setButtonTextAndActionFromData(binding.negativeButton, text, listener);
    }

    private void displayOrHideMessage() {
        // A null message removes the view entirely (GONE), so no blank line is left, while the
        // title is set even when null.
        if(message == null) {
            binding.message.setVisibility(View.GONE);
        } else {
            binding.message.setText(message);
        }
    }

    public void hide() {
        currentDialog.dismiss();
    }

    private void setButtonTextAndActionFromData(Button button, String text, DialogClickListener listener) {
        // A null text hides the button as INVISIBLE rather than GONE, so it keeps its place in the
        // layout and the other buttons do not shift.
        if(text == null) {
            button.setVisibility(View.INVISIBLE);
            return;
        }

        button.setText(text);
        button.setOnClickListener(view -> {
            listener.onClick();
            hide();
        });
    }
}

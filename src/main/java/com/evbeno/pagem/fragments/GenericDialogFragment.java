package com.evbeno.pagem.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.evbeno.pagem.R;
import com.evbeno.pagem.databinding.GenericDialogBinding;
import com.evbeno.pagem.enums.GroupPageType;

/**
 * Every setter must run before the dialog is created, because onCreateDialog reads these fields
 * once to build the view. Later changes do not reach a dialog that is already showing.
 */
public class GenericDialogFragment extends DialogFragment {

    private GenericDialogBinding binding;
    private AlertDialog alertDialog;

    // Content Items
    private String title = null;
    private String message = null;
    private Spannable spannableMessage = null;

    // Positive Button Items
    private String positiveText = null;
    private DialogClickListener positiveDialogClickListener = null;

    // Negative Button Items
    private String negativeText = null;
    private DialogClickListener negativeDialogClickListener = null;

    // Neutral Button Items
    private String neutralText = null;
    private DialogClickListener neutralDialogClickListener = null;

    // Configuration Items
    private boolean inputActive = false;
    private String inputHint = "";
    private String defaultInputString = "";
    private int inputLength = 0;
    private boolean showCounter = false;
    private GroupPageType groupPageType = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, after a rotation for example, the dialog has lost its content
        // and callbacks, so it closes instead of showing empty.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding has to exist before createView, which writes every configured value into it.
        binding = GenericDialogBinding.inflate(getLayoutInflater());

        createView();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        // The button listeners read alertDialog only when clicked, so assigning it after
        // createView is enough for them to dismiss it.
        alertDialog = builder.create();

        return alertDialog;
    }

    /**
     * Applies configurations to the view
     */
    private void createView(){
        Log.d("GenericDialogFragment", "createView: VIEW CREATED");
        binding.title.setText(this.title);

        // Setup the page type label and information icon
        if (groupPageType != null){
            binding.pageType.setText(groupPageType.toString());
            binding.pageTypeContainer.setVisibility(View.VISIBLE);
            setupHelpButton();
        }

        setupMessage();
        setupInput();
        setupNegativeButton();
        setupNeutralButton();
        setupPositiveButton();

        // The message area stays visible while an input is active, even if there is no message
        // text.
        if(message == null && !inputActive && spannableMessage == null) {
            binding.messageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Display and configure the context help icon. Invokes a new dialog that displays help information
     */
    private void setupHelpButton(){
        binding.infoButton.setVisibility(View.VISIBLE);
        // The nested dialog is owned by this fragment's child manager, so it belongs to this dialog.
        binding.infoButton.setOnClickListener(view -> {
            GenericDialogFragment dialogFragment = new GenericDialogFragment();
            dialogFragment.setTitle("Page Type Information");
            dialogFragment.setSpannableMessage(new SpannableString(Html.fromHtml("<u>Hunting Pages</u><br>Group members are paged in order of priority until one member acknowledges.<br><br><u>Broadcast Pages</u><br>All group members are paged at the same time.", Html.FROM_HTML_MODE_LEGACY)));
            // A null callback leaves the neutral button just dismissing the help dialog.
            dialogFragment.setNeutralButton(getString(R.string.okay_button), null);
            dialogFragment.show(getChildFragmentManager(), null);
        });
    }

    /**
     * Try to set up the negative button. If no text is set, hide the button.
     */
    private void setupNegativeButton(){
        if (negativeText != null){
            binding.negativeButton.setText(negativeText);
            binding.negativeButton.setOnClickListener(view -> {
                // The callback runs before dismiss, so it can still read the input through
                // getDialogInputAsString.
                if (negativeDialogClickListener != null) this.negativeDialogClickListener.onClick();
                alertDialog.dismiss();
            });
        }
        else{
            // INVISIBLE keeps the button's space in the layout, so the other buttons do not shift
            // position.
            binding.negativeButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Try to set up the neutral button. If no text is set, hide the button.
     */
    private void setupNeutralButton(){
        if (neutralText != null){
            binding.neutralButton.setText(neutralText);
            binding.neutralButton.setOnClickListener(view -> {
                if (neutralDialogClickListener != null) this.neutralDialogClickListener.onClick();
                alertDialog.dismiss();
            });
        }
        else{
            binding.neutralButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Try to set up the positive button. If no text is set, hide the button.
     */
    private void setupPositiveButton(){
        if (positiveText != null){
            binding.positiveButton.setText(positiveText);
            binding.positiveButton.setOnClickListener(view -> {
                if (positiveDialogClickListener != null) this.positiveDialogClickListener.onClick();
                alertDialog.dismiss();
            });
        }
        else{
            binding.positiveButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Configure the input if specified
     */
    private void setupInput(){
        if (inputActive){
            binding.input.setVisibility(View.VISIBLE);
            // defaultInputString is empty unless setInputActiveWithDefault supplied one.
            binding.input.setText(defaultInputString);
            binding.inputLayout.setHint(inputHint);

            // A limit of zero or less adds no length filter, so input length is unbounded.
            if (inputLength > 0) {
                binding.input.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(inputLength)});
            }

            if (showCounter){
                binding.inputLayout.setCounterEnabled(true);
                // The counter maximum is the same inputLength, so a counter needs setMaxLength
                // with a positive value.
                binding.inputLayout.setCounterMaxLength(inputLength);
            }
        }
        else{
            binding.input.setVisibility(View.GONE);
        }
    }

    /**
     * Try to set up the message field. If no message is set, hide the text view.
     */
    private void setupMessage(){
        // A plain message wins when both kinds are set, and the spannable one is then ignored.
        if (message != null){
            binding.message.setText(this.message);
        }
        else if (spannableMessage != null){
            binding.message.setText(spannableMessage);
        }
        else{
            binding.message.setVisibility(View.GONE);
        }
    }

    /**
     * Populate an action button that allows state from the class this dialog was opened from
     * to be modified. The label of the button is specified in "text". The callback can be used
     * to modify the class state.
     * @param text Label for the button
     * @param callback Click listener for the action button to execute on click
     */
    public void setPositiveButton(String text, DialogClickListener callback){
        this.positiveText = text;
        this.positiveDialogClickListener = callback;
    }

    /**
     * Populate an action button that allows state from the class this dialog was opened from
     * to be modified. The label of the button is specified in "text". The callback can be used
     * to modify the class state.
     * @param text Label for the button
     * @param callback Click listener for the action button to execute on click
     */
    public void setNegativeButton(String text, DialogClickListener callback){
        this.negativeText = text;
        this.negativeDialogClickListener = callback;
    }

    /**
     * Optionally set the neutral button text. Clicking this runs the callback, if any,
     * and closes the dialog.
     * @param text Title for the button, if null the button will be hidden.
     * @param callback Click listener for the button, may be null
     */
    public void setNeutralButton(String text, DialogClickListener callback) {
        this.neutralText = text;
        this.neutralDialogClickListener = callback;
    }

    /**
     * Set the title for this dialog.
     * @param title Dialog title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Summary text for this dialog. "message" can be null to hide the content.
     * @param message Dialog message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Set the message using a SpannableString
     * @param spannableMessage The new message
     */
    public void setSpannableMessage(Spannable spannableMessage){
        this.spannableMessage = spannableMessage;
    }

    /**
     * Signal that an input field should be populated to the dialog activity. The default
     * string will be empty
     *
     * @param hint Input field hint title.
     */
    public void setInputActive(String hint) {
        // The hint is shown as given, and the default text stays whatever was last set, empty
        // unless set otherwise.
        this.inputHint = hint;
        this.inputActive = true;
    }

    /**
     * Signal that an input field should be populated with the specified default to the dialog
     * activity.
     *
     * @param defaultInputString Default string to populate the input with
     * @param hint               Input field hint title.
     */
    public void setInputActiveWithDefault(String defaultInputString, String hint) {
        this.defaultInputString = defaultInputString;
        this.inputHint = hint;
        this.inputActive = true;
    }

    /**
     * Set the maximum character limit on the dialog input, and optionally set if it should
     * be displayed or not.
     * @param maxLength Max number of characters allowed
     * @param showCounter Whether to display or not display a character counter
     */
    public void setMaxLength(int maxLength, boolean showCounter){
        // These only take effect if an input is also activated.
        this.inputLength = maxLength;
        this.showCounter = showCounter;
    }

    /**
     * Return the TextInputEditText
     */
    public TextInputEditText getDialogInput() {
        // Returns null until onCreateDialog has built the binding.
        return this.binding.input;
    }

    /**
     * Return the text inside the input in string form.
     */
    public String getDialogInputAsString(){
        // Call only after the dialog is created. The text reflects whatever the user typed at the
        // time of the call.
        return this.binding.input.getText().toString();
    }

    /**
     * Set the dialog to display the given group page type.
     * @param pageType Page type to display
     */
    public void setPageType(GroupPageType pageType){
        groupPageType = pageType;
    }
}

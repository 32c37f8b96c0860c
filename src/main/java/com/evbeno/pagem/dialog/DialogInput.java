/*
 * Holds the settings for the text field of an input dialog; the one-argument form starts empty,
 * caps input at 100 characters and shows no counter.
 */
package com.evbeno.pagem.dialog;

public class DialogInput {
    final String initial;
    final String hint;
    final int maxLength;
    final boolean showLength;

    public DialogInput(String hint) {
        this.initial = "";
        this.hint = hint;
        this.maxLength = 100;
        this.showLength = false;
    }

    public DialogInput(String initial, String hint, int maxLength, boolean showLength) {
        this.initial = initial;
        this.hint = hint;
        this.maxLength = maxLength;
        this.showLength = showLength;
    }
}

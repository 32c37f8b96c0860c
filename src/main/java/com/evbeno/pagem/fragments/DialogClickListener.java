/*
 * Callback that a dialog button runs before the dialog is dismissed.
 */
package com.evbeno.pagem.fragments;

public interface DialogClickListener {
    void onClick();
}

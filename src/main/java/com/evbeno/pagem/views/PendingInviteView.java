/*
 * Builds an account-alert row announcing an invite from the given sender name, with a delete
 * button and a green checkmark button whose click handlers the caller supplies.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.evbeno.pagem.R;

public class PendingInviteView extends AccountAlertView {

    public PendingInviteView(Context context, String fromName, View.OnClickListener button1listener, View.OnClickListener button2listener) {
        super(context);
        setAlertIcon(R.drawable.ic_person_black_24dp, R.color.colorGreenAccent);

        setMessage(getResources().getString(R.string.account_alerts_pending_invite, fromName));
        setButton1(R.drawable.ic_delete_black_24dp,button1listener);
        setButton2(R.drawable.ic_checkmark,button2listener);
        // Tints the second button's checkmark with the same green as the alert icon, resolved with
        // no theme.
        button2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGreenAccent, null)));
    }
}

/*
 * Inflates the business_invite_view layout into this RelativeLayout and adds no behavior of its
 * own.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.widget.RelativeLayout;

import com.evbeno.pagem.R;

public class BusinessInviteView extends RelativeLayout {

    public BusinessInviteView(Context context) {
        super(context);
        inflate(getContext(), R.layout.business_invite_view,this);

    }
}

/*
 * Shows a message banner that slides in from the bottom over a tinted background, then slides out
 * again after LENGTH milliseconds. Each setMessageAndColor call starts the show and schedules
 * slideOut.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbeno.pagem.R;

public class PopupView extends ConstraintLayout {

    /**
     * Delay in milliseconds before the popup hides itself; it is read when each popup is
     * scheduled.
     */
    public static int LENGTH = 3000;

    protected TextView popup_textview;


    public PopupView(Context context) {
        super(context);
        inflate(context, R.layout.popup_view,this);


        popup_textview = findViewById(R.id.popup_textview);

    }

    public void setMessageAndColor(String msg, int bg_color) {
        popup_textview.setText(msg);
        // bg_color is a color resource id, not a packed color value.
        popup_textview.getBackground().setTint(getResources().getColor(bg_color, null));
        invalidate();
            requestLayout();

        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        setVisibility(VISIBLE);

        // The no-argument Handler posts to the calling thread's looper.
        new Handler().postDelayed(this::slideOut,LENGTH);

    }

    public void slideOut() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom));
        setVisibility(GONE);
    }

}

/*
 * Builds an alert banner from the account_alert_view layout, with an icon, a message and two icon
 * buttons inside an inner layout whose background can be changed. The constructor inflates the
 * layout and caches the child views. The protected setters then configure those cached views, so
 * they only work after construction. The public setters swap a cached reference without adding the
 * new view to the layout, and later protected calls act on whichever view the field then holds.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbeno.pagem.R;

public class AccountAlertView extends LinearLayout {
    protected LinearLayout layout;
    protected ImageView alertIcon;
    protected TextView alertMessage;
    protected ImageView button1;
    protected ImageView button2;

    public AccountAlertView(Context context) {
        super(context);
        // Inflating into this view must come before the findViewById calls below, because they
        // search the newly added children.
        inflate(context,R.layout.account_alert_view, this);
        layout=findViewById(R.id.account_alert);
        alertIcon=findViewById(R.id.account_alert_icon);
        alertMessage=findViewById(R.id.account_alert_text);
        button1=findViewById(R.id.account_alert_button1);
        button2=findViewById(R.id.account_alert_button2);


    }

    protected void setAlertIcon(int iconResource,int colorResource){
        alertIcon.setImageResource(iconResource);
        // The color is resolved with no theme and wrapped as a single-state list, so the icon gets
        // that one tint in every state.
        alertIcon.setImageTintList(
                ColorStateList.valueOf(getResources().getColor(colorResource, null)));
    }

    protected void setButton1(int iconResource,OnClickListener onClickListener){
        button1.setImageResource(iconResource);
        button1.setOnClickListener(onClickListener);
    }

    protected void setButton2(int iconResource,OnClickListener onClickListener){
        button2.setImageResource(iconResource);
        button2.setOnClickListener(onClickListener);
    }

    protected void hideButton1(){
        // GONE takes the button out of layout, so the row reclaims its space instead of leaving a
        // gap.
        button1.setVisibility(GONE);
    }

    protected  void hideButton2(){
        button2.setVisibility(GONE);
    }

    /**
     * drawableResource is passed to getDrawable, so it must be a drawable resource id, not a color.
     */
    protected void setBackground(int drawableResource){
        layout.setBackground(getResources().getDrawable(drawableResource,null));
    }

    protected void setMessage(String message){
        alertMessage.setText(message);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public ImageView getAlertIcon() {
        return alertIcon;
    }

    public void setAlertIcon(ImageView alertIcon) {
        this.alertIcon = alertIcon;
    }

    public ImageView getButton1() {
        return button1;
    }

    public void setButton1(ImageView button1) {
        this.button1 = button1;
    }

    public ImageView getButton2() {
        return button2;
    }

    public void setButton2(ImageView button2) {
        this.button2 = button2;
    }

    public TextView getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(TextView alertMessage) {
        this.alertMessage = alertMessage;
    }
}

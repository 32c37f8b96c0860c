/*
 * Renders one entry of a message event as a left- or right-aligned bubble whose icon, tint,
 * padding, headline and body depend on the entry's type. The constructor does all the work. It
 * inflates one of two layouts by alignment and caches that layout's views. It then walks an
 * else-if chain over the entry types, so exactly one branch styles the views, or none does.
 * Headlines come from buildSpannableString, which joins up to four nullable parts, with names in
 * bold and action text smaller and italic. The click listener is used only by cancelable pecking
 * alerts, which pass their entry to it when tapped.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbeno.pagem.R;
import com.evbeno.pagem.adapters.MessageRecyclerViewAdapter;
import com.evbeno.pagem.beans.MessageEventEntryBean;

public class MessageEventEntryView extends ConstraintLayout {
    private ConstraintLayout entryLayout;
    private TextView combinedMessageBody;
    private TextView messageBodyTextView;
    private ImageView messageIcon;
    private LinearLayout entryContainer;

    public MessageEventEntryView(Context context,
                                 MessageEventEntryBean messageEventEntryBean,
                                 MessageRecyclerViewAdapter.CancelablePageClickListener cancelablePageClickListener) {
        super(context);


        // Any alignment other than LEFT takes the right-hand layout. The two layouts use different
        // ids, so each branch looks up its own set, and all later code uses only the cached
        // fields.
        if (messageEventEntryBean.getAlignment().equals(MessageEventEntryBean.Alignment.LEFT)) {
            inflate(context, R.layout.message_entry_left, this);
            entryLayout = findViewById(R.id.message_left_layout);
            combinedMessageBody = findViewById(R.id.message_left_combined_message);
            messageBodyTextView = findViewById(R.id.message_left_message);
            messageIcon = findViewById(R.id.message_left_image);
            entryContainer=findViewById(R.id.message_left_container);
        } else {
            inflate(context, R.layout.message_entry_right, this);
            entryLayout = findViewById(R.id.message_right_layout);
            combinedMessageBody = findViewById(R.id.message_right_combined_message);
            messageBodyTextView = findViewById(R.id.message_right_message);
            messageIcon = findViewById(R.id.message_right_image);
            entryContainer=findViewById(R.id.message_right_container);
        }



        // Each branch below sets only what its type needs; a type matched by no branch keeps
        // whatever icon, text and visibility the inflated layout provides.
        if (messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.ALERT)) {
            messageIcon.setImageResource(R.drawable.page_icon_white_lines);
            // Alerts show both parties in bold with the action between them.
            combinedMessageBody.setText(buildSpannableString(
                    messageEventEntryBean.getPagee1(),
                    messageEventEntryBean.getAction(),
                    messageEventEntryBean.getPagee2()),
                    TextView.BufferType.SPANNABLE);


            // An absent or empty note hides the body view entirely instead of leaving a blank
            // line.
            if(messageEventEntryBean.getMessage()!=null && !messageEventEntryBean.getMessage().isEmpty())
                messageBodyTextView.setText(
                        messageEventEntryBean.getMessage());
            else
                messageBodyTextView.setVisibility(GONE);

        } else if (messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.CANCELED_ALERT)) {
            // Canceled alerts reuse the grey busy icon and show only the first name in bold.
            messageIcon.setImageResource(R.drawable.ic_busy_black_24dp);
            messageIcon.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorGrey, null)));
            combinedMessageBody.setText(
                    buildSpannableString(messageEventEntryBean.getPagee1(), null, null),
                    TextView.BufferType.SPANNABLE);
            if(messageEventEntryBean.getMessage()!=null && !messageEventEntryBean.getMessage().isEmpty())
                messageBodyTextView.setText(
                        messageEventEntryBean.getMessage());
            else
                messageBodyTextView.setVisibility(GONE);



        } else if (messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.ACKNOWLEDGEMENT)) {
            messageIcon.setImageResource(R.drawable.ic_mood_black_24dp);
            messageIcon.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorGreenAccent, null)));
            combinedMessageBody.setText(
                    buildSpannableString(messageEventEntryBean.getPagee1(), null, null),
                    TextView.BufferType.SPANNABLE);
            // Unlike alerts, this branch leaves the body view visible whatever the message holds.
            messageBodyTextView.setText(
                    messageEventEntryBean.getMessage());


        } else if (messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.REJECTION) ||
                messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.BUSY)) {
            // Rejections and busy replies share one look: a grey busy icon, the first name in bold
            // and the message as the body.
            messageIcon.setImageResource(R.drawable.ic_busy_black_24dp);
            messageIcon.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorGrey, null)));
            combinedMessageBody.setText(
                    buildSpannableString(messageEventEntryBean.getPagee1(), null, null),
                    TextView.BufferType.SPANNABLE);
            messageBodyTextView.setText(
                    messageEventEntryBean.getMessage());


        }
        else if(messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.PECKING_ALERT)
                || messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.CANCELABLE_PECKING_ALERT)){
            // Integer halving shrinks the vertical padding of this whole entry, so 15 px becomes
            // 7.
            setPadding(getPaddingLeft(),getPaddingTop()/2,getPaddingRight(),getPaddingBottom()/2);
            if(messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.CANCELABLE_PECKING_ALERT)) {
                // Only the cancelable variant becomes clickable. The whole entry passes its own
                // bean to the listener and shows an off-white cancel icon.
                setOnClickListener(view -> cancelablePageClickListener.onClick(messageEventEntryBean));
                messageIcon.setImageResource(R.drawable.ic_cancel_circle2);
                messageIcon.setImageTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.colorOffWhite, null)));
            }
            else{
                messageIcon.setVisibility(GONE);
            }
            // Fully transparent, which removes the container's background.
            entryContainer.setBackgroundColor(Color.TRANSPARENT);
            // Top and bottom container padding drop to zero while the sides are kept, so together
            // with the transparent background only the text line remains.
            entryContainer.setPadding(entryContainer.getPaddingLeft(),
                    0,
                    entryContainer.getPaddingRight(),
                    0);

            // The first name is null here, so the headline starts at the action, for example
            // "paged Two" with only the target in bold.
            combinedMessageBody.setText(
                    buildSpannableString(null, messageEventEntryBean.getAction(), messageEventEntryBean.getPagee2()),
                    TextView.BufferType.SPANNABLE);
            messageBodyTextView.setVisibility(GONE);
        }
        else if(messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.INDIVIDUAL_MISSED_PAGE) ||
                messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.SNOOZED)||
                messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.APP_NOT_INSTALLED)){
            messageIcon.setImageResource(R.drawable.ic_phone_missed_black_24dp);
            messageIcon.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorWhite, null)));
            combinedMessageBody.setText(
                    buildSpannableString(messageEventEntryBean.getPagee1(), null, null),
                    TextView.BufferType.SPANNABLE);
            messageBodyTextView.setText(
                    messageEventEntryBean.getMessage());
        }
        else if(messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.GROUP_MISSED_PAGE)){
            // Group missed pages use the same halved padding and transparent container, with a
            // primary-tinted icon and the action alone as the headline.
            setPadding(getPaddingLeft(),getPaddingTop()/2,getPaddingRight(),getPaddingBottom()/2);

            messageIcon.setImageResource(R.drawable.ic_mood_bad_black_24dp);
            messageIcon.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary, null)));

            entryContainer.setBackgroundColor(Color.TRANSPARENT);
            combinedMessageBody.setText(
                    buildSpannableString(null, messageEventEntryBean.getAction(), null),
                    TextView.BufferType.SPANNABLE);
            messageBodyTextView.setVisibility(GONE);
        }
        else if(messageEventEntryBean.getEntryType().equals(MessageEventEntryBean.EntryType.ACCOUNT_INFO_UPDATE)){
            // Account info updates show only the action text, with no icon, no body and no
            // container background.
            setPadding(getPaddingLeft(),getPaddingTop()/2,getPaddingRight(),getPaddingBottom()/2);
            messageIcon.setVisibility(GONE);
            entryContainer.setBackgroundColor(Color.TRANSPARENT);
            combinedMessageBody.setText(
                    buildSpannableString(
                            null, messageEventEntryBean.getAction(), null),
                    TextView.BufferType.SPANNABLE);
            messageBodyTextView.setVisibility(GONE);
        }
        else if (MessageEventEntryBean.EntryType.isAccountUpdate(messageEventEntryBean.getEntryType())){
            // This clears the inner layout's padding on every side, unlike the halving above,
            // which acts on this view itself.
            entryLayout.setPadding(0,0,0,0);
            entryContainer.setBackgroundColor(Color.TRANSPARENT);
            combinedMessageBody.setText(
                    buildSpannableString(
                            messageEventEntryBean.getPagee1(),
                            messageEventEntryBean.getAction(),
                            messageEventEntryBean.getPagee2(),
                            messageEventEntryBean.getInviteLinkExtra()),
                    TextView.BufferType.SPANNABLE);
            messageBodyTextView.setVisibility(GONE);
            messageIcon.setVisibility(GONE);
            messageIcon.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorWhite, null)));
        }
    }


    /**
     * Three-part form for headlines with no trailing extra; it passes null as the fourth part.
     */
    private SpannableStringBuilder buildSpannableString(String string1,String string2, String string3){
        return buildSpannableString(string1, string2, string3, null);
    }

    /**
     * Each non-null part is appended in order and styled by its own span, and null parts are
     * skipped, so all-null input gives an empty builder. Tracing "One", "paged", "Two": "One" is
     * bold over 0 to 3, " paged " is italic at 0.9 size over 3 to 10, and "Two" is bold over 10 to
     * 13, reading "One paged Two".
     */
    private SpannableStringBuilder buildSpannableString(String string1,
                                                        String string2,
                                                        String string3,
                                                        String string4) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int startIndex;
        if (string1 != null) {
            spannableStringBuilder.append(string1);
            // The span covers exactly the appended name, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // added later at either edge out of it.
            spannableStringBuilder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    string1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (string2 != null) {
            startIndex = spannableStringBuilder.length();
            // Spacing depends on the neighbouring parts. Alone, the action gets no spaces. With
            // only a following name it gets a trailing space ("paged Two"). After a first name it
            // gets a space on both sides, so a first name with no third part leaves a trailing
            // space.
            if (string1 == null && string3 == null)
                spannableStringBuilder.append(string2);
            else if (string1 == null)
                spannableStringBuilder.append(string2 + " ");
            else
                spannableStringBuilder.append(" " + string2 + " ");
            // The size span and the italic span share one range, which includes the added spaces.
            spannableStringBuilder.setSpan(
                    new RelativeSizeSpan(.9f),
                    startIndex,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(
                    new StyleSpan(Typeface.ITALIC),
                    startIndex,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (string3 != null) {
            startIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(string3);
            spannableStringBuilder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    startIndex,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (string4 != null) {
            startIndex = spannableStringBuilder.length();
            // The extra part always gets a leading space, even when it is the only non-null part,
            // and it stays italic at normal size.
            spannableStringBuilder.append(" "+string4);
            spannableStringBuilder.setSpan(
                    new StyleSpan(Typeface.ITALIC),
                    startIndex,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }



        return spannableStringBuilder;
    }


}

/*
 * Shows one message event: its date at the top and, below it, one MessageEventEntryView per entry.
 * The constructor only inflates the layout. populateView fills it and can be called again on the
 * same view, since it clears the previous entries first.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbeno.pagem.R;
import com.evbeno.pagem.adapters.MessageRecyclerViewAdapter;
import com.evbeno.pagem.beans.MessageEventBean;
import com.evbeno.pagem.beans.MessageEventEntryBean;

public class MessageEventView extends ConstraintLayout {

    public MessageEventView(Context context) {
        super(context);
        inflate(context, R.layout.message_event_view, this);
    }

    public void populateView(MessageEventBean messageEventBean, MessageRecyclerViewAdapter.CancelablePageClickListener cancelablePageClickListener) {
        TextView eventDateTextView = findViewById(R.id.message_event_date);
        // The date is shown in its toString form, so its format is that class's default.
        eventDateTextView.setText(messageEventBean.getEventDate().toString());

        LinearLayout messageEventsLayout = findViewById(R.id.message_events_layout);
        // Without this clearing, rebinding the view to another event would append the new entries
        // after the old ones.
        messageEventsLayout.removeAllViews();

        for (MessageEventEntryBean messageEventEntryBean : messageEventBean.getMessageEventEntryBeans()) {
            MessageEventEntryView messageEventEntryView =
                    new MessageEventEntryView(getContext(), messageEventEntryBean, cancelablePageClickListener);
            messageEventEntryView.setLayoutParams(
                    new ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // Entries are added in list order, each one full width and as tall as its content.
            messageEventsLayout.addView(messageEventEntryView);
        }
    }
}

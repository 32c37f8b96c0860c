/*
 * Holds a growing list of message events and shows each one in a MessageEventView. syncDataset
 * replaces the whole list for a first or forced load, while addAdditionalItemsToDataset appends a
 * page and reports only the inserted range. Each bound view also receives the
 * CancelablePageClickListener to use for its entries.
 */
package com.evbeno.pagem.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.beans.MessageEventBean;
import com.evbeno.pagem.beans.MessageEventEntryBean;
import com.evbeno.pagem.views.MessageEventView;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclerViewAdapter extends RecyclerView.Adapter<MessageRecyclerViewAdapter.MessageEventViewHolder> {

    public interface CancelablePageClickListener {
        void onClick(MessageEventEntryBean messageEventEntryBean);
    }

    public class MessageEventViewHolder extends RecyclerView.ViewHolder {
        private MessageEventView messageEventView;
        public MessageEventViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always builds a MessageEventView.
            messageEventView = (MessageEventView) itemView;
        }
    }

    private List<MessageEventBean> messageEvents;
    private CancelablePageClickListener cancelablePageClickListener;

    public MessageRecyclerViewAdapter(CancelablePageClickListener cancelablePageClickListener) {
        messageEvents = new ArrayList<>();
        this.cancelablePageClickListener = cancelablePageClickListener;
    }

    /**
     * Replace the contents of the dataset in the adapter with what is in dataset param
     * Use for initial load or forced reload
     * @param dataset
     */
    public void syncDataset(List<MessageEventBean> dataset) {
        // Copies into the adapter's own list, so the caller may reuse its list afterwards; dataset
        // must not be null.
        messageEvents.clear();
        messageEvents.addAll(dataset);
        notifyDataSetChanged();
    }

    /**
     * Add additional messageEvents from the dataset param to the current dataset
     * Use during pagination
     * @param additionalEvents
     */
    public void addAdditionalItemsToDataset(List<MessageEventBean> additionalEvents) {
        // Example: with 20 events shown and 10 added, prevSize is 20 and additionalSize is 10, so
        // positions 20 to 29 are reported as inserted and the first 20 rows are not rebound. The
        // size must be read before addAll, since afterwards it would already include the new
        // events.
        int prevSize = messageEvents.size();
        int additionalSize = additionalEvents.size();
        messageEvents.addAll(additionalEvents);
        notifyItemRangeInserted(prevSize, additionalSize);
    }

    @NonNull
    @Override
    public MessageEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageEventView messageEventView = new MessageEventView(parent.getContext());
        return new MessageEventViewHolder(messageEventView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageEventViewHolder holder, int position) {
        MessageEventBean messageEventBean = messageEvents.get(position);
        holder.messageEventView.populateView(messageEventBean, cancelablePageClickListener);
    }

    @Override
    public int getItemCount() {
        return messageEvents.size();
    }

}

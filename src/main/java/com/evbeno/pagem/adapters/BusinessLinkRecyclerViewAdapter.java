/*
 * Lists businesses as tappable buttons, each titled with its pagee name, and hands the tapped
 * entry to the SelectBusiness callback. The adapter reads the list passed to the constructor
 * directly and has no method to replace it.
 */
package com.evbeno.pagem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.R;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.views.MoreButton;

import java.util.List;

public class BusinessLinkRecyclerViewAdapter extends RecyclerView.Adapter<BusinessLinkRecyclerViewAdapter.BusinessLinkViewHolder> {
    /**
     * The caller's list, held without copying; its size drives getItemCount.
     */
    private List<PageeDirectoryEntryBean> businesses;
    private final SelectBusiness listener;

    public interface SelectBusiness {
        void select(PageeDirectoryEntryBean businessPlaceholder);
    }

    public BusinessLinkRecyclerViewAdapter(List<PageeDirectoryEntryBean> businesses, SelectBusiness listener) {
        this.businesses = businesses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BusinessLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflatedView = inflater.inflate(R.layout.business_link_row, parent,
                false);
        return new BusinessLinkViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessLinkViewHolder holder, int position) {
        PageeDirectoryEntryBean businessPlaceholder = businesses.get(position);
        holder.businessButton.setTitle(businessPlaceholder.getPageeName());
        // The bean, not the position, is captured, so the callback gets the entry this row showed
        // when it was bound.
        holder.businessButton.setOnClickListener(view -> listener.select(businessPlaceholder));
    }

    @Override
    public int getItemCount() {
        return businesses.size();
    }

    public static class BusinessLinkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by id in business_link_row. The view with that id is expected to be a MoreButton,
         * or the assignment fails with a cast error.
         */
        MoreButton businessButton;

        public BusinessLinkViewHolder(View view) {
            super(view);
            businessButton = view.findViewById(R.id.business_link_row);
        }
    }
}

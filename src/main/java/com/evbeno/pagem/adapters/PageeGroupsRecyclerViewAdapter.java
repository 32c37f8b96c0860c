/*
 * Shows a list of directory entries, one PageeGroupEntryView each, initialized from the entry at
 * that position. syncDataset copies a new list into the adapter's own list and redraws everything;
 * this adapter sets no click handlers.
 */
package com.evbeno.pagem.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.views.PageeGroupEntryView;

import java.util.ArrayList;
import java.util.List;

public class PageeGroupsRecyclerViewAdapter extends RecyclerView.Adapter<PageeGroupsRecyclerViewAdapter.PageeGroupEntryViewHolder> {
    /**
     * Starts empty and is changed only by syncDataset, which fills it in place, so this field
     * keeps pointing at the same list object.
     */
    private List<PageeDirectoryEntryBean> pageeDirectoryEntryBeans;

    public PageeGroupsRecyclerViewAdapter() {
        this.pageeDirectoryEntryBeans = new ArrayList<>();
    }

    public class PageeGroupEntryViewHolder extends RecyclerView.ViewHolder {
        private PageeGroupEntryView pageeGroupEntryView;

        public PageeGroupEntryViewHolder(PageeGroupEntryView pageeGroupEntryView) {
            super(pageeGroupEntryView);
            this.pageeGroupEntryView = pageeGroupEntryView;
        }

        public PageeGroupEntryView getPageeGroupEntryView() {
            return pageeGroupEntryView;
        }
    }

    @NonNull
    @Override
    public PageeGroupEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row view is built in code rather than inflated, using the parent's context.
        PageeGroupEntryView pageeGroupEntryView = new PageeGroupEntryView(parent.getContext());
        return new PageeGroupEntryViewHolder(pageeGroupEntryView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageeGroupEntryViewHolder holder, int position) {
        PageeDirectoryEntryBean pageeDirectoryEntryBean = pageeDirectoryEntryBeans.get(position);
        holder.getPageeGroupEntryView().initialize(pageeDirectoryEntryBean);
    }

    @Override
    public int getItemCount() {
        return pageeDirectoryEntryBeans.size();
    }

    public void syncDataset(List<PageeDirectoryEntryBean> pageeDirectoryEntryBeans) {
        // A null list is ignored, leaving the current rows in place and skipping the refresh.
        if(pageeDirectoryEntryBeans != null) {
            this.pageeDirectoryEntryBeans.clear();
            this.pageeDirectoryEntryBeans.addAll(pageeDirectoryEntryBeans);
            notifyDataSetChanged();
        }
    }
}

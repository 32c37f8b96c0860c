/*
 * Holds pagee search results as clickable rows and narrows them by name through getFilter. The
 * constructor makes two copies of the given entries: the full set that every filter run searches,
 * and the shown set that publishResults replaces. Each holder registers itself as its row's click
 * listener and reports the adapter position together with the entry held by the view.
 */
package com.evbeno.pagem.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.views.PageeSearchEntryView;

import java.util.ArrayList;
import java.util.List;

//Hold results of search as link to other pagees
public class PageeSearchRecyclerViewAdapter extends RecyclerView.Adapter<PageeSearchRecyclerViewAdapter.PageeSearchEntryViewHolder>
implements Filterable {
    private List<PageeDirectoryEntryBean> pageeDirectoryEntries;
    /**
     * Set only in the constructor, so every filter run searches the entries passed in there.
     */
    private List<PageeDirectoryEntryBean> pageeDirectoryEntriesUnfiltered;
    private OnSearchResultClickListener onSearchResultClickListener;

    public interface OnSearchResultClickListener {
        void onSearchResultClick(int position, PageeDirectoryEntryBean pageeDirectoryEntryBean);
    }

    public PageeSearchRecyclerViewAdapter(List<PageeDirectoryEntryBean> entries,
                                          OnSearchResultClickListener onSearchResultClickListener) {
        this.pageeDirectoryEntries = new ArrayList<>(entries);
        this.pageeDirectoryEntriesUnfiltered = new ArrayList<>(entries);
        this.onSearchResultClickListener = onSearchResultClickListener;
    }

    public static class PageeSearchEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final PageeSearchEntryView pageeSearchEntryView;
        private final OnSearchResultClickListener onSearchResultClickListener;

        public PageeSearchEntryViewHolder(View itemView, OnSearchResultClickListener onSearchResultClickListener) {
            super(itemView);
            pageeSearchEntryView = (PageeSearchEntryView) itemView;
            this.onSearchResultClickListener = onSearchResultClickListener;
            // Set once per holder at creation rather than on each bind, since the click reads the
            // position and entry at tap time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            PageeSearchEntryView view = (PageeSearchEntryView) v;
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the row's
            // position is pending after a data change, so the listener can receive -1.
            onSearchResultClickListener.onSearchResultClick(getAdapterPosition(), view.getPageeDirectoryEntryBean());
        }
    }

    @NonNull
    @Override
    public PageeSearchEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PageeSearchEntryView pageeSearchEntryView = new PageeSearchEntryView(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height makes each row span the list and be as tall
        // as its content, since a view built in code has no layout params of its own.
        pageeSearchEntryView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PageeSearchEntryViewHolder(
                pageeSearchEntryView, onSearchResultClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PageeSearchEntryViewHolder holder, int position) {
        PageeDirectoryEntryBean pageeDirectoryEntryBean = pageeDirectoryEntries.get(position);
        holder.pageeSearchEntryView.initialize(pageeDirectoryEntryBean);
    }

    @Override
    public int getItemCount() {
        return pageeDirectoryEntries.size();
    }

    private Filter pageeSearchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<PageeDirectoryEntryBean> filteredList = new ArrayList<>();

            // Empty or null text restores all entries. Blank text such as two spaces trims to an
            // empty pattern that every name contains, with the same result.
            if(constraint == null || constraint.toString().isEmpty()) {
                filteredList.addAll(pageeDirectoryEntriesUnfiltered);
            }
            else {
                // Example: typing "BOB " gives the pattern "bob", which keeps "Bobby" and "Jimbob"
                // and drops "Rob".
                String filteredPattern = constraint.toString().toLowerCase().trim();
                for(PageeDirectoryEntryBean pageeDirectoryEntryBean : pageeDirectoryEntriesUnfiltered) {
                    if(pageeDirectoryEntryBean.getPageeName().toLowerCase().contains(filteredPattern)) {
                        filteredList.add(pageeDirectoryEntryBean);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. Clearing and refilling keeps the same list object that
            // onBindViewHolder and getItemCount read.
            pageeDirectoryEntries.clear();
            pageeDirectoryEntries.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return pageeSearchFilter;
    }
}

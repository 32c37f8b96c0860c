/*
 * Shows pagee directory entries that can be narrowed by a name search, with three tap targets per
 * row. syncDataset stores a copy of the full list and runs the search filter with the given text.
 * The filter builds the matching list off the main thread, and publishResults then copies it into
 * the displayed list and refreshes. Binding fills a PageeDirectoryEntryView and wires its page
 * button, name area and shared-with icon to the three listeners, each receiving the row's entry.
 */
package com.evbeno.pagem.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.views.PageeDirectoryEntryView;

import java.util.ArrayList;
import java.util.List;

public class PageeDirectoryEntryRecyclerViewAdapter extends RecyclerView.Adapter<PageeDirectoryEntryRecyclerViewAdapter.PageeDirectoryEntryViewHolder> implements Filterable {
    private final PageButtonClickListener pageButtonClickListener;
    private final PageeNameClickListener pageeNameClickListener;
    private final SharedByButtonClickListener sharedByButtonClickListener;

    public interface PageButtonClickListener {
        void onPageButtonClick(PageeDirectoryEntryBean pageeDirectoryEntryBean);
    }

    public interface PageeNameClickListener {
        void onPageeNameClick(PageeDirectoryEntryBean pageeDirectoryEntryBean);
    }

    public interface SharedByButtonClickListener {
        void onSharedByButtonClick(PageeDirectoryEntryBean pageeDirectoryEntryBean);
    }


    public static class PageeDirectoryEntryViewHolder extends RecyclerView.ViewHolder {
        private final PageeDirectoryEntryView pageeDirectoryEntryView;

        public PageeDirectoryEntryViewHolder(View itemView) {
            super(itemView);
            pageeDirectoryEntryView = (PageeDirectoryEntryView) itemView;
        }
    }

    /**
     * The list the rows are bound from. It is only altered in publishResults, which Filter runs on
     * the main thread.
     */
    private final List<PageeDirectoryEntryBean> pageeDirectoryEntryBeans = new ArrayList<>();
    /**
     * Only publishResults changes the displayed list. This list is the source every filter run
     * reads from; a sync puts a new list in its place, so a run still going reads the old one.
     */
    private volatile List<PageeDirectoryEntryBean> pageeDirectoryEntryBeansUnfiltered = new ArrayList<>();

    public PageeDirectoryEntryRecyclerViewAdapter(PageButtonClickListener pageButtonClickListener,
                                                  PageeNameClickListener pageeNameClickListener,
                                                  SharedByButtonClickListener sharedByButtonClickListener) {
        this.pageButtonClickListener = pageButtonClickListener;
        this.pageeNameClickListener = pageeNameClickListener;
        this.sharedByButtonClickListener = sharedByButtonClickListener;
    }

    /**
     * The display has not changed when this returns: Filter.filter queues the work, so
     * getItemCount keeps the old count until publishResults runs. A null or empty filterString
     * shows every entry.
     */
    public void syncDataset(List<PageeDirectoryEntryBean> dataset, String filterString) {
        this.pageeDirectoryEntryBeansUnfiltered = new ArrayList<>(dataset);

        //Now do the filtering
        pageeDirectoryEntrySearchFilter.filter(filterString);
    }

    @Override
    public Filter getFilter() {
        return pageeDirectoryEntrySearchFilter;
    }

    //This is to update on search
    private final Filter pageeDirectoryEntrySearchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<PageeDirectoryEntryBean> filteredList = new ArrayList<>();

            // The empty check uses the untrimmed text, so a blank string such as three spaces goes
            // to the other branch. There it trims to an empty pattern, and contains returns true
            // for every name, so all entries are kept.
            if(constraint == null || constraint.toString().isEmpty()) {
                filteredList.addAll(pageeDirectoryEntryBeansUnfiltered);
            }
            else {
                // Matching is a case-insensitive substring test: the pattern " Ali" becomes "ali"
                // and keeps both "Alice" and "Natalie".
                String filteredPattern = constraint.toString().toLowerCase().trim();
                for(PageeDirectoryEntryBean pageeDirectoryEntryBean : pageeDirectoryEntryBeansUnfiltered) {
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
            pageeDirectoryEntryBeans.clear();
            // The results are copied into the adapter's list rather than put in its place, so the
            // filter's list is not shared with the adapter.
            pageeDirectoryEntryBeans.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public PageeDirectoryEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PageeDirectoryEntryView pageeDirectoryEntryView = new PageeDirectoryEntryView(parent.getContext());
        return new PageeDirectoryEntryViewHolder(pageeDirectoryEntryView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageeDirectoryEntryViewHolder holder, int position) {
        PageeDirectoryEntryBean pageeDirectoryEntryBean = pageeDirectoryEntryBeans.get(position);
        holder.pageeDirectoryEntryView.populateView(pageeDirectoryEntryBean);

        // Each listener captures the entry bound now, so a tap reports the entry shown in this row
        // rather than looking up a position later.
        holder.pageeDirectoryEntryView.getPageButton().setOnClickListener(v ->
                pageButtonClickListener.onPageButtonClick(pageeDirectoryEntryBean));

        holder.pageeDirectoryEntryView.getPageeNameLayout().setOnClickListener(v ->
                pageeNameClickListener.onPageeNameClick(pageeDirectoryEntryBean));

        holder.pageeDirectoryEntryView.getSharedWithIcon().setOnClickListener(v -> {
            sharedByButtonClickListener.onSharedByButtonClick(pageeDirectoryEntryBean);
        });
    }

    @Override
    public int getItemCount() {
        return pageeDirectoryEntryBeans.size();
    }

}

/*
 * Shows a group's directory entries as GroupEntryView rows, each with a delete button and a
 * grabber handle. syncDataset copies a new list into the adapter's own list, and binding hands
 * each entry, plus the owner flag set through setOwner, to the row view. A delete tap sends the
 * row's entry to DeleteButtonListener, while pressing the grabber asks GrabberDragListener to
 * start dragging that holder. getPageeDirectoryEntryBeans exposes the live list so its order can
 * be read or changed.
 */
package com.evbeno.pagem.adapters;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.views.GroupEntryView;

import java.util.ArrayList;
import java.util.List;

public class GroupEntryRecyclerViewAdapter extends RecyclerView.Adapter<GroupEntryRecyclerViewAdapter.GroupEntryViewHolder> {

    private List<PageeDirectoryEntryBean> pageeDirectoryEntryBeans;
    private GrabberDragListener grabberDragListener;
    private DeleteButtonListener deleteButtonListener;
    /**
     * Starts false and is changed only by setOwner. A new value reaches rows only as they are
     * bound again.
     */
    private Boolean isOwner;
    private Long currentUserAccountId;

    public interface DeleteButtonListener {
        void onDeleteClick(PageeDirectoryEntryBean pageeDirectoryEntryBean);
    }

    public interface GrabberDragListener{
        void requestDrag(GroupEntryViewHolder groupEntryViewHolder);
    }

    public GroupEntryRecyclerViewAdapter(GrabberDragListener grabberDragListener, DeleteButtonListener
            deleteButtonListener) {
        this.grabberDragListener = grabberDragListener;
        this.deleteButtonListener = deleteButtonListener;
        this.pageeDirectoryEntryBeans = new ArrayList<>();
        this.isOwner = false;
    }

    public class GroupEntryViewHolder extends RecyclerView.ViewHolder {
        private GroupEntryView groupEntryView;

        public GroupEntryViewHolder(GroupEntryView groupEntryView) {
            super(groupEntryView);
            this.groupEntryView = groupEntryView;
        }

        public GroupEntryView getGroupEntryView() {
            return groupEntryView;
        }
    }

    @NonNull
    @Override
    public GroupEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupEntryView groupEntryView = new GroupEntryView(parent.getContext());
        return new GroupEntryViewHolder(groupEntryView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupEntryViewHolder holder, int position) {
        PageeDirectoryEntryBean pageeDirectoryEntryBean = pageeDirectoryEntryBeans.get(position);
        holder.getGroupEntryView().setEntryInformation(pageeDirectoryEntryBean, isOwner);

        holder.getGroupEntryView().getGroupEntryDeleteButton().setOnClickListener(v -> {
            deleteButtonListener.onDeleteClick(pageeDirectoryEntryBean);
        });

        // Only ACTION_DOWN triggers a drag request, so the drag starts as soon as the grabber is
        // touched. Returning false leaves the event unconsumed for other handlers.
        holder.getGroupEntryView().getGrabberImageView().setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    grabberDragListener.requestDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return pageeDirectoryEntryBeans.size();
    }

    /**
     * Update what is in the dataset to what is in the parameter
     */
    public void syncDataset(List<PageeDirectoryEntryBean> newPageeDirectoryEntryBeanList) {
        // A null list is ignored and the current rows stay as they are.
        if(newPageeDirectoryEntryBeanList == null) {
            return;
        }
        this.pageeDirectoryEntryBeans.clear();
        this.pageeDirectoryEntryBeans.addAll(newPageeDirectoryEntryBeanList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a change made through it shows on screen only
     * after a matching notify call.
     */
    public List<PageeDirectoryEntryBean> getPageeDirectoryEntryBeans() {
        return this.pageeDirectoryEntryBeans;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }

    public void setCurrentUserAccountId(Long currentUserAccountId) {
        this.currentUserAccountId = currentUserAccountId;
    }
}

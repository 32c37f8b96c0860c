/*
 * Shows business members who can be invited, one row each, with either an invite button or a
 * pending label. The list comes from syncDataset, and onBindViewHolder picks which of the two
 * widgets is visible from each member's pending flag. Taps on the button reach the listener only
 * as the row position, so the caller must map that position back to its own list.
 */
package com.evbeno.pagem.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.R;
import com.evbeno.pagem.beans.BusinessMemberBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessInviteRecyclerViewAdapter extends
        RecyclerView.Adapter<BusinessInviteRecyclerViewAdapter.BusinessInviteViewHolder> {

    /**
     * Starts as an empty list. syncDataset later puts the caller's list itself here, not a copy,
     * so it must not be null when getItemCount runs.
     */
    private List<BusinessMemberBean> inviteableMembers;
    private final RecyclerViewListener inviteListener;


    public BusinessInviteRecyclerViewAdapter(RecyclerViewListener inviteListener) {
        this.inviteableMembers = new ArrayList<>();
        this.inviteListener = inviteListener;
    }

    /**
     * Replace the contents of the dataset in the adapter with what is in dataset param
     * @param dataset
     */
    public void syncDataset(List<BusinessMemberBean> dataset) {
        this.inviteableMembers = dataset;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BusinessInviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflatedView = inflater.inflate(R.layout.business_invite_view, parent,
                false);
        return new BusinessInviteViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessInviteViewHolder holder, int position) {
        BusinessMemberBean businessMemberBean = inviteableMembers.get(position);
        holder.businessMemberName.setText(businessMemberBean.getName());

        // Both visibilities are set in each branch because holders are reused. A row bound as
        // pending and later bound as invitable would otherwise keep its button hidden.
        if (businessMemberBean.getPendingInvite()) {
            holder.inviteMemberButton.setVisibility(View.GONE);
            holder.pendingText.setVisibility(View.VISIBLE);
        }
        else {
            holder.inviteMemberButton.setVisibility(View.VISIBLE);
            holder.pendingText.setVisibility(View.GONE);
        }

        // The position is captured at bind time, so the listener gets the index this row had when
        // it was last bound.
        holder.inviteMemberButton.setOnClickListener(v -> inviteListener.action(position));
    }

    @Override
    public int getItemCount() {
        return inviteableMembers.size();
    }

    public static class BusinessInviteViewHolder extends RecyclerView.ViewHolder {
        TextView businessMemberName;
        ImageView inviteMemberButton;
        TextView pendingText;

        public BusinessInviteViewHolder(View view) {
            super(view);
            businessMemberName = view.findViewById(R.id.business_member_name);
            inviteMemberButton = view.findViewById(R.id.business_member_invite_button);
            pendingText = view.findViewById(R.id.pending_text);
        }
    }
}

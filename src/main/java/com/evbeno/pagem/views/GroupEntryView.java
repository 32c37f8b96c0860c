/*
 * Shows one group member as a table row with a drag grabber, a priority number, a name and a
 * delete button. setEntryInformation fills the texts and chooses which controls appear. Callers
 * attach their own handlers through the grabber and delete-button getters.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.evbeno.pagem.R;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;

public class GroupEntryView extends TableRow {
    private ImageView grabberImageView;
    private TextView groupEntryPriorityTextView;
    private TextView groupEntryNameTextView;

    private ImageButton groupEntryDeleteButton;
    public GroupEntryView(Context context) {
        super(context);
        inflate(getContext(), R.layout.group_entry_view, this);
        grabberImageView=findViewById(R.id.reorder_group_member_grabber);
        groupEntryPriorityTextView =findViewById(R.id.group_entry_priority_textview);
        groupEntryNameTextView=findViewById(R.id.group_entry_name_textview);
        groupEntryDeleteButton=findViewById(R.id.group_entry_delete_button);
    }

    public ImageView getGrabberImageView() {
        return grabberImageView;
    }

    public ImageButton getGroupEntryDeleteButton() {
        return groupEntryDeleteButton;
    }


    public void setEntryInformation(PageeDirectoryEntryBean pageeDirectoryEntryBean, boolean permissionToEdit) {
        // The int priority is converted to text first, because setText(int) would treat the number
        // as a string resource id.
        groupEntryPriorityTextView.setText(String.valueOf(pageeDirectoryEntryBean.getPriority()));
        groupEntryNameTextView.setText(pageeDirectoryEntryBean.getOwningPageeName());
        // Edit permission takes precedence: an editor sees the grabber and delete button on every
        // row, a non-editor may only delete their own row, and other rows show neither control.
        if(permissionToEdit)
            allowDeleteAndReorder();
        else if(pageeDirectoryEntryBean.getIsSelf())
            allowDeletingSelf();
        else
            noMemberOptions();
    }

    private void allowDeleteAndReorder() {
        grabberImageView.setVisibility(View.VISIBLE);
        groupEntryDeleteButton.setVisibility(View.VISIBLE);
    }

    private void allowDeletingSelf() {
        grabberImageView.setVisibility(View.GONE);
        groupEntryDeleteButton.setVisibility(View.VISIBLE);
    }

    private void noMemberOptions() {
        grabberImageView.setVisibility(View.GONE);
        // INVISIBLE hides the button but keeps its slot in the row, unlike the grabber, which is
        // set to GONE.
        groupEntryDeleteButton.setVisibility(View.INVISIBLE);
    }
}

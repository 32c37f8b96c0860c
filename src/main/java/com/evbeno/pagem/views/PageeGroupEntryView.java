/*
 * Shows one group's name as a list row; initialize sets the name from a directory entry and keeps
 * that entry in a field.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbeno.pagem.R;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;

public class PageeGroupEntryView extends ConstraintLayout {
    private TextView pageeGroupNameTextView;
    private PageeDirectoryEntryBean pageeDirectoryEntryBean;

    public PageeGroupEntryView(Context context) {
        super(context);
        inflate(getContext(), R.layout.pagee_group_entry_view, this);
        pageeGroupNameTextView=findViewById(R.id.pagee_group_name_textview);
    }

    public void initialize(PageeDirectoryEntryBean pageeDirectoryEntryBean) {
        // The entry must be non-null, because its name is read before it is stored.
        pageeGroupNameTextView.setText(pageeDirectoryEntryBean.getPageeName());
        this.pageeDirectoryEntryBean=pageeDirectoryEntryBean;
    }


}

/*
 * A search-result row that shows a pagee's name and returns the entry it was given, so a caller
 * can tell which result the row stands for.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbeno.pagem.R;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;

public class PageeSearchEntryView extends ConstraintLayout {
    protected TextView pagee_listitem_name;
    protected PageeDirectoryEntryBean pageeDirectoryEntryBean;
    public PageeSearchEntryView(Context context) {
        super(context);
        inflate(context, R.layout.group_pagee_search_entry,this);
        pagee_listitem_name=findViewById(R.id.pagee_listitem_name);

    }

    public void initialize(PageeDirectoryEntryBean pageeDirectoryEntryBean) {
        this.pageeDirectoryEntryBean=pageeDirectoryEntryBean;
        // A null entry is stored as is and leaves the name text unchanged, so the row keeps
        // showing any earlier name while the getter returns null.
        if(pageeDirectoryEntryBean!=null)
            pagee_listitem_name.setText(pageeDirectoryEntryBean.getPageeName());
    }

    public PageeDirectoryEntryBean getPageeDirectoryEntryBean(){
        return pageeDirectoryEntryBean;
    }
}

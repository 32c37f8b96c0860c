/*
 * Wraps the inflated group_pagee_search_entry layout, a LinearLayout root holding a name TextView,
 * so callers reach both views through fields instead of repeated lookups. Both inflate overloads
 * end in bind, which checks the root type, finds the child and then either builds the binding or
 * throws an exception naming the missing id.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class GroupPageeSearchEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final LinearLayout pageeListitemLinearlayout;

  @NonNull
  public final TextView pageeListitemName;

  private GroupPageeSearchEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageeListitemLinearlayout, @NonNull TextView pageeListitemName) {
    this.rootView = rootView;
    this.pageeListitemLinearlayout = pageeListitemLinearlayout;
    this.pageeListitemName = pageeListitemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupPageeSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPageeSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build layout params from
    // parent without adding the view. Attachment happens below only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.group_pagee_search_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPageeSearchEntryBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-id check is reached.
    LinearLayout pageeListitemLinearlayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.pagee_listitem_name;
      TextView pageeListitemName = ViewBindings.findChildViewById(rootView, id);
      if (pageeListitemName == null) {
        break missingId;
      }

      return new GroupPageeSearchEntryBinding((LinearLayout) rootView, pageeListitemLinearlayout,
          pageeListitemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

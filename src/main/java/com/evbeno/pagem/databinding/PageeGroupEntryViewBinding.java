/*
 * Binds pagee_group_entry_view, a ConstraintLayout root with one name TextView. bind requires that
 * child: without it, the resource name of its id goes into a NullPointerException; with it, the
 * root is cast and both views are stored.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class PageeGroupEntryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageeGroupNameTextview;

  private PageeGroupEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageeGroupNameTextview) {
    this.rootView = rootView;
    this.pageeGroupNameTextview = pageeGroupNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageeGroupEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageeGroupEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the view joins parent through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pagee_group_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageeGroupEntryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagee_group_name_textview;
      TextView pageeGroupNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (pageeGroupNameTextview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once the TextView is found, so a missing child is
      // reported before a wrong root type.
      return new PageeGroupEntryViewBinding((ConstraintLayout) rootView, pageeGroupNameTextview);
    }
    // Turns the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one group_entry_view row: a RelativeLayout holding a delete button, name and priority
 * labels and a reorder grabber image. bind checks the four children in order and throws, naming
 * the first one that is absent. Otherwise it builds the binding, whose getRoot returns the
 * RelativeLayout it was given.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

/**
 * The binding class for the group_entry_view layout.
 */
public final class GroupEntryViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; a root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton groupEntryDeleteButton;

  @NonNull
  public final TextView groupEntryNameTextview;

  @NonNull
  public final TextView groupEntryPriorityTextview;

  @NonNull
  public final ImageView reorderGroupMemberGrabber;

  /**
   * Reached only from bind once all four children were found, so every field is non-null.
   */
  private GroupEntryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton groupEntryDeleteButton, @NonNull TextView groupEntryNameTextview,
      @NonNull TextView groupEntryPriorityTextview, @NonNull ImageView reorderGroupMemberGrabber) {
    this.rootView = rootView;
    this.groupEntryDeleteButton = groupEntryDeleteButton;
    this.groupEntryNameTextview = groupEntryNameTextview;
    this.groupEntryPriorityTextview = groupEntryPriorityTextview;
    this.reorderGroupMemberGrabber = reorderGroupMemberGrabber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row is inflated without parent layout params and left detached.
   */
  @NonNull
  public static GroupEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; only the explicit addView attaches, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupEntryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Four lookups, each leaving its ID in id before searching. If only
    // reorder_group_member_grabber is absent, the three before it are found and the error names
    // it.
    missingId: {
      id = R.id.group_entry_delete_button;
      ImageButton groupEntryDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryDeleteButton == null) {
        break missingId;
      }

      id = R.id.group_entry_name_textview;
      TextView groupEntryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryNameTextview == null) {
        break missingId;
      }

      id = R.id.group_entry_priority_textview;
      TextView groupEntryPriorityTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryPriorityTextview == null) {
        break missingId;
      }

      id = R.id.reorder_group_member_grabber;
      ImageView reorderGroupMemberGrabber = ViewBindings.findChildViewById(rootView, id);
      if (reorderGroupMemberGrabber == null) {
        break missingId;
      }

      return new GroupEntryViewBinding((RelativeLayout) rootView, groupEntryDeleteButton,
          groupEntryNameTextview, groupEntryPriorityTextview, reorderGroupMemberGrabber);
    }
    // Resolves the ID left by the break into its full resource name; an ID unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to R.layout.activity_view_business. bind resolves a RecyclerView, a section
 * title TextView and a nested header view, then wraps the header in its own
 * ViewPageeHeaderBinding. The root ConstraintLayout is stored twice, as rootView and as
 * viewBusinessLayout. Lookups run in a fixed order, and the first absent ID stops bind with an
 * exception naming it.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class ActivityViewBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView inviteableMembers;

  @NonNull
  public final TextView nextSectionTitle;

  /**
   * A nested binding, not a View: its fields reach the header's own children, and its root is the
   * view found under R.id.pageeInformation.
   */
  @NonNull
  public final ViewPageeHeaderBinding pageeInformation;

  @NonNull
  public final ConstraintLayout viewBusinessLayout;

  private ActivityViewBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView inviteableMembers, @NonNull TextView nextSectionTitle,
      @NonNull ViewPageeHeaderBinding pageeInformation,
      @NonNull ConstraintLayout viewBusinessLayout) {
    this.rootView = rootView;
    this.inviteableMembers = inviteableMembers;
    this.nextSectionTitle = nextSectionTitle;
    this.pageeInformation = pageeInformation;
    this.viewBusinessLayout = viewBusinessLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_view_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBusinessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.inviteableMembers;
      RecyclerView inviteableMembers = ViewBindings.findChildViewById(rootView, id);
      if (inviteableMembers == null) {
        break missingId;
      }

      id = R.id.nextSectionTitle;
      TextView nextSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextSectionTitle == null) {
        break missingId;
      }

      id = R.id.pageeInformation;
      View pageeInformation = ViewBindings.findChildViewById(rootView, id);
      if (pageeInformation == null) {
        break missingId;
      }
      // The header view is null-checked before it is wrapped, so a missing header is reported here
      // with its own ID; any exception thrown by the nested bind propagates out of this method
      // unchanged.
      ViewPageeHeaderBinding binding_pageeInformation = ViewPageeHeaderBinding.bind(pageeInformation);

      // The root doubles as viewBusinessLayout; a root that is not a ConstraintLayout makes this
      // cast throw.
      ConstraintLayout viewBusinessLayout = (ConstraintLayout) rootView;

      return new ActivityViewBusinessBinding((ConstraintLayout) rootView, inviteableMembers,
          nextSectionTitle, binding_pageeInformation, viewBusinessLayout);
    }
    // id still holds the last ID tried; for example, it is R.id.nextSectionTitle if only the title
    // is absent, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

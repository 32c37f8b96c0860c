/*
 * Gives typed access to R.layout.activity_view_pagee: a title TextView, a nested pagee header
 * binding and a RecyclerView of pagees to invite, all under a ConstraintLayout root. inflate
 * builds and optionally attaches the tree. bind then looks up the three children in order, wraps
 * the header, and constructs the binding, throwing on the first missing ID.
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

public final class ActivityViewPageeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextSectionTitle;

  /**
   * A nested binding built from the view with ID pageeInformation; its fields reach the header's
   * children.
   */
  @NonNull
  public final ViewPageeHeaderBinding pageeInformation;

  @NonNull
  public final RecyclerView pageesToInvite;

  @NonNull
  public final ConstraintLayout viewPageeLayout;

  private ActivityViewPageeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextSectionTitle, @NonNull ViewPageeHeaderBinding pageeInformation,
      @NonNull RecyclerView pageesToInvite, @NonNull ConstraintLayout viewPageeLayout) {
    this.rootView = rootView;
    this.nextSectionTitle = nextSectionTitle;
    this.pageeInformation = pageeInformation;
    this.pageesToInvite = pageesToInvite;
    this.viewPageeLayout = viewPageeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPageeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPageeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_view_pagee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPageeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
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
      // The header is wrapped right after its null check and before pageesToInvite is looked up,
      // so an exception from the header's bind surfaces before a missing list would be reported.
      ViewPageeHeaderBinding binding_pageeInformation = ViewPageeHeaderBinding.bind(pageeInformation);

      id = R.id.pageesToInvite;
      RecyclerView pageesToInvite = ViewBindings.findChildViewById(rootView, id);
      if (pageesToInvite == null) {
        break missingId;
      }

      // The same root is stored as viewPageeLayout; the cast throws if the root is not a
      // ConstraintLayout.
      ConstraintLayout viewPageeLayout = (ConstraintLayout) rootView;

      return new ActivityViewPageeBinding((ConstraintLayout) rootView, nextSectionTitle,
          binding_pageeInformation, pageesToInvite, viewPageeLayout);
    }
    // Example: if only pageesToInvite is missing, both earlier lookups pass and id equals
    // R.id.pageesToInvite here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

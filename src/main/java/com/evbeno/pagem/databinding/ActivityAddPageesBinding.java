/*
 * Wraps the activity_add_pagees layout: a LinearLayout root with two headers, a RecyclerView and
 * three MoreButton views. inflate builds the view tree and passes it to bind, which checks the six
 * children in a fixed order and builds the instance only when all are present. Any caller can rely
 * on every public field being non-null once it holds an instance.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;
import com.evbeno.pagem.views.MoreButton;

public final class ActivityAddPageesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself; bind stores it here and in rootView.
   */
  @NonNull
  public final LinearLayout addPageeLayout;

  @NonNull
  public final TextView businessHeader;

  @NonNull
  public final RecyclerView businesses;

  @NonNull
  public final MoreButton createGroupButton;

  @NonNull
  public final MoreButton inputPhoneEmailButton;

  @NonNull
  public final TextView invitePageeHeader;

  @NonNull
  public final MoreButton shareLinkButton;

  private ActivityAddPageesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPageeLayout, @NonNull TextView businessHeader,
      @NonNull RecyclerView businesses, @NonNull MoreButton createGroupButton,
      @NonNull MoreButton inputPhoneEmailButton, @NonNull TextView invitePageeHeader,
      @NonNull MoreButton shareLinkButton) {
    this.rootView = rootView;
    this.addPageeLayout = addPageeLayout;
    this.businessHeader = businessHeader;
    this.businesses = businesses;
    this.createGroupButton = createGroupButton;
    this.inputPhoneEmailButton = inputPhoneEmailButton;
    this.invitePageeHeader = invitePageeHeader;
    this.shareLinkButton = shareLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPageesBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPageesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_pagees, parent, false);
    // If this flag is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPageesBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException ahead of any missing-id error.
    LinearLayout addPageeLayout = (LinearLayout) rootView;

    int id;
    // id is updated before each search, so on a break it holds the id that was not found. If the
    // headers and the RecyclerView exist but create_group_button does not, the message names
    // create_group_button.
    missingId: {
      id = R.id.business_header;
      TextView businessHeader = ViewBindings.findChildViewById(rootView, id);
      if (businessHeader == null) {
        break missingId;
      }

      id = R.id.businesses;
      RecyclerView businesses = ViewBindings.findChildViewById(rootView, id);
      if (businesses == null) {
        break missingId;
      }

      id = R.id.create_group_button;
      MoreButton createGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (createGroupButton == null) {
        break missingId;
      }

      id = R.id.input_phone_email_button;
      MoreButton inputPhoneEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEmailButton == null) {
        break missingId;
      }

      id = R.id.invite_pagee_header;
      TextView invitePageeHeader = ViewBindings.findChildViewById(rootView, id);
      if (invitePageeHeader == null) {
        break missingId;
      }

      id = R.id.shareLinkButton;
      MoreButton shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as addPageeLayout.
      return new ActivityAddPageesBinding((LinearLayout) rootView, addPageeLayout, businessHeader,
          businesses, createGroupButton, inputPhoneEmailButton, invitePageeHeader, shareLinkButton);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_full_screen_alert layout: a ConstraintLayout root with two image buttons,
 * three text views, a logo LinearLayout and an image view. Both inflate methods funnel into bind.
 * bind looks up the seven children in declaration order and stops at the first one missing. Only
 * when all seven are found does it call the private constructor, so each public field of a
 * returned instance is non-null.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class ActivityFullScreenAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton acknowledgePageButton;

  @NonNull
  public final TextView alertMessageTextView;

  @NonNull
  public final TextView alertPageText;

  @NonNull
  public final LinearLayout fullScreenAlertLogoLayout;

  @NonNull
  public final ImageButton ignorePageButton;

  @NonNull
  public final ImageView loginImage2;

  @NonNull
  public final TextView senderPageeName;

  private ActivityFullScreenAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton acknowledgePageButton, @NonNull TextView alertMessageTextView,
      @NonNull TextView alertPageText, @NonNull LinearLayout fullScreenAlertLogoLayout,
      @NonNull ImageButton ignorePageButton, @NonNull ImageView loginImage2,
      @NonNull TextView senderPageeName) {
    this.rootView = rootView;
    this.acknowledgePageButton = acknowledgePageButton;
    this.alertMessageTextView = alertMessageTextView;
    this.alertPageText = alertPageText;
    this.fullScreenAlertLogoLayout = fullScreenAlertLogoLayout;
    this.ignorePageButton = ignorePageButton;
    this.loginImage2 = loginImage2;
    this.senderPageeName = senderPageeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container, while false defers attaching
    // to the check below.
    View root = inflater.inflate(R.layout.activity_full_screen_alert, parent, false);
    // attachToParent set with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenAlertBinding bind(@NonNull View rootView) {
    int id;
    // The seven checks run in a fixed order and each one updates id first. If the buttons and the
    // first two text views exist but full_screen_alert_logo_layout is absent, the break leaves id
    // at R.id.full_screen_alert_logo_layout, and that name appears in the exception.
    missingId: {
      id = R.id.acknowledge_page_button;
      ImageButton acknowledgePageButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgePageButton == null) {
        break missingId;
      }

      id = R.id.alert_message_text_view;
      TextView alertMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTextView == null) {
        break missingId;
      }

      id = R.id.alert_page_text;
      TextView alertPageText = ViewBindings.findChildViewById(rootView, id);
      if (alertPageText == null) {
        break missingId;
      }

      id = R.id.full_screen_alert_logo_layout;
      LinearLayout fullScreenAlertLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenAlertLogoLayout == null) {
        break missingId;
      }

      id = R.id.ignore_page_button;
      ImageButton ignorePageButton = ViewBindings.findChildViewById(rootView, id);
      if (ignorePageButton == null) {
        break missingId;
      }

      id = R.id.login_image2;
      ImageView loginImage2 = ViewBindings.findChildViewById(rootView, id);
      if (loginImage2 == null) {
        break missingId;
      }

      id = R.id.sender_pagee_name;
      TextView senderPageeName = ViewBindings.findChildViewById(rootView, id);
      if (senderPageeName == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-ConstraintLayout root fails with a
      // ClassCastException rather than a missing-id error.
      return new ActivityFullScreenAlertBinding((ConstraintLayout) rootView, acknowledgePageButton,
          alertMessageTextView, alertPageText, fullScreenAlertLogoLayout, ignorePageButton,
          loginImage2, senderPageeName);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

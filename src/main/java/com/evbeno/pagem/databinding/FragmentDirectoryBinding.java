/*
 * Holds typed references to the views of the fragment_directory layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each required child by ID in a fixed order and only then calls the private
 * constructor, so every public field is non-null once an instance exists. The snoozeWarning child
 * is wrapped in its own SnoozeWarningBinding rather than kept as a plain view. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class FragmentDirectoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountAlertsLayout;

  @NonNull
  public final LinearLayout emailVerificationWarning;

  @NonNull
  public final LinearLayout fragmentPageesMenu;

  @NonNull
  public final ImageView pageeAddNewButton;

  @NonNull
  public final RecyclerView pageeDirectoryEntryRecyclerView;

  @NonNull
  public final TextView pageeMenuTitleText;

  @NonNull
  public final ImageView pageeSearchButton;

  @NonNull
  public final EditText pageeSearchEdittext;

  @NonNull
  public final ImageView pageeSearchExitButton;

  @NonNull
  public final SwipeRefreshLayout pageesSwipeRefreshLayout;

  @NonNull
  public final LinearLayout serverDownWarning;

  /**
   * Nested binding for the included snooze warning, built in bind from the view found under
   * R.id.snoozeWarning, so callers reach its children through this object instead of a raw View.
   */
  @NonNull
  public final SnoozeWarningBinding snoozeWarning;

  /**
   * Private so that instances come only from bind, which checks each argument for null before
   * calling; the constructor itself does no checks.
   */
  private FragmentDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountAlertsLayout, @NonNull LinearLayout emailVerificationWarning,
      @NonNull LinearLayout fragmentPageesMenu, @NonNull ImageView pageeAddNewButton,
      @NonNull RecyclerView pageeDirectoryEntryRecyclerView,
      @NonNull TextView pageeMenuTitleText, @NonNull ImageView pageeSearchButton,
      @NonNull EditText pageeSearchEdittext, @NonNull ImageView pageeSearchExitButton,
      @NonNull SwipeRefreshLayout pageesSwipeRefreshLayout,
      @NonNull LinearLayout serverDownWarning, @NonNull SnoozeWarningBinding snoozeWarning) {
    this.rootView = rootView;
    this.accountAlertsLayout = accountAlertsLayout;
    this.emailVerificationWarning = emailVerificationWarning;
    this.fragmentPageesMenu = fragmentPageesMenu;
    this.pageeAddNewButton = pageeAddNewButton;
    this.pageeDirectoryEntryRecyclerView = pageeDirectoryEntryRecyclerView;
    this.pageeMenuTitleText = pageeMenuTitleText;
    this.pageeSearchButton = pageeSearchButton;
    this.pageeSearchEdittext = pageeSearchEdittext;
    this.pageeSearchExitButton = pageeSearchExitButton;
    this.pageesSwipeRefreshLayout = pageesSwipeRefreshLayout;
    this.serverDownWarning = serverDownWarning;
    this.snoozeWarning = snoozeWarning;
  }

  /**
   * Returns the root held since construction, which satisfies the ViewBinding contract with the
   * more specific ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is left detached, so
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given, so the parent only supplies layout
    // params. Attaching, if asked, is done by the explicit addView below, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root may already sit
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID just tried. For example, if the first seven views are found but
    // pagee_search_edittext is missing, the break leaves id at R.id.pagee_search_edittext, the
    // message names that entry, and the remaining lookups never run.
    missingId: {
      id = R.id.account_alerts_layout;
      LinearLayout accountAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertsLayout == null) {
        break missingId;
      }

      id = R.id.emailVerificationWarning;
      LinearLayout emailVerificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationWarning == null) {
        break missingId;
      }

      id = R.id.fragment_pagees_menu;
      LinearLayout fragmentPageesMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageesMenu == null) {
        break missingId;
      }

      id = R.id.pagee_add_new_button;
      ImageView pageeAddNewButton = ViewBindings.findChildViewById(rootView, id);
      if (pageeAddNewButton == null) {
        break missingId;
      }

      id = R.id.pagee_directory_entry_recycler_view;
      RecyclerView pageeDirectoryEntryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageeDirectoryEntryRecyclerView == null) {
        break missingId;
      }

      id = R.id.pagee_menu_title_text;
      TextView pageeMenuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pageeMenuTitleText == null) {
        break missingId;
      }

      id = R.id.pagee_search_button;
      ImageView pageeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (pageeSearchButton == null) {
        break missingId;
      }

      id = R.id.pagee_search_edittext;
      EditText pageeSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pageeSearchEdittext == null) {
        break missingId;
      }

      id = R.id.pagee_search_exit_button;
      ImageView pageeSearchExitButton = ViewBindings.findChildViewById(rootView, id);
      if (pageeSearchExitButton == null) {
        break missingId;
      }

      id = R.id.pageesSwipeRefreshLayout;
      SwipeRefreshLayout pageesSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageesSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.serverDownWarning;
      LinearLayout serverDownWarning = ViewBindings.findChildViewById(rootView, id);
      if (serverDownWarning == null) {
        break missingId;
      }

      id = R.id.snoozeWarning;
      // Looked up as a plain View because it is handed to SnoozeWarningBinding.bind; any exception
      // from that call propagates out of this method before the outer binding is built.
      View snoozeWarning = ViewBindings.findChildViewById(rootView, id);
      if (snoozeWarning == null) {
        break missingId;
      }
      SnoozeWarningBinding binding_snoozeWarning = SnoozeWarningBinding.bind(snoozeWarning);

      // The cast assumes the passed root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentDirectoryBinding((ConstraintLayout) rootView, accountAlertsLayout,
          emailVerificationWarning, fragmentPageesMenu, pageeAddNewButton,
          pageeDirectoryEntryRecyclerView, pageeMenuTitleText, pageeSearchButton,
          pageeSearchEdittext, pageeSearchExitButton, pageesSwipeRefreshLayout,
          serverDownWarning, binding_snoozeWarning);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:id/entry, and throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the exception here means a layout lacking a required view fails at bind time instead
    // of on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_pagee_header layout so callers reach its views through typed fields rather than
 * repeated id lookups. The inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind looks up ten child views by id and stores them, with the root
 * ConstraintLayout, in final fields. If any single lookup comes back null, bind throws instead of
 * returning a partly filled object, so a constructed binding never holds a null view.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class ViewPageeHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apiId;

  @NonNull
  public final TableRow apiIdRow;

  @NonNull
  public final TextView email;

  @NonNull
  public final TableRow emailRow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TableRow nameRow;

  @NonNull
  public final TextView pageType;

  @NonNull
  public final TableRow pageTypeRow;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView viewPageeTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ViewPageeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apiId,
      @NonNull TableRow apiIdRow, @NonNull TextView email, @NonNull TableRow emailRow,
      @NonNull TextView name, @NonNull TableRow nameRow, @NonNull TextView pageType,
      @NonNull TableRow pageTypeRow, @NonNull TableLayout tableLayout,
      @NonNull TextView viewPageeTitle) {
    this.rootView = rootView;
    this.apiId = apiId;
    this.apiIdRow = apiIdRow;
    this.email = email;
    this.emailRow = emailRow;
    this.name = name;
    this.nameRow = nameRow;
    this.pageType = pageType;
    this.pageTypeRow = pageTypeRow;
    this.tableLayout = tableLayout;
    this.viewPageeTitle = viewPageeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the new tree stands alone and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout root rather than the
    // parent. When a parent is given, its layout params are still applied.
    View root = inflater.inflate(R.layout.view_pagee_header, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Each null result breaks out of this labeled block, which skips the return and falls through
    // to the throw. Lookups run in a fixed order, so only the first absent view is reported. For
    // example, if email and name are both absent, email is checked first and is the one named.
    missingId: {
      id = R.id.apiId;
      TextView apiId = ViewBindings.findChildViewById(rootView, id);
      if (apiId == null) {
        break missingId;
      }

      id = R.id.apiIdRow;
      TableRow apiIdRow = ViewBindings.findChildViewById(rootView, id);
      if (apiIdRow == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailRow;
      TableRow emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameRow;
      TableRow nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.pageType;
      TextView pageType = ViewBindings.findChildViewById(rootView, id);
      if (pageType == null) {
        break missingId;
      }

      id = R.id.pageTypeRow;
      TableRow pageTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (pageTypeRow == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewPageeTitle;
      TextView viewPageeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPageeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ViewPageeHeaderBinding((ConstraintLayout) rootView, apiId, apiIdRow, email,
          emailRow, name, nameRow, pageType, pageTypeRow, tableLayout, viewPageeTitle);
    }
    // Turns the numeric id into a resource name for the message, such as
    // "com.evbeno.pagem:id/email", which is easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name, giving "Missing required view with ID:
    // " followed by the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

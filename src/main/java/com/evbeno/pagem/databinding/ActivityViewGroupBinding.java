/*
 * Gives typed access to R.layout.activity_view_group. Its fields cover a floating add-member
 * button, a RadioGroup, broadcast and hunting RadioButtons, an info ImageButton, two provided-by
 * TextViews, a FrameLayout, an entries RecyclerView and a nested pagee header binding. inflate
 * builds the tree and calls bind. bind fetches each child by ID in a fixed order and passes them
 * to the private constructor. A missing ID stops bind with an exception naming it, so every
 * returned binding has all its fields set.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evbeno.pagem.R;

public final class ActivityViewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addMemberToGroupButton;

  @NonNull
  public final RadioButton broadcastRadioButton;

  /**
   * Typed as a RadioGroup; broadcastRadioButton and huntingRadioButton are looked up by their own
   * IDs, not read from this group.
   */
  @NonNull
  public final RadioGroup defaultGroupPageLayout;

  @NonNull
  public final LinearLayout defaultGroupPageTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView groupEntryRecyclerView;

  @NonNull
  public final ImageButton groupPageTypeInformation;

  @NonNull
  public final TextView groupProvidedByLabel;

  @NonNull
  public final TextView groupProvidedByTextview;

  @NonNull
  public final RadioButton huntingRadioButton;

  /**
   * A nested binding whose root is the view found under R.id.pageeInformation; use its fields to
   * reach the header's children.
   */
  @NonNull
  public final ViewPageeHeaderBinding pageeInformation;

  @NonNull
  public final TextView textView5;

  /**
   * The same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout viewGroupLayout;

  /**
   * Private; every argument comes from bind after its null check, so no field is ever null.
   */
  private ActivityViewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addMemberToGroupButton,
      @NonNull RadioButton broadcastRadioButton, @NonNull RadioGroup defaultGroupPageLayout,
      @NonNull LinearLayout defaultGroupPageTitle, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView groupEntryRecyclerView, @NonNull ImageButton groupPageTypeInformation,
      @NonNull TextView groupProvidedByLabel, @NonNull TextView groupProvidedByTextview,
      @NonNull RadioButton huntingRadioButton, @NonNull ViewPageeHeaderBinding pageeInformation,
      @NonNull TextView textView5, @NonNull ConstraintLayout viewGroupLayout) {
    this.rootView = rootView;
    this.addMemberToGroupButton = addMemberToGroupButton;
    this.broadcastRadioButton = broadcastRadioButton;
    this.defaultGroupPageLayout = defaultGroupPageLayout;
    this.defaultGroupPageTitle = defaultGroupPageTitle;
    this.frameLayout = frameLayout;
    this.groupEntryRecyclerView = groupEntryRecyclerView;
    this.groupPageTypeInformation = groupPageTypeInformation;
    this.groupProvidedByLabel = groupProvidedByLabel;
    this.groupProvidedByTextview = groupProvidedByTextview;
    this.huntingRadioButton = huntingRadioButton;
    this.pageeInformation = pageeInformation;
    this.textView5 = textView5;
    this.viewGroupLayout = viewGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ActivityViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_view_group, parent, false);
    // Attaching by hand means the method works with the inflated root rather than the parent that
    // an attaching inflate would return; with attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so when a check breaks out, id names the failing view;
    // the success path returns inside the block.
    missingId: {
      // The lookups run in this order, so if several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.add_member_to_group_button;
      FloatingActionButton addMemberToGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberToGroupButton == null) {
        break missingId;
      }

      id = R.id.broadcastRadioButton;
      RadioButton broadcastRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastRadioButton == null) {
        break missingId;
      }

      id = R.id.default_group_page_layout;
      RadioGroup defaultGroupPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultGroupPageLayout == null) {
        break missingId;
      }

      id = R.id.default_group_page_title;
      LinearLayout defaultGroupPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultGroupPageTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group_entry_recycler_view;
      RecyclerView groupEntryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupEntryRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_page_type_information;
      ImageButton groupPageTypeInformation = ViewBindings.findChildViewById(rootView, id);
      if (groupPageTypeInformation == null) {
        break missingId;
      }

      id = R.id.group_provided_by_label;
      TextView groupProvidedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupProvidedByLabel == null) {
        break missingId;
      }

      id = R.id.group_provided_by_textview;
      TextView groupProvidedByTextview = ViewBindings.findChildViewById(rootView, id);
      if (groupProvidedByTextview == null) {
        break missingId;
      }

      id = R.id.huntingRadioButton;
      RadioButton huntingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (huntingRadioButton == null) {
        break missingId;
      }

      id = R.id.pageeInformation;
      View pageeInformation = ViewBindings.findChildViewById(rootView, id);
      if (pageeInformation == null) {
        break missingId;
      }
      // The header root found above goes to the nested bind; any exception it throws leaves this
      // method unchanged, before textView5 is checked.
      ViewPageeHeaderBinding binding_pageeInformation = ViewPageeHeaderBinding.bind(pageeInformation);

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root doubles as viewGroupLayout; this cast throws ClassCastException if the root is
      // another type.
      ConstraintLayout viewGroupLayout = (ConstraintLayout) rootView;

      return new ActivityViewGroupBinding((ConstraintLayout) rootView, addMemberToGroupButton,
          broadcastRadioButton, defaultGroupPageLayout, defaultGroupPageTitle, frameLayout,
          groupEntryRecyclerView, groupPageTypeInformation, groupProvidedByLabel,
          groupProvidedByTextview, huntingRadioButton, binding_pageeInformation, textView5,
          viewGroupLayout);
    }
    // Example: if only group_provided_by_label is missing, the seven checks before it pass, id
    // equals R.id.group_provided_by_label, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

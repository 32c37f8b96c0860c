/*
 * Collects the views of the generic_dialog layout: a title and its border, a message area, a text
 * input with its layout, a page-type label, an info button and a row of action buttons. Either
 * inflate overload produces the root and passes it to bind. bind resolves all thirteen children by
 * ID in order and throws on the first one absent, so a constructed binding never holds a null
 * field. The root is a ConstraintLayout, returned by getRoot.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evbeno.pagem.R;

/**
 * The binding class for the generic_dialog layout, which has positive, negative and
 * neutral buttons.
 */
public final class GenericDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageButton infoButton;

  /**
   * Typed as the Material TextInputEditText; a view with ID input of another class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final TextView pageType;

  @NonNull
  public final LinearLayout pageTypeContainer;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Held as a plain View, so any view class carrying ID title_border satisfies bind.
   */
  @NonNull
  public final View titleBorder;

  /**
   * Private, so the only route to an instance is bind, which passes each argument after a null
   * check.
   */
  private GenericDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageButton infoButton,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout,
      @NonNull TextView message, @NonNull LinearLayout messageLayout,
      @NonNull Button negativeButton, @NonNull Button neutralButton, @NonNull TextView pageType,
      @NonNull LinearLayout pageTypeContainer, @NonNull Button positiveButton,
      @NonNull TextView title, @NonNull View titleBorder) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.infoButton = infoButton;
    this.input = input;
    this.inputLayout = inputLayout;
    this.message = message;
    this.messageLayout = messageLayout;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.pageType = pageType;
    this.pageTypeContainer = pageTypeContainer;
    this.positiveButton = positiveButton;
    this.title = title;
    this.titleBorder = titleBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, so parent serves only for layout params;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional attach, so a failed lookup throws with the root possibly
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static GenericDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If positive_button is the only missing child, ten lookups succeed and id is left at
    // R.id.positive_button. The error names that entry, and title and title_border are never
    // searched.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.page_type;
      TextView pageType = ViewBindings.findChildViewById(rootView, id);
      if (pageType == null) {
        break missingId;
      }

      id = R.id.page_type_container;
      LinearLayout pageTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageTypeContainer == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_border;
      View titleBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBorder == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other type throws ClassCastException once
      // all lookups pass.
      return new GenericDialogBinding((ConstraintLayout) rootView, buttonLayout, infoButton, input,
          inputLayout, message, messageLayout, negativeButton, neutralButton, pageType,
          pageTypeContainer, positiveButton, title, titleBorder);
    }
    // Turns the ID of the view that was not found into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

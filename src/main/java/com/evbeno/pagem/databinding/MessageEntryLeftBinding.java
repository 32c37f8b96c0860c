/*
 * Binds message_entry_left, a ConstraintLayout root with a container, an image and two message
 * TextViews, to typed fields. bind looks the four children up in a fixed order and stops at the
 * first one that is absent, so the thrown message names only that id. The root appears twice, as
 * rootView and as messageLeftLayout.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class MessageEntryLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageLeftCombinedMessage;

  @NonNull
  public final LinearLayout messageLeftContainer;

  @NonNull
  public final ImageView messageLeftImage;

  /**
   * Same object as rootView; the one root cast in bind is stored in both fields.
   */
  @NonNull
  public final ConstraintLayout messageLeftLayout;

  @NonNull
  public final TextView messageLeftMessage;

  private MessageEntryLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageLeftCombinedMessage, @NonNull LinearLayout messageLeftContainer,
      @NonNull ImageView messageLeftImage, @NonNull ConstraintLayout messageLeftLayout,
      @NonNull TextView messageLeftMessage) {
    this.rootView = rootView;
    this.messageLeftCombinedMessage = messageLeftCombinedMessage;
    this.messageLeftContainer = messageLeftContainer;
    this.messageLeftImage = messageLeftImage;
    this.messageLeftLayout = messageLeftLayout;
    this.messageLeftMessage = messageLeftMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEntryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEntryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.message_entry_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEntryLeftBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the combined-message and container views are found but message_left_image is
    // not, id holds R.id.message_left_image at the break, and the exception text names that
    // resource.
    missingId: {
      id = R.id.message_left_combined_message;
      TextView messageLeftCombinedMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftCombinedMessage == null) {
        break missingId;
      }

      id = R.id.message_left_container;
      LinearLayout messageLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftContainer == null) {
        break missingId;
      }

      id = R.id.message_left_image;
      ImageView messageLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftImage == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a missing child among them throws
      // NullPointerException before a wrong root type could raise ClassCastException.
      ConstraintLayout messageLeftLayout = (ConstraintLayout) rootView;

      id = R.id.message_left_message;
      TextView messageLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftMessage == null) {
        break missingId;
      }

      return new MessageEntryLeftBinding((ConstraintLayout) rootView,
          messageLeftCombinedMessage, messageLeftContainer, messageLeftImage,
          messageLeftLayout, messageLeftMessage);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

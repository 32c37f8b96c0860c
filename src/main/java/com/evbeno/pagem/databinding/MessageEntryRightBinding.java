/*
 * Binds message_entry_right, a ConstraintLayout root holding a container, an image and two message
 * TextViews, to public fields. bind checks the four children one after another and bails out at
 * the first missing one, reporting that id in a NullPointerException. The root is exposed both
 * through getRoot and as messageRightLayout.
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

public final class MessageEntryRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageRightCombinedMessage;

  @NonNull
  public final LinearLayout messageRightContainer;

  @NonNull
  public final ImageView messageRightImage;

  /**
   * Refers to the root itself, the same instance returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout messageRightLayout;

  @NonNull
  public final TextView messageRightMessage;

  private MessageEntryRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageRightCombinedMessage, @NonNull LinearLayout messageRightContainer,
      @NonNull ImageView messageRightImage, @NonNull ConstraintLayout messageRightLayout,
      @NonNull TextView messageRightMessage) {
    this.rootView = rootView;
    this.messageRightCombinedMessage = messageRightCombinedMessage;
    this.messageRightContainer = messageRightContainer;
    this.messageRightImage = messageRightImage;
    this.messageRightLayout = messageRightLayout;
    this.messageRightMessage = messageRightMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEntryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEntryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params on the view; the explicit
    // addView then attaches it only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.message_entry_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEntryRightBinding bind(@NonNull View rootView) {
    int id;
    // Example: when message_right_combined_message exists but message_right_container does not,
    // the second break leaves id at R.id.message_right_container, and the image and message
    // lookups never run.
    missingId: {
      id = R.id.message_right_combined_message;
      TextView messageRightCombinedMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageRightCombinedMessage == null) {
        break missingId;
      }

      id = R.id.message_right_container;
      LinearLayout messageRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageRightContainer == null) {
        break missingId;
      }

      id = R.id.message_right_image;
      ImageView messageRightImage = ViewBindings.findChildViewById(rootView, id);
      if (messageRightImage == null) {
        break missingId;
      }

      // Placed after three successful lookups, so a root of the wrong type only fails here, with
      // ClassCastException, when those children were all found.
      ConstraintLayout messageRightLayout = (ConstraintLayout) rootView;

      id = R.id.message_right_message;
      TextView messageRightMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageRightMessage == null) {
        break missingId;
      }

      return new MessageEntryRightBinding((ConstraintLayout) rootView,
          messageRightCombinedMessage, messageRightContainer, messageRightImage,
          messageRightLayout, messageRightMessage);
    }
    // Converts the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds popup_view, a FrameLayout root containing a TextView for the popup text. The root is
 * stored twice, as rootView and as popupContainerLayout. bind fails with a NullPointerException
 * naming popup_textview when that child cannot be found.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class PopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, cast from the root at the start of bind.
   */
  @NonNull
  public final FrameLayout popupContainerLayout;

  @NonNull
  public final TextView popupTextview;

  private PopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout popupContainerLayout, @NonNull TextView popupTextview) {
    this.rootView = rootView;
    this.popupContainerLayout = popupContainerLayout;
    this.popupTextview = popupTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then adds the view only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first in the block, before id is assigned. The only path to the throw
      // below runs after id is set, so id is always defined there.
      FrameLayout popupContainerLayout = (FrameLayout) rootView;

      id = R.id.popup_textview;
      TextView popupTextview = ViewBindings.findChildViewById(rootView, id);
      if (popupTextview == null) {
        break missingId;
      }

      return new PopupViewBinding((FrameLayout) rootView, popupContainerLayout, popupTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds more_button, a LinearLayout root with an icon ImageView and a title TextView. bind looks
 * up the icon, captures the root as moreButtonLayout, then looks up the title. A missing child
 * produces a NullPointerException naming its id, and the root is exposed under two fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class MoreButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreButtonIcon;

  /**
   * Same object as rootView, taken from the root cast inside bind.
   */
  @NonNull
  public final LinearLayout moreButtonLayout;

  @NonNull
  public final TextView moreButtonTitle;

  private MoreButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreButtonIcon,
      @NonNull LinearLayout moreButtonLayout, @NonNull TextView moreButtonTitle) {
    this.rootView = rootView;
    this.moreButtonIcon = moreButtonIcon;
    this.moreButtonLayout = moreButtonLayout;
    this.moreButtonTitle = moreButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; the view is added afterwards
    // only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_button_icon;
      ImageView moreButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing icon throws before it, while a wrong root
      // type with the icon present throws ClassCastException before the title is checked.
      LinearLayout moreButtonLayout = (LinearLayout) rootView;

      id = R.id.more_button_title;
      TextView moreButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonTitle == null) {
        break missingId;
      }

      return new MoreButtonBinding((LinearLayout) rootView, moreButtonIcon,
          moreButtonLayout, moreButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to R.layout.business_link_row, whose whole layout is a single MoreButton.
 * There are no child lookups, so bind only checks the root for null and casts it.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbeno.pagem.R;
import com.evbeno.pagem.views.MoreButton;

public final class BusinessLinkRowBinding implements ViewBinding {
  @NonNull
  private final MoreButton rootView;

  /**
   * The same MoreButton object as rootView and getRoot().
   */
  @NonNull
  public final MoreButton businessLinkRow;

  private BusinessLinkRowBinding(@NonNull MoreButton rootView,
      @NonNull MoreButton businessLinkRow) {
    this.rootView = rootView;
    this.businessLinkRow = businessLinkRow;
  }

  @Override
  @NonNull
  public MoreButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.business_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLinkRowBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView; beyond this,
    // bind fails only through the cast when the root is not a MoreButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MoreButton businessLinkRow = (MoreButton) rootView;

    return new BusinessLinkRowBinding((MoreButton) rootView, businessLinkRow);
  }
}

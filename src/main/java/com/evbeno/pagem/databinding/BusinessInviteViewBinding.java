/*
 * Gives typed access to the business invite row layout. Its RelativeLayout root holds an invite
 * ImageView, a member name TextView and a pending TextView. inflate builds the row, optionally
 * adds it to a parent, and calls bind. bind casts the root and looks up the three children by ID
 * before constructing the binding. A missing child raises an exception naming its ID.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class BusinessInviteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout businessInviteLayout;

  @NonNull
  public final ImageView businessMemberInviteButton;

  @NonNull
  public final TextView businessMemberName;

  @NonNull
  public final TextView pendingText;

  private BusinessInviteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout businessInviteLayout,
      @NonNull ImageView businessMemberInviteButton, @NonNull TextView businessMemberName,
      @NonNull TextView pendingText) {
    this.rootView = rootView;
    this.businessInviteLayout = businessInviteLayout;
    this.businessMemberInviteButton = businessMemberInviteButton;
    this.businessMemberName = businessMemberName;
    this.pendingText = pendingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.business_invite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessInviteViewBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException before any ID is checked.
    RelativeLayout businessInviteLayout = (RelativeLayout) rootView;

    // id tracks the lookup in progress, so the throw below can name whichever of the three
    // children is absent.
    int id;
    missingId: {
      id = R.id.business_member_invite_button;
      ImageView businessMemberInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (businessMemberInviteButton == null) {
        break missingId;
      }

      id = R.id.business_member_name;
      TextView businessMemberName = ViewBindings.findChildViewById(rootView, id);
      if (businessMemberName == null) {
        break missingId;
      }

      id = R.id.pending_text;
      TextView pendingText = ViewBindings.findChildViewById(rootView, id);
      if (pendingText == null) {
        break missingId;
      }

      return new BusinessInviteViewBinding((RelativeLayout) rootView, businessInviteLayout,
          businessMemberInviteButton, businessMemberName, pendingText);
    }
    // Example: if pending_text is missing, both earlier lookups succeed and id equals
    // R.id.pending_text when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

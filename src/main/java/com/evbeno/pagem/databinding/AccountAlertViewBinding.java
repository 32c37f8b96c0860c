/*
 * Wraps the account_alert_view layout as a typed object whose LinearLayout root holds two image
 * buttons, an icon and a text view. Both inflate methods end in bind, and bind can also be called
 * on a view that is already inflated. bind finds every child once and hands the results to the
 * private constructor, so an instance never holds a missing view; an absent id raises an exception
 * instead.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class AccountAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself and stores it under
   * both fields.
   */
  @NonNull
  public final LinearLayout accountAlert;

  @NonNull
  public final ImageButton accountAlertButton1;

  @NonNull
  public final ImageButton accountAlertButton2;

  @NonNull
  public final ImageView accountAlertIcon;

  @NonNull
  public final TextView accountAlertText;

  private AccountAlertViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountAlert,
      @NonNull ImageButton accountAlertButton1, @NonNull ImageButton accountAlertButton2,
      @NonNull ImageView accountAlertIcon, @NonNull TextView accountAlertText) {
    this.rootView = rootView;
    this.accountAlert = accountAlert;
    this.accountAlertButton1 = accountAlertButton1;
    this.accountAlertButton2 = accountAlertButton2;
    this.accountAlertIcon = accountAlertIcon;
    this.accountAlertText = accountAlertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the view
    // detached so attaching is decided below.
    View root = inflater.inflate(R.layout.account_alert_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAlertViewBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with a ClassCastException, before any child is looked
    // up.
    LinearLayout accountAlert = (LinearLayout) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found.
    // For example, with button1 present but button2 absent, the exception names
    // account_alert_button2.
    missingId: {
      id = R.id.account_alert_button1;
      ImageButton accountAlertButton1 = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertButton1 == null) {
        break missingId;
      }

      id = R.id.account_alert_button2;
      ImageButton accountAlertButton2 = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertButton2 == null) {
        break missingId;
      }

      id = R.id.account_alert_icon;
      ImageView accountAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertIcon == null) {
        break missingId;
      }

      id = R.id.account_alert_text;
      TextView accountAlertText = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertText == null) {
        break missingId;
      }

      return new AccountAlertViewBinding((LinearLayout) rootView, accountAlert,
          accountAlertButton1, accountAlertButton2, accountAlertIcon, accountAlertText);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

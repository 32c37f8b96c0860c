/*
 * Maps the fragment_more layout's menu rows, their icons and labels, the version text and a nested
 * snooze warning onto final typed fields. The inflate overloads inflate the layout and defer to
 * bind. bind looks up fifteen children in a fixed order, wraps the snoozeWarning view in a
 * SnoozeWarningBinding midway, and builds the object only after every lookup succeeds. getRoot
 * hands back the ConstraintLayout root passed to bind.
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

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; its type matches the cast bind applies to the view
   * it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bugReportRow;

  @NonNull
  public final ImageView exitImageView;

  @NonNull
  public final ImageView logImageView;

  @NonNull
  public final TextView logTextview;

  @NonNull
  public final TextView logoutTextview;

  @NonNull
  public final LinearLayout moreViewTitle;

  @NonNull
  public final ImageView settingsImageview;

  @NonNull
  public final LinearLayout settingsRow;

  @NonNull
  public final TextView settingsTextview;

  @NonNull
  public final ImageView snoozeImageview;

  @NonNull
  public final LinearLayout snoozeRow;

  @NonNull
  public final TextView snoozeTextview;

  /**
   * Nested binding for the included snooze warning rather than a raw view, constructed in bind
   * from the child with ID snoozeWarning.
   */
  @NonNull
  public final SnoozeWarningBinding snoozeWarning;

  @NonNull
  public final LinearLayout switchUserRow;

  @NonNull
  public final TextView versionNumberText;

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bugReportRow, @NonNull ImageView exitImageView,
      @NonNull ImageView logImageView, @NonNull TextView logTextview,
      @NonNull TextView logoutTextview, @NonNull LinearLayout moreViewTitle,
      @NonNull ImageView settingsImageview, @NonNull LinearLayout settingsRow,
      @NonNull TextView settingsTextview, @NonNull ImageView snoozeImageview,
      @NonNull LinearLayout snoozeRow, @NonNull TextView snoozeTextview,
      @NonNull SnoozeWarningBinding snoozeWarning, @NonNull LinearLayout switchUserRow,
      @NonNull TextView versionNumberText) {
    this.rootView = rootView;
    this.bugReportRow = bugReportRow;
    this.exitImageView = exitImageView;
    this.logImageView = logImageView;
    this.logTextview = logTextview;
    this.logoutTextview = logoutTextview;
    this.moreViewTitle = moreViewTitle;
    this.settingsImageview = settingsImageview;
    this.settingsRow = settingsRow;
    this.settingsTextview = settingsTextview;
    this.snoozeImageview = snoozeImageview;
    this.snoozeRow = snoozeRow;
    this.snoozeTextview = snoozeTextview;
    this.snoozeWarning = snoozeWarning;
    this.switchUserRow = switchUserRow;
    this.versionNumberText = versionNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout params and stays detached.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The explicit addView does that only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run top to bottom and the first null wins, and each step writes id before searching.
    // With both settingsRow and switchUserRow absent, the message names settingsRow and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.bugReportRow;
      LinearLayout bugReportRow = ViewBindings.findChildViewById(rootView, id);
      if (bugReportRow == null) {
        break missingId;
      }

      id = R.id.exit_imageView;
      ImageView exitImageView = ViewBindings.findChildViewById(rootView, id);
      if (exitImageView == null) {
        break missingId;
      }

      id = R.id.log_imageView;
      ImageView logImageView = ViewBindings.findChildViewById(rootView, id);
      if (logImageView == null) {
        break missingId;
      }

      id = R.id.log_textview;
      TextView logTextview = ViewBindings.findChildViewById(rootView, id);
      if (logTextview == null) {
        break missingId;
      }

      id = R.id.logout_textview;
      TextView logoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextview == null) {
        break missingId;
      }

      id = R.id.moreViewTitle;
      LinearLayout moreViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreViewTitle == null) {
        break missingId;
      }

      id = R.id.settings_imageview;
      ImageView settingsImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageview == null) {
        break missingId;
      }

      id = R.id.settingsRow;
      LinearLayout settingsRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRow == null) {
        break missingId;
      }

      id = R.id.settings_textview;
      TextView settingsTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextview == null) {
        break missingId;
      }

      id = R.id.snooze_imageview;
      ImageView snoozeImageview = ViewBindings.findChildViewById(rootView, id);
      if (snoozeImageview == null) {
        break missingId;
      }

      id = R.id.snoozeRow;
      LinearLayout snoozeRow = ViewBindings.findChildViewById(rootView, id);
      if (snoozeRow == null) {
        break missingId;
      }

      id = R.id.snooze_textview;
      TextView snoozeTextview = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTextview == null) {
        break missingId;
      }

      id = R.id.snoozeWarning;
      View snoozeWarning = ViewBindings.findChildViewById(rootView, id);
      if (snoozeWarning == null) {
        break missingId;
      }
      // The nested binding is created here, before switchUserRow and versionNumberText are
      // checked. It is therefore built even when one of those later lookups fails and the method
      // throws.
      SnoozeWarningBinding binding_snoozeWarning = SnoozeWarningBinding.bind(snoozeWarning);

      id = R.id.switchUserRow;
      LinearLayout switchUserRow = ViewBindings.findChildViewById(rootView, id);
      if (switchUserRow == null) {
        break missingId;
      }

      id = R.id.versionNumberText;
      TextView versionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (versionNumberText == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all fifteen lookups pass.
      return new FragmentMoreBinding((ConstraintLayout) rootView, bugReportRow, exitImageView,
          logImageView, logTextview, logoutTextview, moreViewTitle, settingsImageview, settingsRow,
          settingsTextview, snoozeImageview, snoozeRow, snoozeTextview, binding_snoozeWarning,
          switchUserRow, versionNumberText);
    }
    // Resolves the ID left by the break into its full resource name; an ID unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

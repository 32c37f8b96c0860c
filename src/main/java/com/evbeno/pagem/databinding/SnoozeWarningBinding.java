/*
 * Binds snooze_warning, a LinearLayout root holding the warning TextView. bind casts the root
 * first, then finds the text view. It returns a binding whose rootView and snoozeParent are the
 * same object, or throws a NullPointerException that names the missing id.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class SnoozeWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout snoozeParent;

  @NonNull
  public final TextView snoozeWarningText;

  private SnoozeWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout snoozeParent, @NonNull TextView snoozeWarningText) {
    this.rootView = rootView;
    this.snoozeParent = snoozeParent;
    this.snoozeWarningText = snoozeWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params at inflation; the explicit addView attaches the view only when
    // attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.snooze_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozeWarningBinding bind(@NonNull View rootView) {
    // Because this cast comes before the lookup, a root of another type fails with
    // ClassCastException even if the warning text exists.
    LinearLayout snoozeParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.snoozeWarningText;
      TextView snoozeWarningText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeWarningText == null) {
        break missingId;
      }

      return new SnoozeWarningBinding((LinearLayout) rootView, snoozeParent, snoozeWarningText);
    }
    // Maps the missing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

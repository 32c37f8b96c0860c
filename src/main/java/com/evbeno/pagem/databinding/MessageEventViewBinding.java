/*
 * Binds message_event_view, a RelativeLayout root holding a date TextView and a LinearLayout for
 * events, to fields. Both lookups must succeed; bind tries the date first, so when both are
 * missing only the date id is reported. The root is cast only after both children are found.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class MessageEventViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageEventDate;

  @NonNull
  public final LinearLayout messageEventsLayout;

  private MessageEventViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageEventDate, @NonNull LinearLayout messageEventsLayout) {
    this.rootView = rootView;
    this.messageEventDate = messageEventDate;
    this.messageEventsLayout = messageEventsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; attaching is a separate addView step taken
    // only when attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.message_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEventViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below, carrying the last id assigned.
    missingId: {
      id = R.id.message_event_date;
      TextView messageEventDate = ViewBindings.findChildViewById(rootView, id);
      if (messageEventDate == null) {
        break missingId;
      }

      id = R.id.message_events_layout;
      LinearLayout messageEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEventsLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after both lookups, so a root of another type
      // that still has both children fails with ClassCastException.
      return new MessageEventViewBinding((RelativeLayout) rootView, messageEventDate,
          messageEventsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

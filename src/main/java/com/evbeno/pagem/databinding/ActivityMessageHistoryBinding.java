/*
 * Wraps the activity_message_history layout: a ConstraintLayout root holding one RecyclerView for
 * messages. inflate builds the tree and hands it to bind. bind returns an instance only if
 * messages_recycler_view exists and otherwise throws, so messagesRecyclerView is never null on a
 * returned instance.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class ActivityMessageHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  private ActivityMessageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messagesRecyclerView) {
    this.rootView = rootView;
    this.messagesRecyclerView = messagesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent then requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the failure path can name it.
      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the RecyclerView is found, so a missing child
      // is reported before a wrong root type.
      return new ActivityMessageHistoryBinding((ConstraintLayout) rootView, messagesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_history layout's refresh container, message list, load-more
 * controls and nested snooze warning. Callers either inflate through one of the inflate overloads
 * or bind an existing root. bind checks six children in order and constructs the binding only when
 * all are present, so no public field is ever null. getRoot returns the ConstraintLayout root the
 * binding was built from.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

/**
 * The binding class for the fragment_history layout.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout historySwipeRefreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button loadMoreHistoryButton;

  @NonNull
  public final TextView loadMoreInfoText;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  /**
   * Wraps the included snooze warning layout in its own binding, built in bind from the view with
   * ID snoozeWarning.
   */
  @NonNull
  public final SnoozeWarningBinding snoozeWarning;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout historySwipeRefreshLayout, @NonNull LinearLayout linearLayout,
      @NonNull Button loadMoreHistoryButton, @NonNull TextView loadMoreInfoText,
      @NonNull RecyclerView messagesRecyclerView, @NonNull SnoozeWarningBinding snoozeWarning) {
    this.rootView = rootView;
    this.historySwipeRefreshLayout = historySwipeRefreshLayout;
    this.linearLayout = linearLayout;
    this.loadMoreHistoryButton = loadMoreHistoryButton;
    this.loadMoreInfoText = loadMoreInfoText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.snoozeWarning = snoozeWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching separately with addView means parent only
    // contributes layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the view that was not
    // found. If historySwipeRefreshLayout and linearLayout exist but loadMoreHistoryButton does
    // not, the error names loadMoreHistoryButton and the last three lookups never run.
    missingId: {
      id = R.id.historySwipeRefreshLayout;
      SwipeRefreshLayout historySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (historySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadMoreHistoryButton;
      Button loadMoreHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreHistoryButton == null) {
        break missingId;
      }

      id = R.id.loadMoreInfoText;
      TextView loadMoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreInfoText == null) {
        break missingId;
      }

      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.snoozeWarning;
      View snoozeWarning = ViewBindings.findChildViewById(rootView, id);
      if (snoozeWarning == null) {
        break missingId;
      }
      // The nested bind runs only after snoozeWarning is found, and any exception it raises leaves
      // this method without reaching the labeled error path.
      SnoozeWarningBinding binding_snoozeWarning = SnoozeWarningBinding.bind(snoozeWarning);

      // Casting fixes the root type to ConstraintLayout; a root of another class throws
      // ClassCastException.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, historySwipeRefreshLayout,
          linearLayout, loadMoreHistoryButton, loadMoreInfoText, messagesRecyclerView,
          binding_snoozeWarning);
    }
    // Converts the remembered numeric ID into its full resource name for the message, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

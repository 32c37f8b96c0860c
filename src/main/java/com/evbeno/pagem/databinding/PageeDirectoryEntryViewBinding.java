/*
 * Binds pagee_directory_entry_view, a RelativeLayout root with an entry image, a name TextView and
 * send-page and shared-with-you icons. bind walks four child lookups in order, casting the root in
 * between, and either returns a binding holding every view or throws an exception naming the first
 * absent id. Callers get the root twice, as rootView and as pageeDirectoryView.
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

public final class PageeDirectoryEntryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView entryImage;

  /**
   * The root view itself, the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout pageeDirectoryView;

  @NonNull
  public final TextView pageeNameTextview;

  @NonNull
  public final ImageView sendPageIcon;

  @NonNull
  public final ImageView sharedWithYouIcon;

  private PageeDirectoryEntryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView entryImage, @NonNull RelativeLayout pageeDirectoryView,
      @NonNull TextView pageeNameTextview, @NonNull ImageView sendPageIcon,
      @NonNull ImageView sharedWithYouIcon) {
    this.rootView = rootView;
    this.entryImage = entryImage;
    this.pageeDirectoryView = pageeDirectoryView;
    this.pageeNameTextview = pageeNameTextview;
    this.sendPageIcon = sendPageIcon;
    this.sharedWithYouIcon = sharedWithYouIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageeDirectoryEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageeDirectoryEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; addView attaches the view afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pagee_directory_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageeDirectoryEntryViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if entryImage and pageeNameTextview are present but sendPageIcon is missing, id is
    // R.id.sendPageIcon at the break, sharedWithYouIcon is never looked up, and the message names
    // sendPageIcon even if that icon is missing too.
    missingId: {
      id = R.id.entryImage;
      ImageView entryImage = ViewBindings.findChildViewById(rootView, id);
      if (entryImage == null) {
        break missingId;
      }

      // Runs after the entryImage lookup, so a root lacking entryImage throws NullPointerException
      // before its type is ever checked.
      RelativeLayout pageeDirectoryView = (RelativeLayout) rootView;

      id = R.id.pageeNameTextview;
      TextView pageeNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (pageeNameTextview == null) {
        break missingId;
      }

      id = R.id.sendPageIcon;
      ImageView sendPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendPageIcon == null) {
        break missingId;
      }

      id = R.id.sharedWithYouIcon;
      ImageView sharedWithYouIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithYouIcon == null) {
        break missingId;
      }

      return new PageeDirectoryEntryViewBinding((RelativeLayout) rootView, entryImage,
          pageeDirectoryView, pageeNameTextview, sendPageIcon, sharedWithYouIcon);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

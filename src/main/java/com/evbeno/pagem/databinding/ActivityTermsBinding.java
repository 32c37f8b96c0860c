/*
 * Gives typed access to the views of R.layout.activity_terms. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor. The resulting object holds fixed references
 * to the root ConstraintLayout, two WebViews, two CheckBoxes, the agree and decline Buttons, and
 * the header, logo, divider and scroll views. If any looked-up child is absent, bind throws rather
 * than returning a partial binding.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbeno.pagem.R;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final Button termsAgreeButton;

  @NonNull
  public final View termsButtonDivider;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final Button termsDeclineButton;

  @NonNull
  public final View termsDivider;

  @NonNull
  public final TextView termsHeaderText;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and getRoot() return the same
   * ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final ImageView termsLogoImage;

  @NonNull
  public final LinearLayout termsLogoLayout;

  @NonNull
  public final ScrollView termsScrollView;

  @NonNull
  public final WebView termsWebView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields are assigned once here and never change.
   */
  private ActivityTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox privacyCheckbox, @NonNull WebView privacyWebView,
      @NonNull Button termsAgreeButton, @NonNull View termsButtonDivider,
      @NonNull CheckBox termsCheckbox, @NonNull Button termsDeclineButton,
      @NonNull View termsDivider, @NonNull TextView termsHeaderText,
      @NonNull ConstraintLayout termsLayout, @NonNull ImageView termsLogoImage,
      @NonNull LinearLayout termsLogoLayout, @NonNull ScrollView termsScrollView,
      @NonNull WebView termsWebView) {
    this.rootView = rootView;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyWebView = privacyWebView;
    this.termsAgreeButton = termsAgreeButton;
    this.termsButtonDivider = termsButtonDivider;
    this.termsCheckbox = termsCheckbox;
    this.termsDeclineButton = termsDeclineButton;
    this.termsDivider = termsDivider;
    this.termsHeaderText = termsHeaderText;
    this.termsLayout = termsLayout;
    this.termsLogoImage = termsLogoImage;
    this.termsLogoLayout = termsLogoLayout;
    this.termsScrollView = termsScrollView;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a container
   * itself.
   */
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached (false), even when attachToParent is true; parent only supplies the
    // root's layout parameters, and attaching is done by hand below so the returned root is the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; rootView must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; the
    // success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.privacy_checkbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_web_view;
      WebView privacyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebView == null) {
        break missingId;
      }

      id = R.id.terms_agree_button;
      Button termsAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreeButton == null) {
        break missingId;
      }

      id = R.id.terms_button_divider;
      View termsButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsButtonDivider == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_decline_button;
      Button termsDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (termsDeclineButton == null) {
        break missingId;
      }

      id = R.id.terms_divider;
      View termsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsDivider == null) {
        break missingId;
      }

      id = R.id.terms_header_text;
      TextView termsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (termsHeaderText == null) {
        break missingId;
      }

      // The root serves as termsLayout, so no lookup or null check is needed; only the cast can
      // fail here.
      ConstraintLayout termsLayout = (ConstraintLayout) rootView;

      id = R.id.terms_logo_image;
      ImageView termsLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (termsLogoImage == null) {
        break missingId;
      }

      id = R.id.terms_logo_layout;
      LinearLayout termsLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLogoLayout == null) {
        break missingId;
      }

      id = R.id.terms_scroll_view;
      ScrollView termsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (termsScrollView == null) {
        break missingId;
      }

      id = R.id.terms_web_view;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      return new ActivityTermsBinding((ConstraintLayout) rootView, privacyCheckbox, privacyWebView,
          termsAgreeButton, termsButtonDivider, termsCheckbox, termsDeclineButton, termsDivider,
          termsHeaderText, termsLayout, termsLogoImage, termsLogoLayout, termsScrollView,
          termsWebView);
    }
    // Example: if terms_agree_button is absent, the two lookups before it succeed, id equals
    // R.id.terms_agree_button, and getResourceName gives a readable name such as
    // com.evbeno.pagem:id/terms_agree_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

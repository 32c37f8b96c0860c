/*
 * Wraps the activity_login layout as a typed object: a ConstraintLayout root with email and
 * password input fields, a login button, a forgot-password text, a container of three
 * developerLogin buttons, and several headings, images and text views. inflate builds the tree and
 * passes it to bind, which resolves seventeen children by id in a fixed order and takes the root
 * itself as an eighteenth field. The private constructor runs only after every lookup succeeds.
 * Callers can therefore use any public field without a null check, and a layout that lacks one of
 * these ids fails at bind time rather than later.
 */
package com.evbeno.pagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evbeno.pagem.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button developerLogin1;

  @NonNull
  public final Button developerLogin2;

  @NonNull
  public final Button developerLogin3;

  /**
   * This container and the three developerLogin buttons must exist in the layout for bind to
   * succeed, like every other field.
   */
  @NonNull
  public final LinearLayout developerLoginContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  /**
   * This refers to the root view itself rather than a child, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout loginConstraintLayout;

  /**
   * This is typed as a plain View, so the element with login_divider may be any view class.
   */
  @NonNull
  public final View loginDivider;

  @NonNull
  public final TextView loginHeading;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  /**
   * The constructor takes the root plus eighteen views and only stores them; bind is the only
   * caller and guarantees that none are null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button developerLogin1,
      @NonNull Button developerLogin2, @NonNull Button developerLogin3,
      @NonNull LinearLayout developerLoginContainer, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull TextView forgotPasswordButton,
      @NonNull Button loginButton, @NonNull ConstraintLayout loginConstraintLayout,
      @NonNull View loginDivider, @NonNull TextView loginHeading, @NonNull ImageView loginImage,
      @NonNull TextView loginTitle, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.developerLogin1 = developerLogin1;
    this.developerLogin2 = developerLogin2;
    this.developerLogin3 = developerLogin3;
    this.developerLoginContainer = developerLoginContainer;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginConstraintLayout = loginConstraintLayout;
    this.loginDivider = loginDivider;
    this.loginHeading = loginHeading;
    this.loginImage = loginImage;
    this.loginTitle = loginTitle;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // view detached until the check below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break always leaves id naming the first missing
    // view. For example, if the three developerLogin buttons and their container are found but
    // emailEditText is not, the exception reports emailEditText and the later ids are never
    // checked.
    missingId: {
      id = R.id.developerLogin1;
      Button developerLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (developerLogin1 == null) {
        break missingId;
      }

      id = R.id.developerLogin2;
      Button developerLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (developerLogin2 == null) {
        break missingId;
      }

      id = R.id.developerLogin3;
      Button developerLogin3 = ViewBindings.findChildViewById(rootView, id);
      if (developerLogin3 == null) {
        break missingId;
      }

      id = R.id.developerLoginContainer;
      LinearLayout developerLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (developerLoginContainer == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root itself becomes this field, so it is cast here rather than looked up. A root that
      // is not a ConstraintLayout throws a ClassCastException only after the eight lookups above
      // succeed.
      ConstraintLayout loginConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.login_divider;
      // Because the target type is View, any element with this id is accepted without a class
      // mismatch.
      View loginDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginDivider == null) {
        break missingId;
      }

      id = R.id.loginHeading;
      TextView loginHeading = ViewBindings.findChildViewById(rootView, id);
      if (loginHeading == null) {
        break missingId;
      }

      id = R.id.login_image;
      ImageView loginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loginConstraintLayout, so both fields refer
      // to one object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, developerLogin1, developerLogin2,
          developerLogin3, developerLoginContainer, emailEditText, emailLayout, forgotPasswordButton,
          loginButton, loginConstraintLayout, loginDivider, loginHeading, loginImage, loginTitle,
          passwordEditText, passwordLayout, textView2, textView3, textView7);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

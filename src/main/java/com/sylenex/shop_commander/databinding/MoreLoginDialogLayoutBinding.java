/*
 * Exposes ten child views of a dialog layout rooted in a LinearLayout: three LinearLayouts, three
 * ImageViews and four TextViews, one of which is cancel. inflate turns the layout resource into
 * views. bind resolves all ten by id in declaration order and builds the holder only if each one
 * is found.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>more_login_dialog_layout.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class MoreLoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final LinearLayout phoneLogin;

  @NonNull
  public final TextView phonetext;

  @NonNull
  public final LinearLayout pwdLogin;

  @NonNull
  public final ImageView pwdLoginImage;

  @NonNull
  public final TextView pwdtext;

  /**
   * qqLogin and qqlogin are separate fields that differ only in letter case: this one is a
   * LinearLayout bound to R.id.qq_login, and the other is an ImageView bound to R.id.qqlogin.
   */
  @NonNull
  public final LinearLayout qqLogin;

  @NonNull
  public final ImageView qqlogin;

  @NonNull
  public final TextView qqtext;

  /**
   * Private; instances come only from bind, so all ten fields are non-null.
   */
  private MoreLoginDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView phoneImage, @NonNull LinearLayout phoneLogin, @NonNull TextView phonetext,
      @NonNull LinearLayout pwdLogin, @NonNull ImageView pwdLoginImage, @NonNull TextView pwdtext,
      @NonNull LinearLayout qqLogin, @NonNull ImageView qqlogin, @NonNull TextView qqtext) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.phoneImage = phoneImage;
    this.phoneLogin = phoneLogin;
    this.phonetext = phonetext;
    this.pwdLogin = pwdLogin;
    this.pwdLoginImage = pwdLoginImage;
    this.pwdtext = pwdtext;
    this.qqLogin = qqLogin;
    this.qqlogin = qqlogin;
    this.qqtext = qqtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching during inflation would make the inflater
    // return parent, and bind must receive the dialog's root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.more_login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLoginDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, the name of that view goes into the exception.
    String name;
    // Field names, not ids, go into the message: a missing R.id.pwd_login_image is reported as
    // "pwdLoginImage". Only the first missing view in this order is reported.
    missingId: {
      name = "cancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      name = "phoneImage";
      ImageView phoneImage = (ImageView) rootView.findViewById(R.id.phone_image);
      if (phoneImage == null) {
        break missingId;
      }

      name = "phoneLogin";
      LinearLayout phoneLogin = (LinearLayout) rootView.findViewById(R.id.phone_login);
      if (phoneLogin == null) {
        break missingId;
      }

      name = "phonetext";
      TextView phonetext = (TextView) rootView.findViewById(R.id.phonetext);
      if (phonetext == null) {
        break missingId;
      }

      name = "pwdLogin";
      LinearLayout pwdLogin = (LinearLayout) rootView.findViewById(R.id.pwd_login);
      if (pwdLogin == null) {
        break missingId;
      }

      name = "pwdLoginImage";
      ImageView pwdLoginImage = (ImageView) rootView.findViewById(R.id.pwd_login_image);
      if (pwdLoginImage == null) {
        break missingId;
      }

      name = "pwdtext";
      TextView pwdtext = (TextView) rootView.findViewById(R.id.pwdtext);
      if (pwdtext == null) {
        break missingId;
      }

      name = "qqLogin";
      LinearLayout qqLogin = (LinearLayout) rootView.findViewById(R.id.qq_login);
      if (qqLogin == null) {
        break missingId;
      }

      name = "qqlogin";
      // Looked up by R.id.qqlogin, which is distinct from R.id.qq_login above, so both ids must
      // exist in the layout.
      ImageView qqlogin = (ImageView) rootView.findViewById(R.id.qqlogin);
      if (qqlogin == null) {
        break missingId;
      }

      name = "qqtext";
      TextView qqtext = (TextView) rootView.findViewById(R.id.qqtext);
      if (qqtext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MoreLoginDialogLayoutBinding((LinearLayout) rootView, cancel, phoneImage,
          phoneLogin, phonetext, pwdLogin, pwdLoginImage, pwdtext, qqLogin, qqlogin, qqtext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

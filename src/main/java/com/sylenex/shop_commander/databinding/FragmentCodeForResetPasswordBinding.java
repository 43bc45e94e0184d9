/*
 * Binds the fragment_code_for_reset_password layout, exposing eleven child views, among them two
 * EditTexts, a CountdownTextView and a ContentLoadingProgressBar. The inflate overloads build the
 * tree and hand it to bind. bind finds each view by ID in field order and throws naming the first
 * one absent, so a returned binding never holds a null field. getRoot returns the LinearLayout
 * root for the fragment to use as its view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.CountdownTextView;

public final class FragmentCodeForResetPasswordBinding implements ViewBinding {
  /**
   * The root is held privately and reached through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final ImageView clearSms;

  @NonNull
  public final CountdownTextView ctvGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout nextRela1;

  @NonNull
  public final RelativeLayout phonePwdLogin;

  /**
   * Declared as plain View, so bind accepts any widget class under this ID and callers only get
   * View methods.
   */
  @NonNull
  public final View phoneView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Also a plain View, typed like phoneView, so no class check is made beyond View.
   */
  @NonNull
  public final View pwdView;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private FragmentCodeForResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView clearPhone, @NonNull ImageView clearSms,
      @NonNull CountdownTextView ctvGetCode, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull LinearLayout nextRela1, @NonNull RelativeLayout phonePwdLogin,
      @NonNull View phoneView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull View pwdView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.clearPhone = clearPhone;
    this.clearSms = clearSms;
    this.ctvGetCode = ctvGetCode;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.nextRela1 = nextRela1;
    this.phonePwdLogin = phonePwdLogin;
    this.phoneView = phoneView;
    this.progressBar = progressBar;
    this.pwdView = pwdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeForResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container layout params and is not attached; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeForResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; the parent, if
    // any, is used to build layout params.
    View root = inflater.inflate(R.layout.fragment_code_for_reset_password, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeForResetPasswordBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // name is set before each lookup so the exception can name the failing field; lookups stop at
    // the first gap.
    missingId: {
      id = R.id.back_image;
      name = "backImage";
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.clear_phone;
      name = "clearPhone";
      ImageView clearPhone = rootView.findViewById(id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.clear_sms;
      name = "clearSms";
      ImageView clearSms = rootView.findViewById(id);
      if (clearSms == null) {
        break missingId;
      }

      id = R.id.ctvGetCode;
      name = "ctvGetCode";
      // findViewById is generic, so this assignment casts to CountdownTextView; a view of another
      // class under this ID throws ClassCastException instead of being reported as missing.
      CountdownTextView ctvGetCode = rootView.findViewById(id);
      if (ctvGetCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      name = "etCode";
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      name = "etMobile";
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.next_rela1;
      name = "nextRela1";
      LinearLayout nextRela1 = rootView.findViewById(id);
      if (nextRela1 == null) {
        break missingId;
      }

      id = R.id.phone_pwd_login;
      name = "phonePwdLogin";
      RelativeLayout phonePwdLogin = rootView.findViewById(id);
      if (phonePwdLogin == null) {
        break missingId;
      }

      id = R.id.phone_view;
      name = "phoneView";
      View phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      name = "progressBar";
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pwd_view;
      name = "pwdView";
      View pwdView = rootView.findViewById(id);
      if (pwdView == null) {
        break missingId;
      }

      // All eleven views were found; the root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new FragmentCodeForResetPasswordBinding((LinearLayout) rootView, backImage, clearPhone,
          clearSms, ctvGetCode, etCode, etMobile, nextRela1, phonePwdLogin, phoneView, progressBar,
          pwdView);
    }
    // For example, a layout lacking R.id.next_rela1 gives "Missing required view with ID:
    // nextRela1", which uses the field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

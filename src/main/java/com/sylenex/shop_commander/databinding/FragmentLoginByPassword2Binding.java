/*
 * Wraps the inflated fragment_login_by_password_2 layout in an object whose public final fields
 * hold its views, so callers reach each view without doing their own lookups. Either inflate
 * method inflates the layout and passes the root to bind. bind looks up all seventeen child views
 * by resource ID and hands them, with the root, to the private constructor. Because bind is the
 * only path that builds an instance, every field is non-null once an object exists, and a failed
 * lookup ends in a NullPointerException instead of a half-filled binding.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.AgreeProtocolAndPrivacyLayout;
import com.sylenex.shop_commander.widget.MobilePhoneEditText;

/**
 * Holds the layout root and its child views; every field is final, so an instance never changes
 * after bind builds it.
 */
public final class FragmentLoginByPassword2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that type
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlClear;

  @NonNull
  public final AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CheckedTextView ctvUnderline1;

  @NonNull
  public final CheckedTextView ctvUnderline2;

  /**
   * Declared as the app's MobilePhoneEditText, so the view with this ID must be that class; a
   * plain EditText there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MobilePhoneEditText etMobilePhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout flEye;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivQQLogin;

  @NonNull
  public final LinearLayout loginMore;

  @NonNull
  public final RelativeLayout phonePwdLogin;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  /**
   * Holds a RelativeLayout, not a TextView; its type follows the layout view with ID
   * tvLogin_progree.
   */
  @NonNull
  public final RelativeLayout tvLoginProgree;

  @NonNull
  public final TextView tvSwitchToCodeLogin;

  /**
   * Private, so bind is its only caller; arguments are stored without checks because bind has
   * already rejected every null.
   */
  private FragmentLoginByPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlClear, @NonNull AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout,
      @NonNull ImageView backImage, @NonNull CheckedTextView ctvUnderline1,
      @NonNull CheckedTextView ctvUnderline2, @NonNull MobilePhoneEditText etMobilePhone,
      @NonNull EditText etPassword, @NonNull FrameLayout flEye, @NonNull ImageView ivEye,
      @NonNull ImageView ivQQLogin, @NonNull LinearLayout loginMore,
      @NonNull RelativeLayout phonePwdLogin, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvLogin,
      @NonNull RelativeLayout tvLoginProgree, @NonNull TextView tvSwitchToCodeLogin) {
    this.rootView = rootView;
    this.RlClear = RlClear;
    this.agreeProtocolAndPrivacyLayout = agreeProtocolAndPrivacyLayout;
    this.backImage = backImage;
    this.ctvUnderline1 = ctvUnderline1;
    this.ctvUnderline2 = ctvUnderline2;
    this.etMobilePhone = etMobilePhone;
    this.etPassword = etPassword;
    this.flEye = flEye;
    this.ivEye = ivEye;
    this.ivQQLogin = ivQQLogin;
    this.loginMore = loginMore;
    this.phonePwdLogin = phonePwdLogin;
    this.progressBar = progressBar;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvLoginProgree = tvLoginProgree;
    this.tvSwitchToCodeLogin = tvSwitchToCodeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, with no lookup and no copy.
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_login_by_password_2, parent, false);
    // A true attachToParent needs a non-null parent, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPassword2Binding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    // The label and the String share a name, which Java allows because labels and variables are
    // kept apart; each break skips the return and lands on the throw below.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is named: with
      // both ctvUnderline1 and etPassword missing, the message ends in ctvUnderline1.
      missingId = "RlClear";
      RelativeLayout RlClear = rootView.findViewById(R.id.RlClear);
      if (RlClear == null) {
        break missingId;
      }

      missingId = "agreeProtocolAndPrivacyLayout";
      AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout = rootView.findViewById(R.id.agreeProtocolAndPrivacyLayout);
      if (agreeProtocolAndPrivacyLayout == null) {
        break missingId;
      }

      missingId = "backImage";
      // The resource ID is back_image, but the message uses the field name, so a missing
      // back_image yields "Missing required view with ID: backImage".
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      missingId = "ctvUnderline1";
      CheckedTextView ctvUnderline1 = rootView.findViewById(R.id.ctvUnderline1);
      if (ctvUnderline1 == null) {
        break missingId;
      }

      missingId = "ctvUnderline2";
      CheckedTextView ctvUnderline2 = rootView.findViewById(R.id.ctvUnderline2);
      if (ctvUnderline2 == null) {
        break missingId;
      }

      missingId = "etMobilePhone";
      MobilePhoneEditText etMobilePhone = rootView.findViewById(R.id.etMobilePhone);
      if (etMobilePhone == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "flEye";
      FrameLayout flEye = rootView.findViewById(R.id.flEye);
      if (flEye == null) {
        break missingId;
      }

      missingId = "ivEye";
      ImageView ivEye = rootView.findViewById(R.id.ivEye);
      if (ivEye == null) {
        break missingId;
      }

      missingId = "ivQQLogin";
      ImageView ivQQLogin = rootView.findViewById(R.id.ivQQLogin);
      if (ivQQLogin == null) {
        break missingId;
      }

      missingId = "loginMore";
      LinearLayout loginMore = rootView.findViewById(R.id.login_more);
      if (loginMore == null) {
        break missingId;
      }

      missingId = "phonePwdLogin";
      RelativeLayout phonePwdLogin = rootView.findViewById(R.id.phone_pwd_login);
      if (phonePwdLogin == null) {
        break missingId;
      }

      missingId = "progressBar";
      ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvForgotPassword";
      TextView tvForgotPassword = rootView.findViewById(R.id.tvForgotPassword);
      if (tvForgotPassword == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvLoginProgree";
      // Looked up by ID tvLogin_progree and reported as tvLoginProgree if absent.
      RelativeLayout tvLoginProgree = rootView.findViewById(R.id.tvLogin_progree);
      if (tvLoginProgree == null) {
        break missingId;
      }

      missingId = "tvSwitchToCodeLogin";
      TextView tvSwitchToCodeLogin = rootView.findViewById(R.id.tvSwitchToCodeLogin);
      if (tvSwitchToCodeLogin == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentLoginByPassword2Binding((LinearLayout) rootView, RlClear,
          agreeProtocolAndPrivacyLayout, backImage, ctvUnderline1, ctvUnderline2, etMobilePhone,
          etPassword, flEye, ivEye, ivQQLogin, loginMore, phonePwdLogin, progressBar,
          tvForgotPassword, tvLogin, tvLoginProgree, tvSwitchToCodeLogin);
    }
    // Reached only through a break, so missingId always holds the name stored just before the
    // lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_login_by_code_2 layout and holds its LinearLayout root and eleven
 * child views, which include two project widgets, AgreeProtocolAndPrivacyLayout and
 * MobilePhoneEditText. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and pass it to bind. bind looks up every child in a fixed order and throws on the
 * first one it cannot find, so a returned binding always has all eleven fields non-null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
 * The layout resource is spelled fragment_login_by_code_2 while the class name has no underscores,
 * so search for that resource name when editing the layout.
 */
public final class FragmentLoginByCode2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CheckedTextView ctvUnderline;

  @NonNull
  public final MobilePhoneEditText etMobilePhone;

  @NonNull
  public final TextView getVerification;

  @NonNull
  public final ImageView ivQQLogin;

  @NonNull
  public final LinearLayout loginMore;

  @NonNull
  public final RelativeLayout phoneLogin;

  @NonNull
  public final ContentLoadingProgressBar progressWechat;

  @NonNull
  public final RelativeLayout tvGetSmsCode;

  @NonNull
  public final TextView tvSwitchToPasswordLogin;

  /**
   * Private; the only caller is bind, which guarantees every argument is non-null.
   */
  private FragmentLoginByCode2Binding(@NonNull LinearLayout rootView,
      @NonNull AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout,
      @NonNull ImageView backImage, @NonNull CheckedTextView ctvUnderline,
      @NonNull MobilePhoneEditText etMobilePhone, @NonNull TextView getVerification,
      @NonNull ImageView ivQQLogin, @NonNull LinearLayout loginMore,
      @NonNull RelativeLayout phoneLogin, @NonNull ContentLoadingProgressBar progressWechat,
      @NonNull RelativeLayout tvGetSmsCode, @NonNull TextView tvSwitchToPasswordLogin) {
    this.rootView = rootView;
    this.agreeProtocolAndPrivacyLayout = agreeProtocolAndPrivacyLayout;
    this.backImage = backImage;
    this.ctvUnderline = ctvUnderline;
    this.etMobilePhone = etMobilePhone;
    this.getVerification = getVerification;
    this.ivQQLogin = ivQQLogin;
    this.loginMore = loginMore;
    this.phoneLogin = phoneLogin;
    this.progressWechat = progressWechat;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvSwitchToPasswordLogin = tvSwitchToPasswordLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByCode2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_by_code_2, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout holding all eleven ids. It is usually the root of an
   * already inflated fragment_login_by_code_2.
   */
  @NonNull
  public static FragmentLoginByCode2Binding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      // The first lookup, so a layout missing several ids reports agreeProtocolAndPrivacyLayout
      // ahead of any other.
      missingId = "agreeProtocolAndPrivacyLayout";
      // The view at this id must be an AgreeProtocolAndPrivacyLayout or a subclass of it.
      // Otherwise the typed assignment throws ClassCastException rather than reaching the break.
      AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout = rootView.findViewById(R.id.agreeProtocolAndPrivacyLayout);
      if (agreeProtocolAndPrivacyLayout == null) {
        break missingId;
      }

      missingId = "backImage";
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      missingId = "ctvUnderline";
      CheckedTextView ctvUnderline = rootView.findViewById(R.id.ctvUnderline);
      if (ctvUnderline == null) {
        break missingId;
      }

      missingId = "etMobilePhone";
      MobilePhoneEditText etMobilePhone = rootView.findViewById(R.id.etMobilePhone);
      if (etMobilePhone == null) {
        break missingId;
      }

      missingId = "getVerification";
      // Found by R.id.get_verification; the exception message reports the camel-case field name
      // instead.
      TextView getVerification = rootView.findViewById(R.id.get_verification);
      if (getVerification == null) {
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

      missingId = "phoneLogin";
      RelativeLayout phoneLogin = rootView.findViewById(R.id.phone_login);
      if (phoneLogin == null) {
        break missingId;
      }

      missingId = "progressWechat";
      ContentLoadingProgressBar progressWechat = rootView.findViewById(R.id.progress_wechat);
      if (progressWechat == null) {
        break missingId;
      }

      missingId = "tvGetSmsCode";
      // The id's prefix suggests a text view, but the declared type is RelativeLayout, and the
      // layout must match that type.
      RelativeLayout tvGetSmsCode = rootView.findViewById(R.id.tvGetSmsCode);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      missingId = "tvSwitchToPasswordLogin";
      TextView tvSwitchToPasswordLogin = rootView.findViewById(R.id.tvSwitchToPasswordLogin);
      if (tvSwitchToPasswordLogin == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type is
      // detected.
      return new FragmentLoginByCode2Binding((LinearLayout) rootView, agreeProtocolAndPrivacyLayout,
          backImage, ctvUnderline, etMobilePhone, getVerification, ivQQLogin, loginMore,
          phoneLogin, progressWechat, tvGetSmsCode, tvSwitchToPasswordLogin);
    }
    // The message joins a fixed prefix with the field name, for example "Missing required view
    // with ID: etMobilePhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

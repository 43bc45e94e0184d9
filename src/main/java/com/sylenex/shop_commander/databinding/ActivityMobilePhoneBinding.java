/*
 * Maps the activity_mobile_phone layout onto typed references to eight views under a
 * RelativeLayout root. The views are two ImageViews, a nested RelativeLayout and five TextViews.
 * The inflate overloads inflate the layout and pass the root to bind, and bind may also be used on
 * an existing tree. bind looks up each view in turn, returns a holder only when every one is
 * found, and otherwise throws naming the first missing field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * Unlike a LinearLayout-rooted layout, this binding expects a RelativeLayout root, and both
 * getRoot and the cast in bind depend on that.
 */
public final class ActivityMobilePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final TextView loginMobile;

  @NonNull
  public final ImageView mobileImage;

  @NonNull
  public final RelativeLayout mobleLogin;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView text;

  private ActivityMobilePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView changePhone, @NonNull TextView loginMobile,
      @NonNull ImageView mobileImage, @NonNull RelativeLayout mobleLogin, @NonNull TextView phone,
      @NonNull TextView prompt, @NonNull TextView text) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.changePhone = changePhone;
    this.loginMobile = loginMobile;
    this.mobileImage = mobileImage;
    this.mobleLogin = mobleLogin;
    this.phone = phone;
    this.prompt = prompt;
    this.text = text;
  }

  /**
   * Returns the root as a RelativeLayout, a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobilePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, which
    // fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_mobile_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobilePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "backImage";
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      missingId = "changePhone";
      TextView changePhone = rootView.findViewById(R.id.change_phone);
      if (changePhone == null) {
        break missingId;
      }

      missingId = "loginMobile";
      TextView loginMobile = rootView.findViewById(R.id.login_mobile);
      if (loginMobile == null) {
        break missingId;
      }

      missingId = "mobileImage";
      ImageView mobileImage = rootView.findViewById(R.id.mobile_image);
      if (mobileImage == null) {
        break missingId;
      }

      missingId = "mobleLogin";
      // findViewById also tests the root itself, so this lookup would match the root if it carried
      // moble_login. The field only requires a RelativeLayout.
      RelativeLayout mobleLogin = rootView.findViewById(R.id.moble_login);
      if (mobleLogin == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "prompt";
      TextView prompt = rootView.findViewById(R.id.prompt);
      if (prompt == null) {
        break missingId;
      }

      missingId = "text";
      // The last lookup. If it fails, the message ends in "text", the field name.
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eight lookups succeed. A different root
      // class throws ClassCastException here.
      return new ActivityMobilePhoneBinding((RelativeLayout) rootView, backImage, changePhone,
          loginMobile, mobileImage, mobleLogin, phone, prompt, text);
    }
    // Only a break reaches this line. A missing change_phone view, for example, is reported as
    // "Missing required view with ID: changePhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

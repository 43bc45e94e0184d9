/*
 * Binds the activity_bind_mobile layout, holding eleven required child views under a LinearLayout
 * root, among them BlankCloseBar, CountdownTextView and MobilePhoneEditText instances. inflate
 * builds the tree and hands it to bind, which looks the views up in field order and throws a
 * NullPointerException naming the first one missing. Several resource IDs use underscores that the
 * field names drop. The error message always uses the field name, not the resource name, so a
 * report must be mapped back to its ID before searching the XML.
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
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BlankCloseBar;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.MobilePhoneEditText;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlankCloseBar blankCloseBar;

  @NonNull
  public final CountdownTextView ctvReget;

  @NonNull
  public final CheckedTextView ctvUnderline;

  @NonNull
  public final MobilePhoneEditText etMobilePhone;

  @NonNull
  public final EditText etMobilePhoneTwo;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final RelativeLayout phonePwdLogin;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final RelativeLayout tvGetSmsRela;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the parameters. phonePwdLogin and tvGetSmsRela are both RelativeLayouts, so swapping
   * them in the call would compile and bind each field to the other's view.
   */
  private ActivityBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull BlankCloseBar blankCloseBar,
      @NonNull CountdownTextView ctvReget, @NonNull CheckedTextView ctvUnderline,
      @NonNull MobilePhoneEditText etMobilePhone, @NonNull EditText etMobilePhoneTwo,
      @NonNull FrameLayout flClear, @NonNull LinearLayout linearSms,
      @NonNull RelativeLayout phonePwdLogin, @NonNull TextView tvGetSmsCode,
      @NonNull RelativeLayout tvGetSmsRela) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blankCloseBar = blankCloseBar;
    this.ctvReget = ctvReget;
    this.ctvUnderline = ctvUnderline;
    this.etMobilePhone = etMobilePhone;
    this.etMobilePhoneTwo = etMobilePhoneTwo;
    this.flClear = flClear;
    this.linearSms = linearSms;
    this.phonePwdLogin = phonePwdLogin;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvGetSmsRela = tvGetSmsRela;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no parent-derived layout parameters are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView below, which
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "backImage";
      // The resource ID is back_image while the field and reported name are backImage; a missing
      // back_image produces "Missing required view with ID: backImage".
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      missingId = "blankCloseBar";
      BlankCloseBar blankCloseBar = rootView.findViewById(R.id.blankCloseBar);
      if (blankCloseBar == null) {
        break missingId;
      }

      missingId = "ctvReget";
      CountdownTextView ctvReget = rootView.findViewById(R.id.ctvReget);
      if (ctvReget == null) {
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

      missingId = "etMobilePhoneTwo";
      // Looked up by etMobilePhone_two and reported as etMobilePhoneTwo. This lookup runs only
      // after etMobilePhone was found, so if both are absent only etMobilePhone is reported.
      EditText etMobilePhoneTwo = rootView.findViewById(R.id.etMobilePhone_two);
      if (etMobilePhoneTwo == null) {
        break missingId;
      }

      missingId = "flClear";
      FrameLayout flClear = rootView.findViewById(R.id.flClear);
      if (flClear == null) {
        break missingId;
      }

      missingId = "linearSms";
      LinearLayout linearSms = rootView.findViewById(R.id.linear_sms);
      if (linearSms == null) {
        break missingId;
      }

      missingId = "phonePwdLogin";
      RelativeLayout phonePwdLogin = rootView.findViewById(R.id.phone_pwd_login);
      if (phonePwdLogin == null) {
        break missingId;
      }

      missingId = "tvGetSmsCode";
      TextView tvGetSmsCode = rootView.findViewById(R.id.tvGetSmsCode);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      missingId = "tvGetSmsRela";
      // The view under R.id.tvGetSms_Rela is cast to RelativeLayout on assignment, so another view
      // type there throws ClassCastException rather than being reported missing.
      RelativeLayout tvGetSmsRela = rootView.findViewById(R.id.tvGetSms_Rela);
      if (tvGetSmsRela == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level element must be a LinearLayout.
      return new ActivityBindMobileBinding((LinearLayout) rootView, backImage, blankCloseBar,
          ctvReget, ctvUnderline, etMobilePhone, etMobilePhoneTwo, flClear, linearSms, phonePwdLogin,
          tvGetSmsCode, tvGetSmsRela);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

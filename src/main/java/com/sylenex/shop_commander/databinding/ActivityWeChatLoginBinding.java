/*
 * Wraps the views of the activity_we_chat_login layout in one object whose final fields hold
 * direct references to 27 required child views and to the RelativeLayout root. Callers normally
 * use an inflate overload, which builds the view tree from the layout resource and then hands its
 * root to bind. bind can also be called directly on a tree that is already inflated. bind looks up
 * each view by resource ID in a fixed order and gives up at the first one that is absent, so an
 * object of this class exists only when every listed view was found.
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
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.MobilePhoneEditText;
import com.sylenex.shop_commander.widget.MobilePwdEditText;

public final class ActivityWeChatLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, so a binding keeps pointing
   * at the same view objects for its whole life.
   */
  @NonNull
  public final RelativeLayout RlClear;

  @NonNull
  public final AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final ImageView clearSms;

  @NonNull
  public final CountdownTextView ctvReget;

  @NonNull
  public final CheckedTextView ctvUnderline;

  @NonNull
  public final LinearLayout editextPhone;

  @NonNull
  public final LinearLayout editextPhoneTwo;

  /**
   * etMobilePhone and etMobilePhoneTwo use the app's own widget types rather than plain EditText;
   * findViewById's generic result is cast at the assignment in bind, so a view with that ID but
   * another class fails with ClassCastException there, not with the missing-view exception.
   */
  @NonNull
  public final MobilePhoneEditText etMobilePhone;

  @NonNull
  public final MobilePwdEditText etMobilePhoneTwo;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout flEye;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout linearPwd;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final TextView moreLogin;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final ContentLoadingProgressBar progressWechat;

  @NonNull
  public final TextView pwdLoginText;

  @NonNull
  public final FrameLayout remanberPwd;

  @NonNull
  public final TextView smsLogin;

  @NonNull
  public final CheckedTextView twoLine;

  @NonNull
  public final LinearLayout userChoose;

  @NonNull
  public final RelativeLayout wechatLogin;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final ImageView wechatlogo;

  private ActivityWeChatLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RlClear,
      @NonNull AgreeProtocolAndPrivacyLayout agreeProtocolAndPrivacyLayout,
      @NonNull TextView backgroundText, @NonNull ImageView clearPhone, @NonNull ImageView clearSms,
      @NonNull CountdownTextView ctvReget, @NonNull CheckedTextView ctvUnderline,
      @NonNull LinearLayout editextPhone, @NonNull LinearLayout editextPhoneTwo,
      @NonNull MobilePhoneEditText etMobilePhone, @NonNull MobilePwdEditText etMobilePhoneTwo,
      @NonNull EditText etPassword, @NonNull FrameLayout flEye, @NonNull ImageView ivEye,
      @NonNull LinearLayout linearPwd, @NonNull LinearLayout linearSms,
      @NonNull TextView moreLogin, @NonNull TextView phoneLogin,
      @NonNull ContentLoadingProgressBar progressWechat, @NonNull TextView pwdLoginText,
      @NonNull FrameLayout remanberPwd, @NonNull TextView smsLogin, @NonNull CheckedTextView twoLine,
      @NonNull LinearLayout userChoose, @NonNull RelativeLayout wechatLogin,
      @NonNull TextView wechatText, @NonNull ImageView wechatlogo) {
    // Only stores references; all lookups and null checks have already happened in bind.
    this.rootView = rootView;
    this.RlClear = RlClear;
    this.agreeProtocolAndPrivacyLayout = agreeProtocolAndPrivacyLayout;
    this.backgroundText = backgroundText;
    this.clearPhone = clearPhone;
    this.clearSms = clearSms;
    this.ctvReget = ctvReget;
    this.ctvUnderline = ctvUnderline;
    this.editextPhone = editextPhone;
    this.editextPhoneTwo = editextPhoneTwo;
    this.etMobilePhone = etMobilePhone;
    this.etMobilePhoneTwo = etMobilePhoneTwo;
    this.etPassword = etPassword;
    this.flEye = flEye;
    this.ivEye = ivEye;
    this.linearPwd = linearPwd;
    this.linearSms = linearSms;
    this.moreLogin = moreLogin;
    this.phoneLogin = phoneLogin;
    this.progressWechat = progressWechat;
    this.pwdLoginText = pwdLoginText;
    this.remanberPwd = remanberPwd;
    this.smsLogin = smsLogin;
    this.twoLine = twoLine;
    this.userChoose = userChoose;
    this.wechatLogin = wechatLogin;
    this.wechatText = wechatText;
    this.wechatlogo = wechatlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived LayoutParams and is returned
   * detached.
   */
  @NonNull
  public static ActivityWeChatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * with a null parent and false, the view is simply returned unattached.
   */
  @NonNull
  public static ActivityWeChatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than parent and uses parent only to build matching LayoutParams; attaching is done by
    // hand below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_we_chat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown after the
    // new root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree rooted at this layout's RelativeLayout; findViewById searches the root and
   * its descendants and returns the first view with the given ID.
   */
  @NonNull
  public static ActivityWeChatLoginBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    // Labeled block: each lookup that finds null breaks out to the throw below, and the only
    // normal exit is the return at the end. missingId is set before each lookup, so at a break it
    // names the view that was being sought.
    missingId: {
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

      missingId = "backgroundText";
      // Field names are camelCase forms of the IDs (background_text becomes backgroundText), and
      // the exception message uses the field name, so search the layout for the snake_case ID when
      // one like this is reported.
      TextView backgroundText = rootView.findViewById(R.id.background_text);
      if (backgroundText == null) {
        break missingId;
      }

      missingId = "clearPhone";
      ImageView clearPhone = rootView.findViewById(R.id.clear_phone);
      if (clearPhone == null) {
        break missingId;
      }

      missingId = "clearSms";
      // Example: if the layout lacks clear_sms, the lookups for RlClear through clearPhone
      // succeed, the search stops here, no later view is looked up, and the message reads Missing
      // required view with ID: clearSms.
      ImageView clearSms = rootView.findViewById(R.id.clear_sms);
      if (clearSms == null) {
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

      missingId = "editextPhone";
      LinearLayout editextPhone = rootView.findViewById(R.id.editext_phone);
      if (editextPhone == null) {
        break missingId;
      }

      missingId = "editextPhoneTwo";
      LinearLayout editextPhoneTwo = rootView.findViewById(R.id.editext_phone_two);
      if (editextPhoneTwo == null) {
        break missingId;
      }

      missingId = "etMobilePhone";
      MobilePhoneEditText etMobilePhone = rootView.findViewById(R.id.etMobilePhone);
      if (etMobilePhone == null) {
        break missingId;
      }

      missingId = "etMobilePhoneTwo";
      // The ID etMobilePhone_two mixes camelCase with an underscore suffix; only the suffix is
      // folded, giving the field name etMobilePhoneTwo that an error message would show.
      MobilePwdEditText etMobilePhoneTwo = rootView.findViewById(R.id.etMobilePhone_two);
      if (etMobilePhoneTwo == null) {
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

      missingId = "linearPwd";
      LinearLayout linearPwd = rootView.findViewById(R.id.linear_pwd);
      if (linearPwd == null) {
        break missingId;
      }

      missingId = "linearSms";
      LinearLayout linearSms = rootView.findViewById(R.id.linear_sms);
      if (linearSms == null) {
        break missingId;
      }

      missingId = "moreLogin";
      TextView moreLogin = rootView.findViewById(R.id.more_login);
      if (moreLogin == null) {
        break missingId;
      }

      missingId = "phoneLogin";
      TextView phoneLogin = rootView.findViewById(R.id.phone_login);
      if (phoneLogin == null) {
        break missingId;
      }

      missingId = "progressWechat";
      ContentLoadingProgressBar progressWechat = rootView.findViewById(R.id.progress_wechat);
      if (progressWechat == null) {
        break missingId;
      }

      missingId = "pwdLoginText";
      TextView pwdLoginText = rootView.findViewById(R.id.pwd_login_text);
      if (pwdLoginText == null) {
        break missingId;
      }

      missingId = "remanberPwd";
      FrameLayout remanberPwd = rootView.findViewById(R.id.remanber_pwd);
      if (remanberPwd == null) {
        break missingId;
      }

      missingId = "smsLogin";
      TextView smsLogin = rootView.findViewById(R.id.sms_login);
      if (smsLogin == null) {
        break missingId;
      }

      missingId = "twoLine";
      CheckedTextView twoLine = rootView.findViewById(R.id.two_line);
      if (twoLine == null) {
        break missingId;
      }

      missingId = "userChoose";
      LinearLayout userChoose = rootView.findViewById(R.id.user_choose);
      if (userChoose == null) {
        break missingId;
      }

      missingId = "wechatLogin";
      RelativeLayout wechatLogin = rootView.findViewById(R.id.wechat_login);
      if (wechatLogin == null) {
        break missingId;
      }

      missingId = "wechatText";
      TextView wechatText = rootView.findViewById(R.id.wechat_text);
      if (wechatText == null) {
        break missingId;
      }

      missingId = "wechatlogo";
      ImageView wechatlogo = rootView.findViewById(R.id.wechatlogo);
      if (wechatlogo == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout succeeds only when bind receives a RelativeLayout,
      // normally the layout's root; any other view type raises ClassCastException here, after all
      // lookups have passed.
      return new ActivityWeChatLoginBinding((RelativeLayout) rootView, RlClear,
          agreeProtocolAndPrivacyLayout, backgroundText, clearPhone, clearSms, ctvReget,
          ctvUnderline, editextPhone, editextPhoneTwo, etMobilePhone, etMobilePhoneTwo,
          etPassword, flEye, ivEye, linearPwd, linearSms, moreLogin, phoneLogin, progressWechat,
          pwdLoginText, remanberPwd, smsLogin, twoLine, userChoose, wechatLogin, wechatText,
          wechatlogo);
    }
    // Reached only through a break, with missingId holding the field name of the first absent
    // view; no binding is returned, so callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

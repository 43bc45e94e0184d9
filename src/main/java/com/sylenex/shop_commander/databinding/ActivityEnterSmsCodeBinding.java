/*
 * Binds the SMS-code entry screen: a LinearLayout root with seven required views. These include a
 * CountdownTextView, an SmsCodeArea, a BlankCloseBar and text views for the receiving mobile
 * number and a modify action. Either inflate overload goes through bind. bind resolves the views
 * one at a time in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylenex.shop_commander.widget.SmsCodeArea;

public final class ActivityEnterSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BlankCloseBar blankCloseBar;

  @NonNull
  public final CountdownTextView ctvReget;

  @NonNull
  public final RelativeLayout phoneLogin;

  @NonNull
  public final SmsCodeArea smsCodeArea;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvReceiverMobile;

  private ActivityEnterSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull BlankCloseBar blankCloseBar,
      @NonNull CountdownTextView ctvReget, @NonNull RelativeLayout phoneLogin,
      @NonNull SmsCodeArea smsCodeArea, @NonNull TextView tvModify,
      @NonNull TextView tvReceiverMobile) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blankCloseBar = blankCloseBar;
    this.ctvReget = ctvReget;
    this.phoneLogin = phoneLogin;
    this.smsCodeArea = smsCodeArea;
    this.tvModify = tvModify;
    this.tvReceiverMobile = tvReceiverMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the returned root is
    // detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied to the root here. Attachment is a separate addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterSmsCodeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Lookup stops at the first miss. If backImage and blankCloseBar are found but R.id.ctvReget
    // is not, id becomes ctvReget and the remaining four lookups are skipped.
    missingId: {
      ImageView backImage = rootView.findViewById(R.id.back_image);
      if (backImage == null) {
        id = "backImage";
        break missingId;
      }

      BlankCloseBar blankCloseBar = rootView.findViewById(R.id.blankCloseBar);
      if (blankCloseBar == null) {
        id = "blankCloseBar";
        break missingId;
      }

      CountdownTextView ctvReget = rootView.findViewById(R.id.ctvReget);
      if (ctvReget == null) {
        id = "ctvReget";
        break missingId;
      }

      RelativeLayout phoneLogin = rootView.findViewById(R.id.phone_login);
      if (phoneLogin == null) {
        id = "phoneLogin";
        break missingId;
      }

      SmsCodeArea smsCodeArea = rootView.findViewById(R.id.smsCodeArea);
      if (smsCodeArea == null) {
        id = "smsCodeArea";
        break missingId;
      }

      TextView tvModify = rootView.findViewById(R.id.tvModify);
      if (tvModify == null) {
        id = "tvModify";
        break missingId;
      }

      // This is the last check, and the binding is built only after it passes, so the constructor
      // never receives a null view.
      TextView tvReceiverMobile = rootView.findViewById(R.id.tvReceiverMobile);
      if (tvReceiverMobile == null) {
        id = "tvReceiverMobile";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. A different root type fails here
      // with ClassCastException.
      return new ActivityEnterSmsCodeBinding((LinearLayout) rootView, backImage, blankCloseBar,
          ctvReget, phoneLogin, smsCodeArea, tvModify, tvReceiverMobile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

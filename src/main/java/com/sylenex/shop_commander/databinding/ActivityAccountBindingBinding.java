/*
 * Turns the activity_account_binding layout into a binding object with seven child views held in
 * public final fields. Callers either inflate a fresh tree, optionally adding it to a parent, or
 * pass an already inflated tree to bind; both routes end in the same lookups. Lookups run in field
 * order, and the first ID that yields null aborts binding with a NullPointerException that names
 * the field, so a partial binding is never returned.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityAccountBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBindQQ;

  @NonNull
  public final RelativeLayout rlBindWeChat;

  @NonNull
  public final RelativeLayout rlChangeMobileNumber;

  @NonNull
  public final TextView tvChangeOrSetPassword;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvQQLabel;

  @NonNull
  public final TextView tvWeChatLabel;

  /**
   * Only bind calls this, after checking every argument for null, so the fields can be read
   * without null checks for the binding's lifetime. Four parameters share the TextView type, so a
   * swapped argument would still compile and silently point fields at the wrong views.
   */
  private ActivityAccountBindingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBindQQ, @NonNull RelativeLayout rlBindWeChat,
      @NonNull RelativeLayout rlChangeMobileNumber, @NonNull TextView tvChangeOrSetPassword,
      @NonNull TextView tvMobile, @NonNull TextView tvQQLabel, @NonNull TextView tvWeChatLabel) {
    this.rootView = rootView;
    this.rlBindQQ = rlBindQQ;
    this.rlBindWeChat = rlBindWeChat;
    this.rlChangeMobileNumber = rlChangeMobileNumber;
    this.tvChangeOrSetPassword = tvChangeOrSetPassword;
    this.tvMobile = tvMobile;
    this.tvQQLabel = tvQQLabel;
    this.tvWeChatLabel = tvWeChatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the root without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // The block exits normally only through the return, so reaching the throw after it means a
    // break fired. At that point missingId holds the name assigned just before the failed lookup.
    missingId: {
      missingId = "rlBindQQ";
      RelativeLayout rlBindQQ = rootView.findViewById(R.id.rlBindQQ);
      if (rlBindQQ == null) {
        break missingId;
      }

      missingId = "rlBindWeChat";
      RelativeLayout rlBindWeChat = rootView.findViewById(R.id.rlBindWeChat);
      if (rlBindWeChat == null) {
        break missingId;
      }

      missingId = "rlChangeMobileNumber";
      RelativeLayout rlChangeMobileNumber = rootView.findViewById(R.id.rlChangeMobileNumber);
      if (rlChangeMobileNumber == null) {
        break missingId;
      }

      // Example: if both tvChangeOrSetPassword and tvMobile are absent, the block breaks here and
      // the message reads "Missing required view with ID: tvChangeOrSetPassword". The later
      // absence goes unreported.
      missingId = "tvChangeOrSetPassword";
      TextView tvChangeOrSetPassword = rootView.findViewById(R.id.tvChangeOrSetPassword);
      if (tvChangeOrSetPassword == null) {
        break missingId;
      }

      missingId = "tvMobile";
      TextView tvMobile = rootView.findViewById(R.id.tvMobile);
      if (tvMobile == null) {
        break missingId;
      }

      missingId = "tvQQLabel";
      TextView tvQQLabel = rootView.findViewById(R.id.tvQQLabel);
      if (tvQQLabel == null) {
        break missingId;
      }

      missingId = "tvWeChatLabel";
      TextView tvWeChatLabel = rootView.findViewById(R.id.tvWeChatLabel);
      if (tvWeChatLabel == null) {
        break missingId;
      }

      return new ActivityAccountBindingBinding((LinearLayout) rootView, rlBindQQ, rlBindWeChat,
          rlChangeMobileNumber, tvChangeOrSetPassword, tvMobile, tvQQLabel, tvWeChatLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

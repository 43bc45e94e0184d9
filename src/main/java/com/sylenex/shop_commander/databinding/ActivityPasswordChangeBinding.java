/*
 * Binds the activity_password_change layout: its LinearLayout root, a BlankCloseBar, four
 * EyeEditText fields, two LinearLayout groups and two TextViews. All nine children are required,
 * including both llPasswordChange and llPasswordSetting and every password field, so the layout
 * must contain each of those IDs. inflate produces the tree and forwards it to bind, which
 * searches the IDs in declaration order and stops at the first absent one. Construction happens
 * only after every lookup succeeds, so a returned instance has no null fields.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BlankCloseBar;
import com.sylenex.shop_commander.widget.EyeEditText;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlankCloseBar blankCloseBar;

  @NonNull
  public final EyeEditText eetConfirmationPassword;

  @NonNull
  public final EyeEditText eetNewPassword;

  @NonNull
  public final EyeEditText eetOldPassword;

  @NonNull
  public final EyeEditText eetPassword;

  @NonNull
  public final LinearLayout llPasswordChange;

  @NonNull
  public final LinearLayout llPasswordSetting;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLabel;

  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull BlankCloseBar blankCloseBar, @NonNull EyeEditText eetConfirmationPassword,
      @NonNull EyeEditText eetNewPassword, @NonNull EyeEditText eetOldPassword,
      @NonNull EyeEditText eetPassword, @NonNull LinearLayout llPasswordChange,
      @NonNull LinearLayout llPasswordSetting, @NonNull TextView tvComplete,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.blankCloseBar = blankCloseBar;
    this.eetConfirmationPassword = eetConfirmationPassword;
    this.eetNewPassword = eetNewPassword;
    this.eetOldPassword = eetOldPassword;
    this.eetPassword = eetPassword;
    this.llPasswordChange = llPasswordChange;
    this.llPasswordSetting = llPasswordSetting;
    this.tvComplete = tvComplete;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so nothing on this path touches a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the layout params here; whether the root is added to
    // it depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    // missingId is assigned on every path before a break, so it is definitely set when the throw
    // reads it.
    missingId: {
      missingId = "blankCloseBar";
      BlankCloseBar blankCloseBar = rootView.findViewById(R.id.blankCloseBar);
      if (blankCloseBar == null) {
        break missingId;
      }

      missingId = "eetConfirmationPassword";
      EyeEditText eetConfirmationPassword = rootView.findViewById(R.id.eetConfirmationPassword);
      if (eetConfirmationPassword == null) {
        break missingId;
      }

      missingId = "eetNewPassword";
      EyeEditText eetNewPassword = rootView.findViewById(R.id.eetNewPassword);
      if (eetNewPassword == null) {
        break missingId;
      }

      missingId = "eetOldPassword";
      EyeEditText eetOldPassword = rootView.findViewById(R.id.eetOldPassword);
      if (eetOldPassword == null) {
        break missingId;
      }

      missingId = "eetPassword";
      // Order matters only for reporting: if eetOldPassword and eetPassword are both missing, only
      // eetOldPassword is named.
      EyeEditText eetPassword = rootView.findViewById(R.id.eetPassword);
      if (eetPassword == null) {
        break missingId;
      }

      missingId = "llPasswordChange";
      LinearLayout llPasswordChange = rootView.findViewById(R.id.llPasswordChange);
      if (llPasswordChange == null) {
        break missingId;
      }

      missingId = "llPasswordSetting";
      LinearLayout llPasswordSetting = rootView.findViewById(R.id.llPasswordSetting);
      if (llPasswordSetting == null) {
        break missingId;
      }

      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(R.id.tvLabel);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the nine children are passed in the
      // constructor's parameter order, which matches the field order.
      return new ActivityPasswordChangeBinding((LinearLayout) rootView, blankCloseBar,
          eetConfirmationPassword, eetNewPassword, eetOldPassword, eetPassword, llPasswordChange,
          llPasswordSetting, tvComplete, tvLabel);
    }
    // The error is a NullPointerException carrying the ID name, for example "Missing required view
    // with ID: tvLabel" when only tvLabel is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

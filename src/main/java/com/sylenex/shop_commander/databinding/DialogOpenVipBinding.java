/*
 * Binds the dialog_open_vip layout to two TextView fields under a LinearLayout root. Both inflate
 * overloads load the layout and pass the root to bind. bind requires tvCancel and then tvOpenVip
 * to be present before building the binding.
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

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpenVip;

  private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOpenVip) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOpenVip = tvOpenVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters here; the root joins it through the addView below, which
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // tvCancel is looked up first, so if both views are missing the exception names tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        missingId = "tvOpenVip";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogOpenVipBinding((LinearLayout) rootView, tvCancel, tvOpenVip);
    }
    // Example: a layout lacking tvOpenVip throws with the message ending in "tvOpenVip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

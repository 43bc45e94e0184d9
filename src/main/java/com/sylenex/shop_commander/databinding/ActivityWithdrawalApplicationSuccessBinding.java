/*
 * Binds the activity_withdrawal_application_success layout, confirming that its single required
 * view, tvComplete, exists before returning a binding around the LinearLayout root. inflate builds
 * the tree from the resource and calls bind, which throws a NullPointerException naming tvComplete
 * when that ID is absent.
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

public final class ActivityWithdrawalApplicationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplete;

  private ActivityWithdrawalApplicationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalApplicationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalApplicationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so LayoutParams come from parent while the layout
    // root itself is returned; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdrawal_application_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalApplicationSuccessBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast requires bind to receive a LinearLayout, normally the layout root; any other type
      // throws ClassCastException.
      return new ActivityWithdrawalApplicationSuccessBinding((LinearLayout) rootView, tvComplete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_payment_success layout to its LinearLayout root and its single tvMessage
 * TextView, going from inflate to bind to the private constructor.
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

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private ActivityPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView does it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    missingId: {
      missingId = "tvMessage";
      // This is the only required child, so the block has a single break and missingId can only be
      // "tvMessage" at the throw.
      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityPaymentSuccessBinding((LinearLayout) rootView, tvMessage);
    }
    // Fails with "Missing required view with ID: tvMessage" when the layout lacks that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

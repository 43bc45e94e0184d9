/*
 * Binds layout_withdrawal_method: a tappable LinearLayout and a limit TextView under a
 * LinearLayout root. inflate inflates the resource and delegates to bind. bind checks llTapToBind
 * and then tvLimit, and throws naming the first one that is absent.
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

public final class LayoutWithdrawalMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTapToBind;

  @NonNull
  public final TextView tvLimit;

  private LayoutWithdrawalMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTapToBind, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.llTapToBind = llTapToBind;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawalMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its XML layout parameters have no
    // container to take effect in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawalMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_withdrawal_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawalMethodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "llTapToBind";
      LinearLayout llTapToBind = rootView.findViewById(R.id.llTapToBind);
      if (llTapToBind == null) {
        break missingId;
      }

      missingId = "tvLimit";
      // Runs only after llTapToBind was found; a missing tvLimit alone yields "Missing required
      // view with ID: tvLimit".
      TextView tvLimit = rootView.findViewById(R.id.tvLimit);
      if (tvLimit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWithdrawalMethodBinding((LinearLayout) rootView, llTapToBind, tvLimit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

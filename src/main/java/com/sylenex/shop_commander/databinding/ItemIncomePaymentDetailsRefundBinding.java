/*
 * Binds item_income_payment_details_refund, a LinearLayout root with two text views, tvAmount and
 * tvSpecificTime. Every path ends in bind, so a returned holder always has both fields set.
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

public final class ItemIncomePaymentDetailsRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSpecificTime;

  private ItemIncomePaymentDetailsRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvSpecificTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvSpecificTime = tvSpecificTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomePaymentDetailsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a root the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomePaymentDetailsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches, and the addView below
    // does so, throwing NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_income_payment_details_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomePaymentDetailsRefundBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // R.id.tvAmount and R.id.tvSpecificTime are shared ID constants used by other layouts too;
      // the search is confined to this root's tree, so equal IDs elsewhere do not interfere.
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvSpecificTime";
      TextView tvSpecificTime = rootView.findViewById(R.id.tvSpecificTime);
      if (tvSpecificTime == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here instead of the missing-ID error.
      return new ItemIncomePaymentDetailsRefundBinding((LinearLayout) rootView, tvAmount,
          tvSpecificTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

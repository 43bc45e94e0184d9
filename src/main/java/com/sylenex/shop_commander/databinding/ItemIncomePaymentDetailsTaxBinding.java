/*
 * Binds item_income_payment_details_tax, a LinearLayout root with two text views, tvAmount and
 * tvSpecificTime. Each construction goes through bind, which finds both children in order and
 * throws naming the first one missing.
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

public final class ItemIncomePaymentDetailsTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSpecificTime;

  private ItemIncomePaymentDetailsTaxBinding(@NonNull LinearLayout rootView,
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
  public static ItemIncomePaymentDetailsTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomePaymentDetailsTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below via addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_income_payment_details_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomePaymentDetailsTaxBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null, so only one missing ID is ever reported, even when both
    // views are absent.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemIncomePaymentDetailsTaxBinding((LinearLayout) rootView, tvAmount,
          tvSpecificTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

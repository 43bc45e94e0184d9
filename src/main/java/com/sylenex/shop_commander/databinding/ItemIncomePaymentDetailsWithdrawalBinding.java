/*
 * Binds item_income_payment_details_withdrawal, a LinearLayout root with three text views: an
 * amount, a time and a status. Both inflate overloads pass the inflated root to bind, which looks
 * up the three children in a fixed order. It builds the holder only when all three are present;
 * otherwise it throws an exception naming the first one missing.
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

public final class ItemIncomePaymentDetailsWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSpecificTime;

  @NonNull
  public final TextView tvWithdrawalStatus;

  private ItemIncomePaymentDetailsWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvSpecificTime,
      @NonNull TextView tvWithdrawalStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvSpecificTime = tvSpecificTime;
    this.tvWithdrawalStatus = tvWithdrawalStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomePaymentDetailsWithdrawalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomePaymentDetailsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that it returns this layout's root; the addView
    // below attaches it instead, which fails with NullPointerException if no parent was given.
    View root = inflater.inflate(R.layout.item_income_payment_details_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomePaymentDetailsWithdrawalBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks tvAmount, tvSpecificTime, then tvWithdrawalStatus; for a layout lacking only the
    // status view, the message ends with "tvWithdrawalStatus" after the first two succeed.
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

      missingId = "tvWithdrawalStatus";
      TextView tvWithdrawalStatus = rootView.findViewById(R.id.tvWithdrawalStatus);
      if (tvWithdrawalStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown before the
      // holder is built.
      return new ItemIncomePaymentDetailsWithdrawalBinding((LinearLayout) rootView, tvAmount,
          tvSpecificTime, tvWithdrawalStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

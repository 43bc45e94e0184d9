/*
 * Binds item_income_payment_details_settlement_monthly, a LinearLayout root with the text views
 * tvAmount and tvSpecificTime. The two inflate overloads and bind form a single path: inflate
 * produces the root, optionally adds it to a parent, and bind looks up both children or throws
 * naming the first one absent.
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

public final class ItemIncomePaymentDetailsSettlementMonthlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSpecificTime;

  private ItemIncomePaymentDetailsSettlementMonthlyBinding(@NonNull LinearLayout rootView,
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
  public static ItemIncomePaymentDetailsSettlementMonthlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomePaymentDetailsSettlementMonthlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that the layout root, not the parent, reaches bind;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_payment_details_settlement_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomePaymentDetailsSettlementMonthlyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup; if tvAmount exists but tvSpecificTime does not, the
    // message ends with "tvSpecificTime".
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

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ItemIncomePaymentDetailsSettlementMonthlyBinding((LinearLayout) rootView, tvAmount,
          tvSpecificTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two LinearLayout sections of layout_settlement_details_withdrawal, llSettlementDetails
 * and llWithdraw, under a LinearLayout root. inflate creates the tree from the resource and passes
 * the root to bind. bind resolves both sections by id before the holder exists, so callers can use
 * either field without null checks.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class LayoutSettlementDetailsWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettlementDetails;

  @NonNull
  public final LinearLayout llWithdraw;

  private LayoutSettlementDetailsWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettlementDetails, @NonNull LinearLayout llWithdraw) {
    this.rootView = rootView;
    this.llSettlementDetails = llSettlementDetails;
    this.llWithdraw = llWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettlementDetailsWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettlementDetailsWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but does not receive the view; a true attachToParent then
    // adds it, and with a null parent that call throws.
    View root = inflater.inflate(R.layout.layout_settlement_details_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettlementDetailsWithdrawalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "llSettlementDetails";
      // The first id checked, so its absence is reported even if llWithdraw is also missing.
      LinearLayout llSettlementDetails = rootView.findViewById(R.id.llSettlementDetails);
      if (llSettlementDetails == null) {
        break missingId;
      }

      missingId = "llWithdraw";
      LinearLayout llWithdraw = rootView.findViewById(R.id.llWithdraw);
      if (llWithdraw == null) {
        break missingId;
      }

      // Both sections share the LinearLayout type, but the constructor takes them in a fixed
      // order: settlement details first, then withdraw. Swapping the arguments would silently swap
      // the two fields.
      return new LayoutSettlementDetailsWithdrawalBinding((LinearLayout) rootView,
          llSettlementDetails, llWithdraw);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

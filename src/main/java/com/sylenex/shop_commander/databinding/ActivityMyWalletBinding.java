/*
 * Binds the activity_my_wallet layout: its LinearLayout root, a back frame, an image, four text
 * views, and two included sections that are stored as their own binding objects rather than as raw
 * views. inflate creates the view tree and hands the root to bind, which looks up the eight IDs in
 * a fixed order. For each included section, bind first checks that its view exists, then wraps it
 * with that section's binding type before moving on. The instance is built only after all lookups
 * succeed; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final LayoutSettlementDetailsWithdrawalBinding layoutSettlementDetailsWithdrawal;

  @NonNull
  public final LayoutWithdrawalMethodBinding layoutWithdrawalMethod;

  @NonNull
  public final TextView tvEstimatedIncome;

  @NonNull
  public final TextView tvIncomePaymentDetails;

  @NonNull
  public final TextView tvMoneyAvailable;

  @NonNull
  public final TextView tvTip;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull ImageView ivDoubt,
      @NonNull LayoutSettlementDetailsWithdrawalBinding layoutSettlementDetailsWithdrawal,
      @NonNull LayoutWithdrawalMethodBinding layoutWithdrawalMethod,
      @NonNull TextView tvEstimatedIncome, @NonNull TextView tvIncomePaymentDetails,
      @NonNull TextView tvMoneyAvailable, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivDoubt = ivDoubt;
    this.layoutSettlementDetailsWithdrawal = layoutSettlementDetailsWithdrawal;
    this.layoutWithdrawalMethod = layoutWithdrawalMethod;
    this.tvEstimatedIncome = tvEstimatedIncome;
    this.tvIncomePaymentDetails = tvIncomePaymentDetails;
    this.tvMoneyAvailable = tvMoneyAvailable;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    missingId: {
      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "ivDoubt";
      ImageView ivDoubt = rootView.findViewById(R.id.ivDoubt);
      if (ivDoubt == null) {
        break missingId;
      }

      missingId = "layoutSettlementDetailsWithdrawal";
      // Looked up as a plain View because only its presence is checked here; its typed wrapper is
      // built on the next line.
      View layoutSettlementDetailsWithdrawal = rootView.findViewById(R.id.layoutSettlementDetailsWithdrawal);
      if (layoutSettlementDetailsWithdrawal == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here and leaves this method directly,
      // bypassing the missingId message below.
      LayoutSettlementDetailsWithdrawalBinding binding_layoutSettlementDetailsWithdrawal = LayoutSettlementDetailsWithdrawalBinding.bind(layoutSettlementDetailsWithdrawal);

      missingId = "layoutWithdrawalMethod";
      View layoutWithdrawalMethod = rootView.findViewById(R.id.layoutWithdrawalMethod);
      if (layoutWithdrawalMethod == null) {
        break missingId;
      }
      // Same order as the section above: the null check has to come first, since this bind takes a
      // @NonNull view.
      LayoutWithdrawalMethodBinding binding_layoutWithdrawalMethod = LayoutWithdrawalMethodBinding.bind(layoutWithdrawalMethod);

      missingId = "tvEstimatedIncome";
      TextView tvEstimatedIncome = rootView.findViewById(R.id.tvEstimatedIncome);
      if (tvEstimatedIncome == null) {
        break missingId;
      }

      missingId = "tvIncomePaymentDetails";
      TextView tvIncomePaymentDetails = rootView.findViewById(R.id.tvIncomePaymentDetails);
      if (tvIncomePaymentDetails == null) {
        break missingId;
      }

      missingId = "tvMoneyAvailable";
      TextView tvMoneyAvailable = rootView.findViewById(R.id.tvMoneyAvailable);
      if (tvMoneyAvailable == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // Passes the two section bindings, not the views found for them, and requires rootView to be
      // a LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, flBack, ivDoubt,
          binding_layoutSettlementDetailsWithdrawal, binding_layoutWithdrawalMethod,
          tvEstimatedIncome, tvIncomePaymentDetails, tvMoneyAvailable, tvTip);
    }
    // For example, if every view before layoutWithdrawalMethod is found but that one is not, the
    // views and section binding gathered so far are discarded and the message ends in
    // "layoutWithdrawalMethod".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the income and payment details screen: a LinearLayout root with six required views. They
 * are a FrameLayout named flBack, a RefreshLayout, a RecyclerView, a TextView and two
 * LinearLayouts named for network-error and no-data states. Both inflate overloads end in bind.
 * bind resolves the views in declaration order and either returns a populated binding or throws a
 * NullPointerException naming the first missing field, so no public field of a returned binding is
 * null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class ActivityIncomePaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RefreshLayout rflDetails;

  @NonNull
  public final RecyclerView rvIncomePaymentDetail;

  @NonNull
  public final TextView tvNounExplanation;

  private ActivityIncomePaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LinearLayout llNetworkError,
      @NonNull LinearLayout llNoData, @NonNull RefreshLayout rflDetails,
      @NonNull RecyclerView rvIncomePaymentDetail, @NonNull TextView tvNounExplanation) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rflDetails = rflDetails;
    this.rvIncomePaymentDetail = rvIncomePaymentDetail;
    this.tvNounExplanation = tvNounExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is a separate addView so the
    // attachToParent flag is honoured, and a null parent with the flag set throws there.
    View root = inflater.inflate(R.layout.activity_income_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomePaymentDetailsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each lookup that returns null records the field's name and breaks to the shared throw. For
    // instance, a layout with flBack and both state layouts but no R.id.rflDetails fails with
    // "Missing required view with ID: rflDetails", and the two later views are never looked up.
    missingId: {
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        id = "flBack";
        break missingId;
      }

      LinearLayout llNetworkError = rootView.findViewById(R.id.llNetworkError);
      if (llNetworkError == null) {
        id = "llNetworkError";
        break missingId;
      }

      LinearLayout llNoData = rootView.findViewById(R.id.llNoData);
      if (llNoData == null) {
        id = "llNoData";
        break missingId;
      }

      RefreshLayout rflDetails = rootView.findViewById(R.id.rflDetails);
      if (rflDetails == null) {
        id = "rflDetails";
        break missingId;
      }

      RecyclerView rvIncomePaymentDetail = rootView.findViewById(R.id.rvIncomePaymentDetail);
      if (rvIncomePaymentDetail == null) {
        id = "rvIncomePaymentDetail";
        break missingId;
      }

      TextView tvNounExplanation = rootView.findViewById(R.id.tvNounExplanation);
      if (tvNounExplanation == null) {
        id = "tvNounExplanation";
        break missingId;
      }

      // Built only after all six lookups succeed. The cast requires the root to be a LinearLayout.
      return new ActivityIncomePaymentDetailsBinding((LinearLayout) rootView, flBack,
          llNetworkError, llNoData, rflDetails, rvIncomePaymentDetail, tvNounExplanation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

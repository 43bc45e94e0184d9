/*
 * Wraps the settlement-details layout, a LinearLayout root, and holds direct references to its six
 * required child views so callers can use them without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind can also be called on a tree that is already
 * inflated. bind resolves every child and, if one is absent, throws a NullPointerException naming
 * the first it could not find. Once built, the instance never changes.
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

public final class ActivitySettlementDetailsBinding implements ViewBinding {
  /**
   * This is the top of the tree. bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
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
  public final RecyclerView rvSettlementDetail;

  @NonNull
  public final TextView tvNounExplanation;

  private ActivitySettlementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LinearLayout llNetworkError,
      @NonNull LinearLayout llNoData, @NonNull RefreshLayout rflDetails,
      @NonNull RecyclerView rvSettlementDetail, @NonNull TextView tvNounExplanation) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rflDetails = rflDetails;
    this.rvSettlementDetail = rvSettlementDetail;
    this.tvNounExplanation = tvNounExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the parent is used only to resolve layout
    // params and the returned view is the layout's root, not the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_settlement_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to each field name before its lookup, so a break leaves it naming the first
    // view that is absent. For example, if flBack is found but llNetworkError is not, the message
    // ends in "llNetworkError" and the remaining views are never searched.
    missingId: {
      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "llNetworkError";
      LinearLayout llNetworkError = rootView.findViewById(R.id.llNetworkError);
      if (llNetworkError == null) {
        break missingId;
      }

      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.llNoData);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "rflDetails";
      RefreshLayout rflDetails = rootView.findViewById(R.id.rflDetails);
      if (rflDetails == null) {
        break missingId;
      }

      missingId = "rvSettlementDetail";
      RecyclerView rvSettlementDetail = rootView.findViewById(R.id.rvSettlementDetail);
      if (rvSettlementDetail == null) {
        break missingId;
      }

      missingId = "tvNounExplanation";
      TextView tvNounExplanation = rootView.findViewById(R.id.tvNounExplanation);
      if (tvNounExplanation == null) {
        break missingId;
      }

      return new ActivitySettlementDetailsBinding((LinearLayout) rootView, flBack,
          llNetworkError, llNoData, rflDetails, rvSettlementDetail, tvNounExplanation);
    }
    // Reached only through a break, because the success path returns inside the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

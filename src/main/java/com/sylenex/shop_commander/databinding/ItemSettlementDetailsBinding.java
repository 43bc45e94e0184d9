/*
 * Gives typed access to the RecyclerView and TextView inside R.layout.item_settlement_details,
 * whose root is a LinearLayout. Inflation always goes through bind, which throws a
 * NullPointerException naming the first child it cannot find instead of returning a partial
 * binding. No other state is kept beyond these view references.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemSettlementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as found, with no adapter or layout manager set here; the caller must attach them
   * before the list shows any rows.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTime;

  private ItemSettlementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementDetailsBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "rvItem";
      RecyclerView rvItem = rootView.findViewById(R.id.rvItem);
      if (rvItem == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type throws
      // ClassCastException even when both children are present.
      return new ItemSettlementDetailsBinding((LinearLayout) rootView, rvItem, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

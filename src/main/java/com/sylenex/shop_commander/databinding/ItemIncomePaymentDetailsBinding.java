/*
 * Binds item_income_payment_details, a LinearLayout root holding a RecyclerView and a time text
 * view. Both inflate overloads route through bind, which finds the two children in order and
 * throws naming the first one absent. The RecyclerView is only located here; this class gives it
 * no adapter.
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

public final class ItemIncomePaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTime;

  private ItemIncomePaymentDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ItemIncomePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned view the layout root;
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomePaymentDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If rvItem is absent the message names "rvItem" and tvTime is never looked up.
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

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemIncomePaymentDetailsBinding((LinearLayout) rootView, rvItem, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

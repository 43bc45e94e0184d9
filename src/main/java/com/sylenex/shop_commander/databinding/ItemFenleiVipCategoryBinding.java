/*
 * Wraps one inflated item_fenlei_vip_category layout and exposes its two checked text views and
 * two inner linear layouts as final fields, so callers need no further lookups. Both inflate
 * overloads end in bind, which resolves each child by ID in a fixed order and either builds the
 * holder or throws, naming the first view it could not find.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemFenleiVipCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvName;

  @NonNull
  public final CheckedTextView ctvPrice;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOpened;

  private ItemFenleiVipCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvName, @NonNull CheckedTextView ctvPrice,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llOpened) {
    this.rootView = rootView;
    this.ctvName = ctvName;
    this.ctvPrice = ctvPrice;
    this.llItem = llItem;
    this.llOpened = llOpened;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFenleiVipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFenleiVipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets that container's layout params,
    // and false is passed so the root itself comes back; the view is attached below instead, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fenlei_vip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFenleiVipCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so a break leaves it holding the first absent
    // view's name; a layout lacking llItem reports "llItem" even though ctvName and ctvPrice were
    // found.
    missingId: {
      missingId = "ctvName";
      CheckedTextView ctvName = rootView.findViewById(R.id.ctvName);
      if (ctvName == null) {
        break missingId;
      }

      missingId = "ctvPrice";
      CheckedTextView ctvPrice = rootView.findViewById(R.id.ctvPrice);
      if (ctvPrice == null) {
        break missingId;
      }

      missingId = "llItem";
      LinearLayout llItem = rootView.findViewById(R.id.llItem);
      if (llItem == null) {
        break missingId;
      }

      missingId = "llOpened";
      LinearLayout llOpened = rootView.findViewById(R.id.llOpened);
      if (llOpened == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException rather than the missing-ID error.
      return new ItemFenleiVipCategoryBinding((LinearLayout) rootView, ctvName, ctvPrice, llItem,
          llOpened);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

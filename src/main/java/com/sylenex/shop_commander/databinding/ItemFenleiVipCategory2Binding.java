/*
 * Binds the item_fenlei_vip_category2 layout, a LinearLayout root with two CheckedTextViews and
 * two nested LinearLayouts, to final typed fields. Both inflate overloads create the view tree and
 * forward it to bind. bind resolves ctvName, ctvPrice, llItem and llOpened in that order. It
 * returns a binding only when all four exist, or throws a NullPointerException naming the first
 * absent one.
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

public final class ItemFenleiVipCategory2Binding implements ViewBinding {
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

  private ItemFenleiVipCategory2Binding(@NonNull LinearLayout rootView,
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
  public static ItemFenleiVipCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFenleiVipCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the explicit addView below handles attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fenlei_vip_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFenleiVipCategory2Binding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Each step records its name before searching, and a null result breaks straight to the throw.
    // Example: if ctvPrice is missing, the message ends in "ctvPrice" and llItem and llOpened are
    // never looked up.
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

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new ItemFenleiVipCategory2Binding((LinearLayout) rootView, ctvName, ctvPrice, llItem,
          llOpened);
    }
    // Reached only through a break, never after the constructor call above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

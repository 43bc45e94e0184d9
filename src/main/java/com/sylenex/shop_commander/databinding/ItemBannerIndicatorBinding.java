/*
 * Binds item_banner_indicator, whose root is itself a CheckedTextView, and exposes it as
 * ctvIndicator. inflate loads the layout, and bind looks up that one ID, returning the binding or
 * throwing with its name.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/** A view binding used to access the layout's views. */
public final class ItemBannerIndicatorBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvIndicator;

  private ItemBannerIndicatorBinding(
      @NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctvIndicator) {
    this.rootView = rootView;
    this.ctvIndicator = ctvIndicator;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // false keeps attaching out of the inflater. It happens below only when attachToRoot is true,
    // and then parent must be non-null.
    final View view = inflater.inflate(R.layout.item_banner_indicator, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemBannerIndicatorBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      id = R.id.ctvIndicator;
      idName = "ctvIndicator";
      CheckedTextView ctvIndicator = rootView.findViewById(id);
      if (ctvIndicator == null) {
        break missingId;
      }

      // findViewById checks the root first, so ctvIndicator may be the same object as rootView. A
      // root that is not a CheckedTextView throws ClassCastException.
      return new ItemBannerIndicatorBinding((CheckedTextView) rootView, ctvIndicator);
    }
    // The message here reads "Missing required view with ID: ctvIndicator".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

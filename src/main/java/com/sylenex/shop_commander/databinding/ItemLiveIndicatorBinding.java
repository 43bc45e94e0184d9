/*
 * Wraps the item_live_indicator layout, whose root is a single CheckedTextView, in a holder whose
 * one public field points at that view. inflate builds the view and hands it to bind, which checks
 * the id and then casts.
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

public final class ItemLiveIndicatorBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvIndicator;

  private ItemLiveIndicatorBinding(@NonNull CheckedTextView rootView,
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
  public static ItemLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other inflate overload: a true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_live_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndicatorBinding bind(@NonNull View rootView) {
    // A CheckedTextView has no children, so once the cast below succeeds, this lookup can only
    // have matched the root itself, and ctvIndicator is the same object that getRoot returns.
    CheckedTextView ctvIndicator = rootView.findViewById(R.id.ctvIndicator);
    if (ctvIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ctvIndicator"));
    }

    return new ItemLiveIndicatorBinding((CheckedTextView) rootView, ctvIndicator);
  }
}

/*
 * Binds the item_discover layout, a RelativeLayout root with a RoundedImageView and two text
 * views, to final typed fields. inflate creates the tree and hands it to bind, which looks up the
 * three children in order. bind builds the binding only when all three children exist, or throws a
 * NullPointerException naming the first one missing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class ItemDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvAccessCount;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvAccessCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvAccessCount = tvAccessCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is explicit below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Lookup order is ivThumb, tvAccessCount, tvTitle, and missingId is updated before each.
    // Example: a layout missing only tvAccessCount makes the message end in "tvAccessCount"
    // without searching for tvTitle.
    missingId: {
      missingId = "ivThumb";
      RoundedImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      missingId = "tvAccessCount";
      TextView tvAccessCount = rootView.findViewById(R.id.tvAccessCount);
      if (tvAccessCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException even
      // after all lookups pass.
      return new ItemDiscoverBinding((RelativeLayout) rootView, ivThumb, tvAccessCount, tvTitle);
    }
    // Only a break from the labeled block reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

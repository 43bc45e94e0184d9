/*
 * Gives typed access to the item_ranking layout, whose root is a FrameLayout rather than the
 * LinearLayout used by the other item bindings here. It holds two ImageViews, a RoundedImageView
 * and five TextViews. inflate builds the views and passes the root to bind. bind checks the eight
 * children in a fixed order and throws a NullPointerException naming the first missing ID, so a
 * returned binding has no null field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RoundedImageView rivTop;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTopPrice;

  @NonNull
  public final TextView tvTryToSeeFreely;

  @NonNull
  public final TextView tvtoptitle;

  /**
   * Private and reached only from bind after every lookup has succeeded. The root parameter is
   * typed FrameLayout to match getRoot.
   */
  private ItemRankingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCrown,
      @NonNull ImageView ivTop, @NonNull RoundedImageView rivTop, @NonNull TextView tvClickCount,
      @NonNull TextView tvOldPrice, @NonNull TextView tvTopPrice,
      @NonNull TextView tvTryToSeeFreely, @NonNull TextView tvtoptitle) {
    this.rootView = rootView;
    this.ivCrown = ivCrown;
    this.ivTop = ivTop;
    this.rivTop = rivTop;
    this.tvClickCount = tvClickCount;
    this.tvOldPrice = tvOldPrice;
    this.tvTopPrice = tvTopPrice;
    this.tvTryToSeeFreely = tvTryToSeeFreely;
    this.tvtoptitle = tvtoptitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind needs. A
    // true attachToParent adds it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "ivCrown";
      ImageView ivCrown = rootView.findViewById(R.id.ivCrown);
      if (ivCrown == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "rivTop";
      RoundedImageView rivTop = rootView.findViewById(R.id.rivTop);
      if (rivTop == null) {
        break missingId;
      }

      missingId = "tvClickCount";
      TextView tvClickCount = rootView.findViewById(R.id.tvClickCount);
      if (tvClickCount == null) {
        break missingId;
      }

      missingId = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(R.id.tvOldPrice);
      if (tvOldPrice == null) {
        break missingId;
      }

      missingId = "tvTopPrice";
      TextView tvTopPrice = rootView.findViewById(R.id.tvTopPrice);
      if (tvTopPrice == null) {
        break missingId;
      }

      missingId = "tvTryToSeeFreely";
      TextView tvTryToSeeFreely = rootView.findViewById(R.id.tvTryToSeeFreely);
      if (tvTryToSeeFreely == null) {
        break missingId;
      }

      missingId = "tvtoptitle";
      TextView tvtoptitle = rootView.findViewById(R.id.tvtoptitle);
      if (tvtoptitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all eight
      // children were found.
      return new ItemRankingBinding((FrameLayout) rootView, ivCrown, ivTop, rivTop, tvClickCount,
          tvOldPrice, tvTopPrice, tvTryToSeeFreely, tvtoptitle);
    }
    // Example: with ivTop and tvOldPrice both missing, the search stops at ivTop, the second
    // lookup, and the message ends with ivTop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

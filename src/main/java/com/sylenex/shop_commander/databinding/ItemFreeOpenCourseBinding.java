/*
 * Holds the views of one item_free_open_course layout: a frame layout, a like icon and its
 * container, a RoundedImageView thumbnail, and four text views. Callers get an instance from
 * either inflate overload or by passing an existing root to bind. Every path ends in bind, which
 * looks up all eight children by ID and builds the holder only when each is present. The fields
 * are final and set once, so the same references stay valid as long as the view tree does.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class ItemFreeOpenCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoPlaying;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvClickCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, the one place that checks every argument for null
   * before construction.
   */
  private ItemFreeOpenCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoPlaying, @NonNull ImageView ivLike,
      @NonNull RoundedImageView ivThumb, @NonNull LinearLayout llLike,
      @NonNull TextView tvClickCount, @NonNull TextView tvDuration, @NonNull TextView tvLikeCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flVideoPlaying = flVideoPlaying;
    this.ivLike = ivLike;
    this.ivThumb = ivThumb;
    this.llLike = llLike;
    this.tvClickCount = tvClickCount;
    this.tvDuration = tvDuration;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout params from a
    // container and the caller must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that it returns the layout's own root rather
    // than the parent; attachment is then done by addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_free_open_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeOpenCourseBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null; missingId then names that view, for
    // example "ivThumb" when flVideoPlaying and ivLike exist but the thumbnail does not.
    missingId: {
      missingId = "flVideoPlaying";
      FrameLayout flVideoPlaying = rootView.findViewById(R.id.flVideoPlaying);
      if (flVideoPlaying == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivThumb";
      // findViewById is generic, so a view with this ID that is not a RoundedImageView fails with
      // ClassCastException on this assignment instead of producing null.
      RoundedImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      missingId = "llLike";
      LinearLayout llLike = rootView.findViewById(R.id.llLike);
      if (llLike == null) {
        break missingId;
      }

      missingId = "tvClickCount";
      TextView tvClickCount = rootView.findViewById(R.id.tvClickCount);
      if (tvClickCount == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvLikeCount";
      TextView tvLikeCount = rootView.findViewById(R.id.tvLikeCount);
      if (tvLikeCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ItemFreeOpenCourseBinding((LinearLayout) rootView, flVideoPlaying, ivLike, ivThumb,
          llLike, tvClickCount, tvDuration, tvLikeCount, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

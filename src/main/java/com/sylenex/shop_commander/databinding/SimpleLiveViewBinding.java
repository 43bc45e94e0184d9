/*
 * Wraps an inflated simple_live_view layout whose root is a FrameLayout and exposes its cover and
 * fullscreen images, loading and tap-to-reload layouts, progress bar, top spacer and
 * TXCloudVideoView as final fields. Callers either use one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root to bind directly. bind looks up each child
 * once, so the fields keep fixed references for the life of the binding.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class SimpleLiveViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout llTapToReload;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View vTopSpacer;

  @NonNull
  public final TXCloudVideoView videoView;

  private SimpleLiveViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFullscreen, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout llTapToReload, @NonNull ProgressBar pbLoading,
      @NonNull View vTopSpacer, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFullscreen = ivFullscreen;
    this.layoutLoading = layoutLoading;
    this.llTapToReload = llTapToReload;
    this.pbLoading = pbLoading;
    this.vTopSpacer = vTopSpacer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attach is
    // false here; adding to the parent happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.simple_live_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLiveViewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each lookup sets missingId before calling findViewById, so a break leaves the name of the
    // view that failed. If both ivCover and videoView are absent, the exception names ivCover
    // because it is checked first.
    missingId: {
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivFullscreen";
      ImageView ivFullscreen = rootView.findViewById(R.id.ivFullscreen);
      if (ivFullscreen == null) {
        break missingId;
      }

      missingId = "layoutLoading";
      // missingId holds the field name, not the resource name: a missing R.id.layout_loading is
      // reported as "Missing required view with ID: layoutLoading".
      LinearLayout layoutLoading = rootView.findViewById(R.id.layout_loading);
      if (layoutLoading == null) {
        break missingId;
      }

      missingId = "llTapToReload";
      LinearLayout llTapToReload = rootView.findViewById(R.id.llTapToReload);
      if (llTapToReload == null) {
        break missingId;
      }

      missingId = "pbLoading";
      ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
      if (pbLoading == null) {
        break missingId;
      }

      missingId = "vTopSpacer";
      View vTopSpacer = rootView.findViewById(R.id.vTopSpacer);
      if (vTopSpacer == null) {
        break missingId;
      }

      missingId = "videoView";
      TXCloudVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new SimpleLiveViewBinding((FrameLayout) rootView, ivCover, ivFullscreen,
          layoutLoading, llTapToReload, pbLoading, vTopSpacer, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

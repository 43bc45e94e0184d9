/*
 * Wraps the video_view_simple layout: a FrameLayout root with a cover ImageView, a play ImageView,
 * a ProgressBar and a TXCloudVideoView. Callers inflate it through either overload or bind an
 * existing root. bind resolves all four children once and returns them as final fields, or throws,
 * naming the first one that is missing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class VideoViewSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TXCloudVideoView videoView;

  private VideoViewSimpleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull ProgressBar pbLoading,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.pbLoading = pbLoading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here. The root is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_view_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewSimpleBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Checked in the order ivCover, ivPlay, pbLoading, videoView; with ivPlay and videoView both
    // absent, the message reads "Missing required view with ID: ivPlay".
    missingId: {
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "pbLoading";
      ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
      if (pbLoading == null) {
        break missingId;
      }

      missingId = "videoView";
      // A view with this id that is not a TXCloudVideoView throws ClassCastException at assignment
      // instead of reaching the missing-view message.
      TXCloudVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root must be a FrameLayout for
      // the cast to succeed.
      return new VideoViewSimpleBinding((FrameLayout) rootView, ivCover, ivPlay, pbLoading,
          videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

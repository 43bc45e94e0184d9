/*
 * Binds the start-video layout: a RelativeLayout root holding a ProgressBar, a TXCloudVideoView
 * and an ImageView. inflate builds the tree and defers to bind. bind looks up the three children
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityStartVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TXCloudVideoView startVideo;

  @NonNull
  public final ImageView videoImage;

  private ActivityStartVideoBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TXCloudVideoView startVideo, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.startVideo = startVideo;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // The reported names are field names, not resource IDs: a missing "startVideo" means
    // R.id.start_video and "videoImage" means R.id.video_image in the layout.
    missingId: {
      missingId = "pbLoading";
      ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
      if (pbLoading == null) {
        break missingId;
      }

      missingId = "startVideo";
      // findViewById casts to the variable's type without a check, so a different view class under
      // start_video throws ClassCastException here rather than the NullPointerException below.
      TXCloudVideoView startVideo = rootView.findViewById(R.id.start_video);
      if (startVideo == null) {
        break missingId;
      }

      missingId = "videoImage";
      ImageView videoImage = rootView.findViewById(R.id.video_image);
      if (videoImage == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails this cast after every child was found.
      return new ActivityStartVideoBinding((RelativeLayout) rootView, pbLoading, startVideo,
          videoImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

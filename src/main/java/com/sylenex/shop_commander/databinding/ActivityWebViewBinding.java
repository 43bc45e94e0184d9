/*
 * Holds direct references to the seven required views of the activity_web_view layout, whose root
 * must be a RelativeLayout. The inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind looks up each view by ID in declaration order and throws a
 * NullPointerException naming the first field whose view is absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar2;
import com.sylenex.shop_commander.widget.WebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressLoading;

  /**
   * smallView is typed as plain View, so whatever widget class carries ID small_view is accepted
   * without a cast failure.
   */
  @NonNull
  public final View smallView;

  @NonNull
  public final BackTitleBar2 titleBar;

  /**
   * This WebView is the app's com.sylenex.shop_commander.widget.WebView, not
   * android.webkit.WebView; a view with ID wv of an unrelated class fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final WebView wv;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivLoading, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressLoading, @NonNull View smallView,
      @NonNull BackTitleBar2 titleBar, @NonNull WebView wv) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivLoading = ivLoading;
    this.progress = progress;
    this.progressLoading = progressLoading;
    this.smallView = smallView;
    this.titleBar = titleBar;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent, and
    // parent only supplies LayoutParams; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    // Any null lookup breaks to the throw, with missingId already set to the field being sought.
    // Example: if only wv is absent, all six earlier lookups pass and the message ends with wv.
    missingId: {
      missingId = "flVideo";
      FrameLayout flVideo = rootView.findViewById(R.id.fl_video);
      if (flVideo == null) {
        break missingId;
      }

      missingId = "ivLoading";
      ImageView ivLoading = rootView.findViewById(R.id.iv_loading);
      if (ivLoading == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "progressLoading";
      RelativeLayout progressLoading = rootView.findViewById(R.id.progress_loading);
      if (progressLoading == null) {
        break missingId;
      }

      missingId = "smallView";
      View smallView = rootView.findViewById(R.id.small_view);
      if (smallView == null) {
        break missingId;
      }

      missingId = "titleBar";
      BackTitleBar2 titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "wv";
      WebView wv = rootView.findViewById(R.id.wv);
      if (wv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, normally the layout's root; any other type throws
      // ClassCastException here.
      return new ActivityWebViewBinding((RelativeLayout) rootView, flVideo, ivLoading, progress,
          progressLoading, smallView, titleBar, wv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself a PhotoView and exposes that view as pvImage. bind looks up
 * the id on that root and throws a NullPointerException naming pvImage if the root does not carry
 * it.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView pvImage;

  private ActivityImageBinding(@NonNull PhotoView rootView, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // A PhotoView is not a ViewGroup, so findViewById can only match the root itself. On success,
    // pvImage and rootView therefore refer to the same object.
    PhotoView pvImage = rootView.findViewById(R.id.pvImage);
    if (pvImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("pvImage"));
    }

    // The cast requires the inflated root to be a PhotoView.
    return new ActivityImageBinding((PhotoView) rootView, pvImage);
  }
}

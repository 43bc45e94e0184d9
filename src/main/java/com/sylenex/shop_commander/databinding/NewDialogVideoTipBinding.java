/*
 * Wraps a layout whose root is an ImageView and exposes ivTip, an ImageView found by id from that
 * root; inflate creates the view, and bind checks for ivTip before building the holder.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>new_dialog_video_tip.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class NewDialogVideoTipBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivTip;

  private NewDialogVideoTipBinding(@NonNull ImageView rootView, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogVideoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_dialog_video_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogVideoTipBinding bind(@NonNull View rootView) {
    // Because the root must be an ImageView, which holds no children, a successful bind can only
    // find the root itself here, so ivTip and getRoot() are the same view.
    ImageView ivTip = (ImageView) rootView.findViewById(R.id.ivTip);
    if (ivTip == null) {
      // With a single lookup, the field name is written inline instead of being tracked in a
      // variable.
      throw new NullPointerException("Missing required view with ID: ".concat("ivTip"));
    }

    return new NewDialogVideoTipBinding((ImageView) rootView, ivTip);
  }
}

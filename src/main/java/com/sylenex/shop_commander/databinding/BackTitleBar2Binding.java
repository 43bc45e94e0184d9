/*
 * Binds the back_title_bar2 layout: six required child views under a LinearLayout root, found by
 * ID in bind after inflate has built the tree. A NullPointerException naming the first missing
 * field prevents the binding from being created, so every field of a returned object refers to a
 * view that was present.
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

public final class BackTitleBar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final TextView rule;

  @NonNull
  public final ImageView shareImage;

  /**
   * status is kept as a plain View, so whatever widget carries ID status is accepted.
   */
  @NonNull
  public final View status;

  @NonNull
  public final TextView tvTitle;

  private BackTitleBar2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flShare, @NonNull TextView rule, @NonNull ImageView shareImage,
      @NonNull View status, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flShare = flShare;
    this.rule = rule;
    this.shareImage = shareImage;
    this.status = status;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackTitleBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackTitleBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; a non-null parent
    // still supplies LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.back_title_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackTitleBar2Binding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    // Each null lookup breaks straight to the throw; views after the missing one are never looked
    // up.
    missingId: {
      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "flShare";
      FrameLayout flShare = rootView.findViewById(R.id.flShare);
      if (flShare == null) {
        break missingId;
      }

      missingId = "rule";
      TextView rule = rootView.findViewById(R.id.rule);
      if (rule == null) {
        break missingId;
      }

      missingId = "shareImage";
      // The ID share_image maps to the field shareImage, and an error message would report the
      // field name shareImage.
      ImageView shareImage = rootView.findViewById(R.id.share_image);
      if (shareImage == null) {
        break missingId;
      }

      missingId = "status";
      View status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout, normally the root of this layout; any other view
      // type throws ClassCastException.
      return new BackTitleBar2Binding((LinearLayout) rootView, flBack, flShare, rule, shareImage,
          status, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

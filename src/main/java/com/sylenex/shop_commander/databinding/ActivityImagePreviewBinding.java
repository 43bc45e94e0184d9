/*
 * Binds the image preview screen, whose root is a RelativeLayout holding a CustomViewPager and a
 * LinearLayout. Both inflate overloads hand the inflated root to bind. bind resolves the pager
 * first and then the LinearLayout, returning a binding only when both are present and otherwise
 * throwing a NullPointerException that names the first missing field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.custom_view.CustomViewPager;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager imageBrowseViewPager;

  @NonNull
  public final LinearLayout mainLinear;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager imageBrowseViewPager, @NonNull LinearLayout mainLinear) {
    this.rootView = rootView;
    this.imageBrowseViewPager = imageBrowseViewPager;
    this.mainLinear = mainLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The root is attached by addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    missingId: {
      CustomViewPager imageBrowseViewPager = rootView.findViewById(R.id.imageBrowseViewPager);
      if (imageBrowseViewPager == null) {
        id = "imageBrowseViewPager";
        break missingId;
      }

      // Reached only if the pager was found. A missing R.id.main_linear is reported as mainLinear,
      // the field name.
      LinearLayout mainLinear = rootView.findViewById(R.id.main_linear);
      if (mainLinear == null) {
        id = "mainLinear";
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other root type throws
      // ClassCastException.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, imageBrowseViewPager,
          mainLinear);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

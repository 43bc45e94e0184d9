/*
 * Binds the discover layout, a LinearLayout root holding one required FrameLayout exposed as
 * mainFrameLayout. Both inflate overloads end in bind. bind resolves R.id.main_frameLayout and
 * throws a NullPointerException naming the field if it is missing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainFrameLayout;

  private ActivityDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainFrameLayout) {
    this.rootView = rootView;
    this.mainFrameLayout = mainFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    FrameLayout mainFrameLayout = rootView.findViewById(R.id.main_frameLayout);
    if (mainFrameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("mainFrameLayout"));
    }

    // The cast assumes the layout's root is a LinearLayout. Any other root type throws
    // ClassCastException here, after the child lookup has already passed.
    return new ActivityDiscoverBinding((LinearLayout) rootView, mainFrameLayout);
  }
}

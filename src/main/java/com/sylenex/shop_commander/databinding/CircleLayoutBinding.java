/*
 * Binds the circle_layout layout, which holds a ViewPager and a material TabLayout under a
 * LinearLayout root. inflate creates the tree and calls bind, which finds the pager before the tab
 * layout. bind builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first one missing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.google.android.material.tabs.TabLayout;

public final class CircleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager circleViewpager;

  @NonNull
  public final TabLayout tabCircle;

  private CircleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager circleViewpager,
      @NonNull TabLayout tabCircle) {
    this.rootView = rootView;
    this.circleViewpager = circleViewpager;
    this.tabCircle = tabCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView when attachToParent is true, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "circleViewpager";
      // A failure here reports the field name circleViewpager, not the resource ID
      // circle_viewpager.
      ViewPager circleViewpager = rootView.findViewById(R.id.circle_viewpager);
      if (circleViewpager == null) {
        break missingId;
      }

      missingId = "tabCircle";
      TabLayout tabCircle = rootView.findViewById(R.id.tab_circle);
      if (tabCircle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the root itself to be
      // a LinearLayout.
      return new CircleLayoutBinding((LinearLayout) rootView, circleViewpager, tabCircle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

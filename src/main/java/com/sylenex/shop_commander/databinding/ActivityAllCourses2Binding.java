/*
 * Exposes the activity_all_courses_2 layout through three typed fields: a FrameLayout, a TabLayout
 * and a CustomViewPager. inflate builds the tree and delegates to bind, which resolves each child
 * by ID in that order and throws a NullPointerException naming the first one missing. Otherwise it
 * returns a binding whose fields never change afterwards.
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
import com.sylenex.shop_commander.custom_view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAllCourses2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final CustomViewPager vp2Course;

  private ActivityAllCourses2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull TabLayout tlCategory, @NonNull CustomViewPager vp2Course) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tlCategory = tlCategory;
    this.vp2Course = vp2Course;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCourses2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree that is not yet placed in any parent; the caller must put getRoot() into
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCourses2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_courses_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCourses2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "tlCategory";
      TabLayout tlCategory = rootView.findViewById(R.id.tlCategory);
      if (tlCategory == null) {
        break missingId;
      }

      missingId = "vp2Course";
      // Assigning to CustomViewPager casts the found view, so a view of another type under
      // R.id.vp2Course throws ClassCastException instead of being reported as missing.
      CustomViewPager vp2Course = rootView.findViewById(R.id.vp2Course);
      if (vp2Course == null) {
        break missingId;
      }

      // The root itself is not looked up by ID but cast, so the layout's top-level element must be
      // a LinearLayout.
      return new ActivityAllCourses2Binding((LinearLayout) rootView, flBack, tlCategory, vp2Course);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

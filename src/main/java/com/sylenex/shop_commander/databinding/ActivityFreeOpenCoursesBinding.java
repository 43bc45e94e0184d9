/*
 * Binds the free open courses screen: a LinearLayout root holding a RefreshLayout, a RecyclerView
 * and two LinearLayouts named for network-error and no-data states. All four are required. bind
 * looks them up in declaration order and builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing field. Callers then reach
 * the views through these final fields instead of repeated findViewById calls.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class ActivityFreeOpenCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RefreshLayout rflFreeOpenCourses;

  @NonNull
  public final RecyclerView rvFreeOpenCourse;

  private ActivityFreeOpenCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetworkError, @NonNull LinearLayout llNoData,
      @NonNull RefreshLayout rflFreeOpenCourses, @NonNull RecyclerView rvFreeOpenCourse) {
    this.rootView = rootView;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rflFreeOpenCourses = rflFreeOpenCourses;
    this.rvFreeOpenCourse = rvFreeOpenCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeOpenCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeOpenCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens separately so it can be
    // skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_free_open_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeOpenCoursesBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each failed lookup sets id and breaks to the throw after the block. For example, a layout
    // lacking R.id.llNoData yields "Missing required view with ID: llNoData" without the last two
    // views ever being looked up.
    missingId: {
      LinearLayout llNetworkError = rootView.findViewById(R.id.llNetworkError);
      if (llNetworkError == null) {
        id = "llNetworkError";
        break missingId;
      }

      LinearLayout llNoData = rootView.findViewById(R.id.llNoData);
      if (llNoData == null) {
        id = "llNoData";
        break missingId;
      }

      RefreshLayout rflFreeOpenCourses = rootView.findViewById(R.id.rflFreeOpenCourses);
      if (rflFreeOpenCourses == null) {
        id = "rflFreeOpenCourses";
        break missingId;
      }

      RecyclerView rvFreeOpenCourse = rootView.findViewById(R.id.rvFreeOpenCourse);
      if (rvFreeOpenCourse == null) {
        id = "rvFreeOpenCourse";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityFreeOpenCoursesBinding((LinearLayout) rootView, llNetworkError, llNoData,
          rflFreeOpenCourses, rvFreeOpenCourse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

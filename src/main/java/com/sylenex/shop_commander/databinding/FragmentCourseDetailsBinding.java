/*
 * Binds the course details layout, whose root is itself a RecyclerView, and exposes that root
 * together with the rvCourseInfo list found under it. inflate feeds into bind, which fails with a
 * NullPointerException naming rvCourseInfo when the lookup finds nothing.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class FragmentCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCourseInfo;

  private FragmentCourseDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCourseInfo) {
    this.rootView = rootView;
    this.rvCourseInfo = rvCourseInfo;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself, so if the root carries this id, rvCourseInfo and
    // rootView are the same object.
    RecyclerView rvCourseInfo = rootView.findViewById(R.id.rvCourseInfo);
    if (rvCourseInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvCourseInfo"));
    }

    // The cast needs the root to be a RecyclerView; any other root type throws ClassCastException.
    return new FragmentCourseDetailsBinding((RecyclerView) rootView, rvCourseInfo);
  }
}

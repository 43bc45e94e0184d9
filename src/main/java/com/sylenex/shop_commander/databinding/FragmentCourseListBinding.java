/*
 * Binds the course list layout, a FrameLayout root holding one ExpandableListView, and hands both
 * out as typed fields. Both inflate overloads end in bind, which finds elvCourseChapter under the
 * root and throws a NullPointerException naming it if the lookup returns null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView elvCourseChapter;

  private FragmentCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView elvCourseChapter) {
    this.rootView = rootView;
    this.elvCourseChapter = elvCourseChapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, or with the one-argument overload, the returned root has no parent
   * and the caller must add it to a hierarchy; passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "elvCourseChapter";
      ExpandableListView elvCourseChapter = rootView.findViewById(R.id.elvCourseChapter);
      if (elvCourseChapter == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCourseListBinding((FrameLayout) rootView, elvCourseChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

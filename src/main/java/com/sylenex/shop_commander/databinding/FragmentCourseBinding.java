/*
 * Binds the fragment_course layout, exposing four views: a HeaderPinnedExpandableListView, a
 * LinearLayout, a RecyclerView and a TextView. The inflate overloads create the tree and pass it
 * to bind, which checks each ID in order and throws on the first one absent. A returned binding
 * therefore has all four fields set, and getRoot returns the LinearLayout root.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.HeaderPinnedExpandableListView;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own list view class, so a different widget under this ID fails the cast
   * in bind.
   */
  @NonNull
  public final HeaderPinnedExpandableListView headerPinnedListView;

  @NonNull
  public final LinearLayout linearReset;

  @NonNull
  public final RecyclerView rvChapterIndex;

  @NonNull
  public final TextView textReset;

  /**
   * Private, so bind is the only way to get an instance, and it supplies only non-null views.
   */
  private FragmentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderPinnedExpandableListView headerPinnedListView,
      @NonNull LinearLayout linearReset, @NonNull RecyclerView rvChapterIndex,
      @NonNull TextView textReset) {
    this.rootView = rootView;
    this.headerPinnedListView = headerPinnedListView;
    this.linearReset = linearReset;
    this.rvChapterIndex = rvChapterIndex;
    this.textReset = textReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is bound; any parent still shapes
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // Lookups follow field order, and name is updated before each one, so the first missing view
    // is the one reported.
    missingId: {
      id = R.id.headerPinnedListView;
      name = "headerPinnedListView";
      HeaderPinnedExpandableListView headerPinnedListView = rootView.findViewById(id);
      if (headerPinnedListView == null) {
        break missingId;
      }

      id = R.id.linear_reset;
      name = "linearReset";
      LinearLayout linearReset = rootView.findViewById(id);
      if (linearReset == null) {
        break missingId;
      }

      id = R.id.rvChapterIndex;
      name = "rvChapterIndex";
      RecyclerView rvChapterIndex = rootView.findViewById(id);
      if (rvChapterIndex == null) {
        break missingId;
      }

      id = R.id.text_reset;
      name = "textReset";
      TextView textReset = rootView.findViewById(id);
      if (textReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here.
      return new FragmentCourseBinding((LinearLayout) rootView, headerPinnedListView, linearReset,
          rvChapterIndex, textReset);
    }
    // For example, a layout without R.id.text_reset reports "Missing required view with ID:
    // textReset", using the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

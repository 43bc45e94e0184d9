/*
 * Binds the item_group_course_chapter layout, exposing an image view, an inner linear layout and a
 * text view under a LinearLayout root. Every construction passes through bind, so a returned
 * instance has all three fields non-null, and a layout missing any of the three IDs makes
 * inflation throw instead.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemGroupCourseChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRetractSpread;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final TextView tvCourseChapter;

  private ItemGroupCourseChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRetractSpread, @NonNull LinearLayout llChapter,
      @NonNull TextView tvCourseChapter) {
    this.rootView = rootView;
    this.ivRetractSpread = ivRetractSpread;
    this.llChapter = llChapter;
    this.tvCourseChapter = tvCourseChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the returned view is the layout root, which bind
    // expects; attachment happens separately below and fails with NullPointerException if no
    // parent was given.
    View root = inflater.inflate(R.layout.item_group_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCourseChapterBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks ivRetractSpread, then llChapter, then tvCourseChapter; the first one absent is the
    // one named in the exception, even if later ones are also missing.
    missingId: {
      missingId = "ivRetractSpread";
      ImageView ivRetractSpread = rootView.findViewById(R.id.ivRetractSpread);
      if (ivRetractSpread == null) {
        break missingId;
      }

      missingId = "llChapter";
      LinearLayout llChapter = rootView.findViewById(R.id.llChapter);
      if (llChapter == null) {
        break missingId;
      }

      missingId = "tvCourseChapter";
      TextView tvCourseChapter = rootView.findViewById(R.id.tvCourseChapter);
      if (tvCourseChapter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; llChapter is a different view found by its own ID,
      // not the root itself.
      return new ItemGroupCourseChapterBinding((LinearLayout) rootView, ivRetractSpread, llChapter,
          tvCourseChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

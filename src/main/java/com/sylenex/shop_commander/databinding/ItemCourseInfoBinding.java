/*
 * Wraps the item_course_info layout, whose root is an ImageView, in a binding that exposes it both
 * as the root and as ivPic. An ImageView has no children, so the ivPic lookup in bind can only
 * match the root itself. bind succeeds only when the root carries that id, and then both fields
 * refer to the same view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemCourseInfoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPic;

  private ItemCourseInfoBinding(@NonNull ImageView rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if given, only shapes layout parameters. A
    // manual addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseInfoBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // The single lookup succeeds only if the root ImageView has the ivPic id. Otherwise the break
    // leads to the throw with "ivPic".
    missingId: {
      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.ivPic);
      if (ivPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not an ImageView.
      return new ItemCourseInfoBinding((ImageView) rootView, ivPic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

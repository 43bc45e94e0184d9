/*
 * Turns the item_child_course_section layout into an object that holds its root LinearLayout and
 * eight named descendants, so callers need no lookups of their own. Both inflate overloads build
 * the view tree and hand it to bind. bind finds each required view in a fixed order, then either
 * calls the private constructor or throws with the name of the first view it could not find. All
 * fields are final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemChildCourseSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlaying;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llMajorCourseRequired;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvStudied;

  private ItemChildCourseSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPlaying, @NonNull ImageView ivLock, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llMajorCourseRequired, @NonNull TextView tvDuration,
      @NonNull TextView tvFreeTrial, @NonNull TextView tvSectionTitle, @NonNull TextView tvStudied) {
    this.rootView = rootView;
    this.flPlaying = flPlaying;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.llMajorCourseRequired = llMajorCourseRequired;
    this.tvDuration = tvDuration;
    this.tvFreeTrial = tvFreeTrial;
    this.tvSectionTitle = tvSectionTitle;
    this.tvStudied = tvStudied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildCourseSectionBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // Each step writes its own name into missingId before the lookup and breaks out of this
    // labeled block on null. Control then lands on the throw below carrying that name. The return
    // inside the block runs only when all eight views are found. Example: if flPlaying and ivLock
    // exist but ivPlay does not, missingId ends as "ivPlay" and tvDuration and the later views are
    // never looked up.
    missingId: {
      missingId = "flPlaying";
      FrameLayout flPlaying = rootView.findViewById(R.id.flPlaying);
      if (flPlaying == null) {
        break missingId;
      }

      missingId = "ivLock";
      ImageView ivLock = rootView.findViewById(R.id.ivLock);
      if (ivLock == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "llMajorCourseRequired";
      LinearLayout llMajorCourseRequired = rootView.findViewById(R.id.llMajorCourseRequired);
      if (llMajorCourseRequired == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvFreeTrial";
      TextView tvFreeTrial = rootView.findViewById(R.id.tvFreeTrial);
      if (tvFreeTrial == null) {
        break missingId;
      }

      missingId = "tvSectionTitle";
      TextView tvSectionTitle = rootView.findViewById(R.id.tvSectionTitle);
      if (tvSectionTitle == null) {
        break missingId;
      }

      missingId = "tvStudied";
      TextView tvStudied = rootView.findViewById(R.id.tvStudied);
      if (tvStudied == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the view given to bind
      // is not a LinearLayout.
      return new ItemChildCourseSectionBinding((LinearLayout) rootView, flPlaying, ivLock, ivPlay,
          llMajorCourseRequired, tvDuration, tvFreeTrial, tvSectionTitle, tvStudied);
    }
    // Reached only through a break, e.g. a layout without tvStudied yields "Missing required view
    // with ID: tvStudied".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

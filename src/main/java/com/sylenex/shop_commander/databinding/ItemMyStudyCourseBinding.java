/*
 * Gives typed access to the six child views of the item_my_study_course layout, held under a
 * LinearLayout root: a course icon, a LinearLayout named llArticle and four TextViews. inflate
 * creates the view tree with a LayoutInflater and passes its root to bind. bind also serves
 * callers that already hold the inflated tree. It finds each child by ID in a fixed order and
 * throws a NullPointerException naming the first missing one, so any returned binding has all
 * seven references non-null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class ItemMyStudyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCourseIcon;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final TextView tvAccessCount;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMyStudyCourseArticleType;

  @NonNull
  public final TextView tvMyStudyCourseVideoType;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private ItemMyStudyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCourseIcon, @NonNull LinearLayout llArticle,
      @NonNull TextView tvAccessCount, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvMyStudyCourseArticleType, @NonNull TextView tvMyStudyCourseVideoType) {
    this.rootView = rootView;
    this.ivCourseIcon = ivCourseIcon;
    this.llArticle = llArticle;
    this.tvAccessCount = tvAccessCount;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMyStudyCourseArticleType = tvMyStudyCourseArticleType;
    this.tvMyStudyCourseVideoType = tvMyStudyCourseVideoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. Attaching, when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStudyCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "ivCourseIcon";
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      RoundedImageView ivCourseIcon = rootView.findViewById(R.id.ivCourseIcon);
      if (ivCourseIcon == null) {
        break missingId;
      }

      missingId = "llArticle";
      LinearLayout llArticle = rootView.findViewById(R.id.llArticle);
      if (llArticle == null) {
        break missingId;
      }

      missingId = "tvAccessCount";
      TextView tvAccessCount = rootView.findViewById(R.id.tvAccessCount);
      if (tvAccessCount == null) {
        break missingId;
      }

      missingId = "tvCourseTitle";
      TextView tvCourseTitle = rootView.findViewById(R.id.tvCourseTitle);
      if (tvCourseTitle == null) {
        break missingId;
      }

      missingId = "tvMyStudyCourseArticleType";
      TextView tvMyStudyCourseArticleType = rootView.findViewById(R.id.tvMyStudyCourseArticleType);
      if (tvMyStudyCourseArticleType == null) {
        break missingId;
      }

      missingId = "tvMyStudyCourseVideoType";
      TextView tvMyStudyCourseVideoType = rootView.findViewById(R.id.tvMyStudyCourseVideoType);
      if (tvMyStudyCourseVideoType == null) {
        break missingId;
      }

      return new ItemMyStudyCourseBinding((LinearLayout) rootView, ivCourseIcon, llArticle,
          tvAccessCount, tvCourseTitle, tvMyStudyCourseArticleType, tvMyStudyCourseVideoType);
    }
    // Only a break reaches here. With llArticle missing, the lookups stop before tvAccessCount and
    // the message ends with llArticle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

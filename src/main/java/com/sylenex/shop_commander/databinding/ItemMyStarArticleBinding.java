/*
 * Binds the item_my_star_article layout, a LinearLayout root that holds a RoundedImageView and
 * three TextViews. Both inflate overloads lead to bind. bind resolves the four children in field
 * order and either returns the holder or throws a NullPointerException naming the first child
 * absent. The fields are final and are set only by the private constructor.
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

public final class ItemMyStarArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvAccessCount;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The item_message layout uses the same tvTitle id; the lookup searches only under this
   * rootView, so the match comes from this layout's tree.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemMyStarArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvAccessCount,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvAccessCount = tvAccessCount;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStarArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStarArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root get LayoutParams from
    // the parent, and the addView call is left to the flag below.
    View root = inflater.inflate(R.layout.item_my_star_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStarArticleBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivThumb;
      missingId = "ivThumb";
      // The result of findViewById is cast to RoundedImageView on assignment. A view with this id
      // but of another type therefore throws ClassCastException instead of reaching the
      // missing-view throw.
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvAccessCount;
      missingId = "tvAccessCount";
      TextView tvAccessCount = rootView.findViewById(id);
      if (tvAccessCount == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMyStarArticleBinding((LinearLayout) rootView, ivThumb, tvAccessCount,
          tvTeacherName, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

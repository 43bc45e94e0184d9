/*
 * Wraps the view inflated from R.layout.item_rating, whose root is an ImageView, and exposes it as
 * ivRating. Both inflate overloads end in bind, which looks the view up and passes it to the
 * private constructor, so every instance holds a non-null view.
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

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivRating;

  private ItemRatingBinding(@NonNull ImageView rootView, @NonNull ImageView ivRating) {
    this.rootView = rootView;
    this.ivRating = ivRating;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; attaching happens only in the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // When the root is an ImageView, which cannot have children, this lookup can only match the
    // root itself, so it returns null unless the root's own ID is ivRating.
    ImageView ivRating = rootView.findViewById(R.id.ivRating);
    if (ivRating == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivRating"));
    }

    return new ItemRatingBinding((ImageView) rootView, ivRating);
  }
}

/*
 * Wraps R.layout.item_study, a CardView root with one RoundedImageView child, exposing the image
 * as ivPic. Both inflate overloads funnel into bind, which looks ivPic up once and throws if it is
 * absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class ItemStudyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivPic;

  private ItemStudyBinding(@NonNull CardView rootView, @NonNull RoundedImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so it is never added twice: addView below is
    // the single attach point, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBinding bind(@NonNull View rootView) {
    RoundedImageView ivPic = rootView.findViewById(R.id.ivPic);
    if (ivPic == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivPic"));
    }

    // With a single required view there is no labelled block; the null check above throws directly
    // with the fixed name.
    return new ItemStudyBinding((CardView) rootView, ivPic);
  }
}

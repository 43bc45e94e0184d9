/*
 * Inflates the item_live layout and holds typed references to its root FrameLayout and eight child
 * views, so callers reach them through fields instead of searching the tree. Both inflate
 * overloads lead to bind. bind looks up every child by resource id in a fixed order. It then
 * either builds the holder through the private constructor or throws a NullPointerException that
 * names the first view it could not find. Every field is final and is set once by that
 * constructor.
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
import com.sylenex.shop_commander.widget.RoundedImageView;

public final class ItemLiveBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as the FrameLayout that
   * bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final ImageView ivLiveAvatar;

  @NonNull
  public final LinearLayout llLiveEnded;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llNotStarted;

  @NonNull
  public final RoundedImageView rivLive;

  @NonNull
  public final TextView tvLiveDescription;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemLiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLive,
      @NonNull ImageView ivLiveAvatar, @NonNull LinearLayout llLiveEnded,
      @NonNull LinearLayout llLiving, @NonNull LinearLayout llNotStarted,
      @NonNull RoundedImageView rivLive, @NonNull TextView tvLiveDescription,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.flLive = flLive;
    this.ivLiveAvatar = ivLiveAvatar;
    this.llLiveEnded = llLiveEnded;
    this.llLiving = llLiving;
    this.llNotStarted = llNotStarted;
    this.rivLive = rivLive;
    this.tvLiveDescription = tvLiveDescription;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the layout's root are not turned into
    // LayoutParams, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it. The inflater is
    // always told not to attach, and attaching is done by hand below, so a true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    // A failed lookup breaks out of this block to the throw, and a full set of views returns from
    // inside it, so the throw runs only on failure. The first miss decides the message: if both
    // llLiving and tvLiveTitle are absent, llLiving is reported.
    missingId: {
      id = R.id.flLive;
      missingId = "flLive";
      FrameLayout flLive = rootView.findViewById(id);
      if (flLive == null) {
        break missingId;
      }

      id = R.id.ivLiveAvatar;
      missingId = "ivLiveAvatar";
      ImageView ivLiveAvatar = rootView.findViewById(id);
      if (ivLiveAvatar == null) {
        break missingId;
      }

      id = R.id.llLiveEnded;
      missingId = "llLiveEnded";
      LinearLayout llLiveEnded = rootView.findViewById(id);
      if (llLiveEnded == null) {
        break missingId;
      }

      id = R.id.llLiving;
      missingId = "llLiving";
      LinearLayout llLiving = rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.llNotStarted;
      missingId = "llNotStarted";
      LinearLayout llNotStarted = rootView.findViewById(id);
      if (llNotStarted == null) {
        break missingId;
      }

      id = R.id.rivLive;
      missingId = "rivLive";
      RoundedImageView rivLive = rootView.findViewById(id);
      if (rivLive == null) {
        break missingId;
      }

      id = R.id.tvLiveDescription;
      missingId = "tvLiveDescription";
      TextView tvLiveDescription = rootView.findViewById(id);
      if (tvLiveDescription == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      missingId = "tvLiveTitle";
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException even when every child was found.
      return new ItemLiveBinding((FrameLayout) rootView, flLive, ivLiveAvatar, llLiveEnded,
          llLiving, llNotStarted, rivLive, tvLiveDescription, tvLiveTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Pairs the text view and image view of a list item layout with its RelativeLayout root. inflate
 * builds the tree and passes the root to bind, which resolves both children by id and throws
 * before constructing anything if either is absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>mine_recyclerview_item.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class MineRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mineItemContext;

  @NonNull
  public final ImageView mineItemImage;

  private MineRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mineItemContext, @NonNull ImageView mineItemImage) {
    this.rootView = rootView;
    this.mineItemContext = mineItemContext;
    this.mineItemImage = mineItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so that bind receives the new root rather than parent; parent is
    // dereferenced only when attachToParent is true, and it must be non-null then.
    View root = inflater.inflate(R.layout.mine_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, the name of that view goes into the exception.
    String name;
    // Example: if only mine_item_image is absent, the first lookup succeeds, name becomes
    // "mineItemImage", and the exception message ends with that name.
    missingId: {
      name = "mineItemContext";
      TextView mineItemContext = (TextView) rootView.findViewById(R.id.mine_item_context);
      if (mineItemContext == null) {
        break missingId;
      }

      name = "mineItemImage";
      ImageView mineItemImage = (ImageView) rootView.findViewById(R.id.mine_item_image);
      if (mineItemImage == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new MineRecyclerviewItemBinding((RelativeLayout) rootView, mineItemContext,
          mineItemImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

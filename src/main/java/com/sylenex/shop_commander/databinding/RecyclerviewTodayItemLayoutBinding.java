/*
 * Holds one ImageView from a list item layout rooted in a LinearLayout; bind finds it by id after
 * inflate builds the view tree.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>recyclerview_today_item_layout.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class RecyclerviewTodayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRecy;

  private RecyclerviewTodayItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRecy) {
    this.rootView = rootView;
    this.imageRecy = imageRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTodayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewTodayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's root instead of parent; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_today_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTodayItemLayoutBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, so image_recy may sit anywhere in the
    // item; the field name, not the id, goes into the failure message.
    ImageView imageRecy = (ImageView) rootView.findViewById(R.id.image_recy);
    if (imageRecy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imageRecy"));
    }

    return new RecyclerviewTodayItemLayoutBinding((LinearLayout) rootView, imageRecy);
  }
}

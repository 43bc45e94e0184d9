/*
 * Binds home_recyclerview_item, a LinearLayout root holding an ImageView, an inner LinearLayout
 * and a TextView. inflate creates the tree, and bind finds the three views by ID in order,
 * throwing for the first absent one. Every field of a built binding is non-null.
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

/** A view binding used to access the layout's views. */
public final class HomeRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final LinearLayout homeLinear;

  @NonNull
  public final TextView homeName;

  private HomeRecyclerviewItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView homeImage,
      @NonNull LinearLayout homeLinear,
      @NonNull TextView homeName) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.homeLinear = homeLinear;
    this.homeName = homeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerviewItemBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerviewItemBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // parent only supplies layout parameters here, and false stops the inflater from attaching.
    // When attachToRoot is true the view is added below, which needs a non-null parent.
    final View view = inflater.inflate(R.layout.home_recyclerview_item, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeRecyclerviewItemBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // Resource IDs use underscores (home_image) while idName uses the field name, so a missing
      // image is reported as "homeImage".
      id = R.id.home_image;
      idName = "homeImage";
      ImageView homeImage = rootView.findViewById(id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.home_linear;
      idName = "homeLinear";
      // findViewById also matches the root's own ID, so if the root carries home_linear,
      // homeLinear and rootView refer to the same view.
      LinearLayout homeLinear = rootView.findViewById(id);
      if (homeLinear == null) {
        break missingId;
      }

      id = R.id.home_name;
      idName = "homeName";
      TextView homeName = rootView.findViewById(id);
      if (homeName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast.
      return new HomeRecyclerviewItemBinding((LinearLayout) rootView, homeImage, homeLinear,
          homeName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

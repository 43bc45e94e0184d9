/*
 * Wraps the fragment_pic layout, whose root is an ImageView, and exposes its one ImageView as a
 * typed field. The inflate overloads load the layout and hand the tree to bind. bind looks the
 * view up by ID and either builds the binding or throws, naming the missing view.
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

/** A view binding used to access the layout's views. */
public final class FragmentPicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivLaunchPage;

  private FragmentPicBinding(
      @NonNull ImageView rootView,
      @NonNull ImageView ivLaunchPage) {
    this.rootView = rootView;
    this.ivLaunchPage = ivLaunchPage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // The inflater gets false, so parent only supplies layout parameters and attaching is done
    // below. When attachToRoot is true, parent must be non-null.
    final View view = inflater.inflate(R.layout.fragment_pic, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPicBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      id = R.id.ivLaunchPage;
      idName = "ivLaunchPage";
      ImageView ivLaunchPage = rootView.findViewById(id);
      if (ivLaunchPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an ImageView. findViewById also
      // checks the root itself, so ivLaunchPage may be the same object as rootView.
      return new FragmentPicBinding((ImageView) rootView,
          ivLaunchPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

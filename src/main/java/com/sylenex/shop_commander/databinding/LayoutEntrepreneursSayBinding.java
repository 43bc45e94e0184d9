/*
 * Wraps the layout_entrepreneurs_say view tree in a typed holder. inflate builds the views from
 * the layout resource and passes the root to bind. bind finds the RelativeLayout container and the
 * ViewPager by id and gives them, with the root, to the private constructor. Callers either
 * inflate new views or bind to a root they already hold, then read the final fields; getRoot
 * returns the outermost LinearLayout for placing on screen.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;

public final class LayoutEntrepreneursSayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEntrepreneursSayContainer;

  @NonNull
  public final ViewPager vpEntrepreneursSay;

  private LayoutEntrepreneursSayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEntrepreneursSayContainer, @NonNull ViewPager vpEntrepreneursSay) {
    this.rootView = rootView;
    this.rlEntrepreneursSayContainer = rlEntrepreneursSayContainer;
    this.vpEntrepreneursSay = vpEntrepreneursSay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrepreneursSayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrepreneursSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters from it, and
    // attaching happens in the next step. Because of that, passing true for attachToParent with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_entrepreneurs_say, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrepreneursSayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "rlEntrepreneursSayContainer";
      RelativeLayout rlEntrepreneursSayContainer = rootView.findViewById(R.id.rlEntrepreneursSayContainer);
      if (rlEntrepreneursSayContainer == null) {
        break missingId;
      }

      missingId = "vpEntrepreneursSay";
      ViewPager vpEntrepreneursSay = rootView.findViewById(R.id.vpEntrepreneursSay);
      if (vpEntrepreneursSay == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LayoutEntrepreneursSayBinding((LinearLayout) rootView, rlEntrepreneursSayContainer,
          vpEntrepreneursSay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

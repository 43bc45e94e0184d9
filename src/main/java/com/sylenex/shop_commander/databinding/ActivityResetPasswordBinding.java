/*
 * Binds the activity_reset_password layout, exposing two FrameLayouts under a LinearLayout root.
 * inflate builds the tree, adds it to the parent only when asked, and hands it to bind. bind looks
 * up flClose first and then flFragmentContainer, and throws naming the first one it cannot find.
 * Only a binding with both views present is ever returned.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  /**
   * A second FrameLayout that is looked up by its own ID, separate from flClose.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the parent must not
    // be null, since it is added to after inflation.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      id = R.id.flClose;
      name = "flClose";
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      // Checked only after flClose is found, so if both are absent the message names flClose.
      id = R.id.flFragmentContainer;
      name = "flFragmentContainer";
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both children are found, and throws
      // ClassCastException for any other root class.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, flClose, flFragmentContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

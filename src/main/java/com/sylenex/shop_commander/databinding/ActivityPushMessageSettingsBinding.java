/*
 * Binds the activity_push_message_settings layout, whose LinearLayout root holds one ToggleButton.
 * Both inflate methods inflate the layout and pass it to bind, which finds the toggle by ID and
 * returns a binding holding the root and the toggle, or throws if the toggle is absent.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityPushMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbPush;

  private ActivityPushMessageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbPush) {
    this.rootView = rootView;
    this.tbPush = tbPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters without attaching it;
    // attaching happens in the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushMessageSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      // This is the only required view, so name can only ever be "tbPush" when the throw runs.
      id = R.id.tbPush;
      name = "tbPush";
      ToggleButton tbPush = rootView.findViewById(id);
      if (tbPush == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the toggle has
      // been found.
      return new ActivityPushMessageSettingsBinding((LinearLayout) rootView, tbPush);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

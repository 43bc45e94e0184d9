/*
 * Holds typed references to the three text views of a layout whose root is a LinearLayout. Both
 * inflate overloads end in bind, which looks up each child by id and builds the holder only after
 * that, so an instance exists only when every view was found.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>live_not_started_layout.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class LiveNotStartedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance and no field can be left null.
   */
  private LiveNotStartedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDuration, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNotStartedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNotStartedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true returns the parent rather
    // than the new view, and bind needs the new view as its root; parent must then be non-null for
    // addView.
    View root = inflater.inflate(R.layout.live_not_started_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNotStartedLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, the name of that view goes into the exception.
    String name;
    // Example: with tvDuration present and tvSubscribe absent, the break happens while name is
    // "tvSubscribe", so that field name ends the message and tvTitle is never looked up.
    missingId: {
      name = "tvDuration";
      TextView tvDuration = (TextView) rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      name = "tvSubscribe";
      TextView tvSubscribe = (TextView) rootView.findViewById(R.id.tvSubscribe);
      if (tvSubscribe == null) {
        break missingId;
      }

      name = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveNotStartedLayoutBinding((LinearLayout) rootView, tvDuration, tvSubscribe,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

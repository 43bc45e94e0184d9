/*
 * Binds the videolineitem layout, a LinearLayout root with a single TextView child exposed as
 * lineName. inflate builds the root and calls bind, which finds that TextView once or throws.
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

public final class VideolineitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineName;

  private VideolineitemBinding(@NonNull LinearLayout rootView, @NonNull TextView lineName) {
    this.rootView = rootView;
    this.lineName = lineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideolineitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideolineitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.videolineitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideolineitemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // With one required view, missingId can only hold "lineName" when the break runs, so a missing
    // R.id.line_name gives "Missing required view with ID: lineName".
    missingId: {
      missingId = "lineName";
      TextView lineName = rootView.findViewById(R.id.line_name);
      if (lineName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VideolineitemBinding((LinearLayout) rootView, lineName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

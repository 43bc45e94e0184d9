/*
 * Binds the dialog_loading_video layout, keeping its RelativeLayout root and the single
 * PercentCircleView found inside it. inflate builds the tree and calls bind, which throws unless
 * circle_percent resolves to a view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.custom_view.PercentCircleView;

public final class DialogLoadingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as PercentCircleView, so the view under circle_percent must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PercentCircleView circlePercent;

  private DialogLoadingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PercentCircleView circlePercent) {
    this.rootView = rootView;
    this.circlePercent = circlePercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than the inflater, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_loading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.circle_percent;
      PercentCircleView circlePercent = rootView.findViewById(id);
      if (circlePercent == null) {
        missingId = "circlePercent";
        break missingId;
      }

      return new DialogLoadingVideoBinding((RelativeLayout) rootView, circlePercent);
    }
    // The only possible message ends in "circlePercent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the help center screen, a LinearLayout root holding a ProgressBar, a BackTitleBar and a
 * WebView. Both inflate overloads reach bind, which finds the three views in that order and
 * returns a binding only if all of them exist. A missing one raises a NullPointerException whose
 * message names it.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final WebView wvHelpCenter;

  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull BackTitleBar titleBar, @NonNull WebView wvHelpCenter) {
    this.rootView = rootView;
    this.progress = progress;
    this.titleBar = titleBar;
    this.wvHelpCenter = wvHelpCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // addView attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Control reaches the throw only through a break, and every break sets id first, so the
    // message always names a real field. For example, it reads titleBar when only R.id.titleBar is
    // absent.
    missingId: {
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = "progress";
        break missingId;
      }

      BackTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        id = "titleBar";
        break missingId;
      }

      WebView wvHelpCenter = rootView.findViewById(R.id.wvHelpCenter);
      if (wvHelpCenter == null) {
        id = "wvHelpCenter";
        break missingId;
      }

      return new ActivityHelpCenterBinding((LinearLayout) rootView, progress, titleBar,
          wvHelpCenter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

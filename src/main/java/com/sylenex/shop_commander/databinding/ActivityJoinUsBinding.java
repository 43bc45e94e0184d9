package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.WebView;

/**
 * A view binding class for the layout file {@code activity_join_us.xml}.
 */
public final class ActivityJoinUsBinding implements ViewBinding {
  // The root view of the associated layout
  private final LinearLayout rootView;

  public final WebView wvJoinUs;

  private ActivityJoinUsBinding(LinearLayout rootView, WebView wvJoinUs) {
    this.rootView = rootView;
    this.wvJoinUs = wvJoinUs;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  public static ActivityJoinUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  public static ActivityJoinUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters. The addView below attaches
    // it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityJoinUsBinding} instance.
   *
   * @throws NullPointerException if any required subview is missing.
   */
  public static ActivityJoinUsBinding bind(View rootView) {
    String missingId;
    // The block ends either at the return or by break. Breaking out always reaches the throw,
    // whose message then ends in "wvJoinUs".
    missingId: {
      missingId = "wvJoinUs";
      WebView wvJoinUs = rootView.findViewById(R.id.wvJoinUs);
      if (wvJoinUs == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout. Any other root type fails here with
      // ClassCastException, not the NullPointerException below.
      return new ActivityJoinUsBinding((LinearLayout) rootView, wvJoinUs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

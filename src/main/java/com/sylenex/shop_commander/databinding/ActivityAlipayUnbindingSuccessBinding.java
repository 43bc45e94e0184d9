/*
 * Binds a layout holding a single required TextView. inflate creates the view tree, and bind
 * checks for tvComplete, throwing a NullPointerException with that name if it is absent, before
 * storing it beside the LinearLayout root.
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

public final class ActivityAlipayUnbindingSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplete;

  private ActivityAlipayUnbindingSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayUnbindingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayUnbindingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still uses a non-null parent for the root's layout
    // parameters. Adding to the parent happens afterwards, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_alipay_unbinding_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayUnbindingSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "tvComplete";
      // findViewById also searches below the root, so tvComplete can sit at any depth of the
      // layout.
      TextView tvComplete = rootView.findViewById(R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAlipayUnbindingSuccessBinding((LinearLayout) rootView, tvComplete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

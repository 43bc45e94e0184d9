package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file {@code activity_launch_page.xml}.
 */
public final class ActivityLaunchPageBinding implements ViewBinding {
  // The root view of the associated layout
  private final RelativeLayout rootView;

  public final RadioButton rbDotIndicator1;

  public final RadioButton rbDotIndicator2;

  public final RadioButton rbDotIndicator3;

  public final RadioGroup rgDotIndicator;

  public final TextView tvStartImmediately;

  public final ViewPager vpLaunchPage;

  /**
   * Private so that only bind creates instances, after every view has been checked non-null. The
   * three RadioButton parameters share a type, so swapping them would still compile.
   */
  private ActivityLaunchPageBinding(RelativeLayout rootView, RadioButton rbDotIndicator1,
      RadioButton rbDotIndicator2, RadioButton rbDotIndicator3, RadioGroup rgDotIndicator,
      TextView tvStartImmediately, ViewPager vpLaunchPage) {
    this.rootView = rootView;
    this.rbDotIndicator1 = rbDotIndicator1;
    this.rbDotIndicator2 = rbDotIndicator2;
    this.rbDotIndicator3 = rbDotIndicator3;
    this.rgDotIndicator = rgDotIndicator;
    this.tvStartImmediately = tvStartImmediately;
    this.vpLaunchPage = vpLaunchPage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  public static ActivityLaunchPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  public static ActivityLaunchPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityLaunchPageBinding} instance.
   *
   * @throws NullPointerException if any required subview is missing.
   */
  public static ActivityLaunchPageBinding bind(View rootView) {
    String missingId;
    // Lookups run in a fixed order, and the first null ends the block. Only one missing view is
    // reported even if several are absent.
    missingId: {
      missingId = "rbDotIndicator1";
      RadioButton rbDotIndicator1 = rootView.findViewById(R.id.rbDotIndicator1);
      if (rbDotIndicator1 == null) {
        break missingId;
      }

      missingId = "rbDotIndicator2";
      RadioButton rbDotIndicator2 = rootView.findViewById(R.id.rbDotIndicator2);
      if (rbDotIndicator2 == null) {
        break missingId;
      }

      missingId = "rbDotIndicator3";
      RadioButton rbDotIndicator3 = rootView.findViewById(R.id.rbDotIndicator3);
      if (rbDotIndicator3 == null) {
        break missingId;
      }

      // The group is checked after its three buttons. If rbDotIndicator1 and rgDotIndicator are
      // both missing, the message names rbDotIndicator1.
      missingId = "rgDotIndicator";
      RadioGroup rgDotIndicator = rootView.findViewById(R.id.rgDotIndicator);
      if (rgDotIndicator == null) {
        break missingId;
      }

      missingId = "tvStartImmediately";
      TextView tvStartImmediately = rootView.findViewById(R.id.tvStartImmediately);
      if (tvStartImmediately == null) {
        break missingId;
      }

      missingId = "vpLaunchPage";
      ViewPager vpLaunchPage = rootView.findViewById(R.id.vpLaunchPage);
      if (vpLaunchPage == null) {
        break missingId;
      }

      // The argument order must match the constructor. The cast fails with ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new ActivityLaunchPageBinding((RelativeLayout) rootView, rbDotIndicator1,
          rbDotIndicator2, rbDotIndicator3, rgDotIndicator, tvStartImmediately, vpLaunchPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

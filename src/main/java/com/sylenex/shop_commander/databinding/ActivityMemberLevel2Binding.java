/*
 * Maps the activity_member_level_2 layout onto typed references to thirteen of its views and its
 * LinearLayout root. The views are two FrameLayouts, two LinkageViewPager fields, two
 * RadioButtons, a nested LinearLayout, a RelativeLayout and five TextViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each view in turn and builds the
 * holder only when all thirteen are found; otherwise it throws with the name of the first missing
 * field. The holder does no further work after construction.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.LinkageViewPager;

/**
 * Every field is final and set once in the constructor, and bind is the only caller of that
 * constructor. A binding therefore always refers to one fixed set of view objects.
 */
public final class ActivityMemberLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConsult;

  @NonNull
  public final FrameLayout flOpenedVip;

  @NonNull
  public final LinearLayout llOpenImmediately;

  @NonNull
  public final RadioButton rbSeniorVip;

  @NonNull
  public final RadioButton rbSuperVip;

  @NonNull
  public final RelativeLayout rlOldPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOpenImmediately;

  @NonNull
  public final TextView tvOpenedVip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final LinkageViewPager vpEquity;

  @NonNull
  public final LinkageViewPager vpMemberLevel;

  /**
   * Stores the root and thirteen views in the order bind finds them. It checks nothing itself and
   * relies on bind to pass only non-null views.
   */
  private ActivityMemberLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConsult, @NonNull FrameLayout flOpenedVip,
      @NonNull LinearLayout llOpenImmediately, @NonNull RadioButton rbSeniorVip,
      @NonNull RadioButton rbSuperVip, @NonNull RelativeLayout rlOldPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOpenImmediately,
      @NonNull TextView tvOpenedVip, @NonNull TextView tvPrice, @NonNull TextView tvTimeRemaining,
      @NonNull LinkageViewPager vpEquity, @NonNull LinkageViewPager vpMemberLevel) {
    this.rootView = rootView;
    this.flConsult = flConsult;
    this.flOpenedVip = flOpenedVip;
    this.llOpenImmediately = llOpenImmediately;
    this.rbSeniorVip = rbSeniorVip;
    this.rbSuperVip = rbSuperVip;
    this.rlOldPrice = rlOldPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvOpenImmediately = tvOpenImmediately;
    this.tvOpenedVip = tvOpenedVip;
    this.tvPrice = tvPrice;
    this.tvTimeRemaining = tvTimeRemaining;
    this.vpEquity = vpEquity;
    this.vpMemberLevel = vpMemberLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout_ attributes are not
    // applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes the layout params.
    // The explicit addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_member_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberLevel2Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Checks follow alphabetical field order. If flOpenedVip and vpEquity are both missing, only
    // flOpenedVip is reported, because the method stops at the first gap.
    missingId: {
      missingId = "flConsult";
      FrameLayout flConsult = rootView.findViewById(R.id.flConsult);
      if (flConsult == null) {
        break missingId;
      }

      missingId = "flOpenedVip";
      FrameLayout flOpenedVip = rootView.findViewById(R.id.flOpenedVip);
      if (flOpenedVip == null) {
        break missingId;
      }

      missingId = "llOpenImmediately";
      LinearLayout llOpenImmediately = rootView.findViewById(R.id.llOpenImmediately);
      if (llOpenImmediately == null) {
        break missingId;
      }

      missingId = "rbSeniorVip";
      // The two RadioButton fields are found independently. Nothing in this method groups them or
      // sets a checked state.
      RadioButton rbSeniorVip = rootView.findViewById(R.id.rbSeniorVip);
      if (rbSeniorVip == null) {
        break missingId;
      }

      missingId = "rbSuperVip";
      RadioButton rbSuperVip = rootView.findViewById(R.id.rbSuperVip);
      if (rbSuperVip == null) {
        break missingId;
      }

      missingId = "rlOldPrice";
      RelativeLayout rlOldPrice = rootView.findViewById(R.id.rlOldPrice);
      if (rlOldPrice == null) {
        break missingId;
      }

      missingId = "tvOldPrice";
      TextView tvOldPrice = rootView.findViewById(R.id.tvOldPrice);
      if (tvOldPrice == null) {
        break missingId;
      }

      missingId = "tvOpenImmediately";
      TextView tvOpenImmediately = rootView.findViewById(R.id.tvOpenImmediately);
      if (tvOpenImmediately == null) {
        break missingId;
      }

      missingId = "tvOpenedVip";
      TextView tvOpenedVip = rootView.findViewById(R.id.tvOpenedVip);
      if (tvOpenedVip == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTimeRemaining";
      TextView tvTimeRemaining = rootView.findViewById(R.id.tvTimeRemaining);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      missingId = "vpEquity";
      // Each LinkageViewPager has its own ID. If vpEquity is absent, the method stops here and
      // never looks up vpMemberLevel.
      LinkageViewPager vpEquity = rootView.findViewById(R.id.vpEquity);
      if (vpEquity == null) {
        break missingId;
      }

      missingId = "vpMemberLevel";
      LinkageViewPager vpMemberLevel = rootView.findViewById(R.id.vpMemberLevel);
      if (vpMemberLevel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed. A different root
      // class throws ClassCastException instead of returning a binding.
      return new ActivityMemberLevel2Binding((LinearLayout) rootView, flConsult, flOpenedVip,
          llOpenImmediately, rbSeniorVip, rbSuperVip, rlOldPrice, tvOldPrice, tvOpenImmediately,
          tvOpenedVip, tvPrice, tvTimeRemaining, vpEquity, vpMemberLevel);
    }
    // Only a break reaches this line. The text ends with the field name, such as "Missing required
    // view with ID: tvTimeRemaining".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

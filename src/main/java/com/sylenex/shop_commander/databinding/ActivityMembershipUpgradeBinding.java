/*
 * Maps the activity_membership_upgrade layout onto typed references to seven views and its
 * LinearLayout root. Among these views are a Material TabLayout and an androidx ViewPager. The
 * inflate overloads inflate the layout and pass the result to bind. bind finds each view by ID,
 * returns a filled holder only when every lookup succeeds, and otherwise throws naming the first
 * missing field.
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
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Nothing in this class links tlTitle to viewPager or fills any text. It only exposes the views.
 */
public final class ActivityMembershipUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beenOpened;

  @NonNull
  public final LinearLayout beenPrice;

  @NonNull
  public final TextView nowOpen;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView resentPrice;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMembershipUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beenOpened, @NonNull LinearLayout beenPrice, @NonNull TextView nowOpen,
      @NonNull TextView originalPrice, @NonNull TextView resentPrice, @NonNull TabLayout tlTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.beenOpened = beenOpened;
    this.beenPrice = beenPrice;
    this.nowOpen = nowOpen;
    this.originalPrice = originalPrice;
    this.resentPrice = resentPrice;
    this.tlTitle = tlTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout_ attributes are not applied, and
    // the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params. Attaching happens through addView afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_membership_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      // Field names are camelCase forms of the snake_case IDs, and the message uses the field
      // name, so a missing been_opened view is reported as beenOpened.
      missingId = "beenOpened";
      TextView beenOpened = rootView.findViewById(R.id.been_opened);
      if (beenOpened == null) {
        break missingId;
      }

      missingId = "beenPrice";
      LinearLayout beenPrice = rootView.findViewById(R.id.been_price);
      if (beenPrice == null) {
        break missingId;
      }

      missingId = "nowOpen";
      TextView nowOpen = rootView.findViewById(R.id.now_open);
      if (nowOpen == null) {
        break missingId;
      }

      missingId = "originalPrice";
      TextView originalPrice = rootView.findViewById(R.id.original_price);
      if (originalPrice == null) {
        break missingId;
      }

      missingId = "resentPrice";
      TextView resentPrice = rootView.findViewById(R.id.resent_price);
      if (resentPrice == null) {
        break missingId;
      }

      missingId = "tlTitle";
      // The assignment casts whatever findViewById returns, so a tl_title view that is not a
      // TabLayout throws ClassCastException.
      TabLayout tlTitle = rootView.findViewById(R.id.tl_title);
      if (tlTitle == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups pass; another root type fails
      // here.
      return new ActivityMembershipUpgradeBinding((LinearLayout) rootView, beenOpened, beenPrice,
          nowOpen, originalPrice, resentPrice, tlTitle, viewPager);
    }
    // Only a break reaches this line. For a missing resent_price view, the message reads "Missing
    // required view with ID: resentPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

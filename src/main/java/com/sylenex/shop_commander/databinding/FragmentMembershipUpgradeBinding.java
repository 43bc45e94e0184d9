/*
 * Binds the fragment_membership_upgrade layout to an object holding its LinearLayout root, a
 * RecyclerView and a title TextView. The inflate methods inflate the layout and call bind. bind
 * looks up both children, throws if either is absent, and otherwise builds the instance through
 * the private constructor.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class FragmentMembershipUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final TextView recyclerTitle;

  private FragmentMembershipUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRecyclerview, @NonNull TextView recyclerTitle) {
    this.rootView = rootView;
    this.itemRecyclerview = itemRecyclerview;
    this.recyclerTitle = recyclerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when asked for, happens on the next
    // lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_membership_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipUpgradeBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its field name.
    String missingId;
    missingId: {
      missingId = "itemRecyclerview";
      // Looked up by ID item_recyclerview but reported as itemRecyclerview; if both children are
      // missing, only this name appears because it is checked first.
      RecyclerView itemRecyclerview = rootView.findViewById(R.id.item_recyclerview);
      if (itemRecyclerview == null) {
        break missingId;
      }

      missingId = "recyclerTitle";
      TextView recyclerTitle = rootView.findViewById(R.id.recycler_title);
      if (recyclerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMembershipUpgradeBinding((LinearLayout) rootView, itemRecyclerview,
          recyclerTitle);
    }
    // Only a break reaches here, carrying the field name of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

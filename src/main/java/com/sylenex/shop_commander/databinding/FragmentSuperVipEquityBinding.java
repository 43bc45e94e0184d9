/*
 * Binds fragment_super_vip_equity, a LinearLayout root holding two NoScrollBarGridView grids, a
 * RecyclerView and two count TextViews. inflate builds the tree, and bind resolves all five views
 * by ID before construction, throwing with the first missing name. Each public field of a built
 * binding is non-null.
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
import com.sylenex.shop_commander.widget.NoScrollBarGridView;

/** A view binding used to access the layout's views. */
public final class FragmentSuperVipEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollBarGridView gvPrivilege;

  @NonNull
  public final NoScrollBarGridView gvSpecialPrivilege;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvPrivilegeCount;

  @NonNull
  public final TextView tvSpecialPrivilegeCount;

  private FragmentSuperVipEquityBinding(
      @NonNull LinearLayout rootView,
      @NonNull NoScrollBarGridView gvPrivilege,
      @NonNull NoScrollBarGridView gvSpecialPrivilege,
      @NonNull RecyclerView rvRemark,
      @NonNull TextView tvPrivilegeCount,
      @NonNull TextView tvSpecialPrivilegeCount) {
    this.rootView = rootView;
    this.gvPrivilege = gvPrivilege;
    this.gvSpecialPrivilege = gvSpecialPrivilege;
    this.rvRemark = rvRemark;
    this.tvPrivilegeCount = tvPrivilegeCount;
    this.tvSpecialPrivilegeCount = tvSpecialPrivilegeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperVipEquityBinding inflate(@NonNull() LayoutInflater inflater) {
    // Returns an unattached binding; to show it, the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperVipEquityBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // Attaching is left out of the inflater call and done by the addView below when attachToRoot
    // is true. That path requires parent to be non-null.
    final View view = inflater.inflate(R.layout.fragment_super_vip_equity, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSuperVipEquityBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // Order here is gvPrivilege, gvSpecialPrivilege, rvRemark, tvPrivilegeCount,
      // tvSpecialPrivilegeCount. The first null among them ends the search.
      id = R.id.gvPrivilege;
      idName = "gvPrivilege";
      NoScrollBarGridView gvPrivilege = rootView.findViewById(id);
      if (gvPrivilege == null) {
        break missingId;
      }

      id = R.id.gvSpecialPrivilege;
      idName = "gvSpecialPrivilege";
      // The local's type fixes the cast of findViewById's generic result. A view of another class
      // under this ID throws ClassCastException.
      NoScrollBarGridView gvSpecialPrivilege = rootView.findViewById(id);
      if (gvSpecialPrivilege == null) {
        break missingId;
      }

      id = R.id.rvRemark;
      idName = "rvRemark";
      RecyclerView rvRemark = rootView.findViewById(id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeCount;
      idName = "tvPrivilegeCount";
      TextView tvPrivilegeCount = rootView.findViewById(id);
      if (tvPrivilegeCount == null) {
        break missingId;
      }

      id = R.id.tvSpecialPrivilegeCount;
      idName = "tvSpecialPrivilegeCount";
      TextView tvSpecialPrivilegeCount = rootView.findViewById(id);
      if (tvSpecialPrivilegeCount == null) {
        break missingId;
      }

      // Each argument is known non-null here, matching the constructor's NonNull annotations. A
      // root that is not a LinearLayout fails the cast.
      return new FragmentSuperVipEquityBinding((LinearLayout) rootView, gvPrivilege,
          gvSpecialPrivilege, rvRemark, tvPrivilegeCount, tvSpecialPrivilegeCount);
    }
    // For a missing rvRemark the text becomes "Missing required view with ID: rvRemark".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

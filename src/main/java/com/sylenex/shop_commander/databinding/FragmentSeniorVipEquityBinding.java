/*
 * Binds fragment_senior_vip_equity, a LinearLayout root with two NoScrollBarGridView grids, two
 * RecyclerViews and two count TextViews. inflate loads the layout, and bind resolves the six views
 * by ID in declaration order, throwing on the first one absent. A built binding therefore always
 * has all six views.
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
public final class FragmentSeniorVipEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollBarGridView gvCategory;

  @NonNull
  public final RecyclerView gvCategoryRecy;

  @NonNull
  public final NoScrollBarGridView gvEquity;

  @NonNull
  public final RecyclerView rvPrivilegeRemark;

  @NonNull
  public final TextView tvCategoryCount;

  @NonNull
  public final TextView tvEquityCount;

  private FragmentSeniorVipEquityBinding(
      @NonNull LinearLayout rootView,
      @NonNull NoScrollBarGridView gvCategory,
      @NonNull RecyclerView gvCategoryRecy,
      @NonNull NoScrollBarGridView gvEquity,
      @NonNull RecyclerView rvPrivilegeRemark,
      @NonNull TextView tvCategoryCount,
      @NonNull TextView tvEquityCount) {
    this.rootView = rootView;
    this.gvCategory = gvCategory;
    this.gvCategoryRecy = gvCategoryRecy;
    this.gvEquity = gvEquity;
    this.rvPrivilegeRemark = rvPrivilegeRemark;
    this.tvCategoryCount = tvCategoryCount;
    this.tvEquityCount = tvEquityCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeniorVipEquityBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeniorVipEquityBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // false is passed here, so the inflater never attaches. Attaching happens only through the
    // addView below, which needs a non-null parent when attachToRoot is true.
    final View view = inflater.inflate(R.layout.fragment_senior_vip_equity, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSeniorVipEquityBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      id = R.id.gvCategory;
      idName = "gvCategory";
      // findViewById is generic, so the NoScrollBarGridView type comes from the local variable. A
      // view of another class under this ID fails with ClassCastException.
      NoScrollBarGridView gvCategory = rootView.findViewById(id);
      if (gvCategory == null) {
        break missingId;
      }

      // The resource ID is gvCategory_recy while idName and the field use gvCategoryRecy. A
      // missing view here is reported as "Missing required view with ID: gvCategoryRecy", not by
      // its XML ID.
      id = R.id.gvCategory_recy;
      idName = "gvCategoryRecy";
      RecyclerView gvCategoryRecy = rootView.findViewById(id);
      if (gvCategoryRecy == null) {
        break missingId;
      }

      id = R.id.gvEquity;
      idName = "gvEquity";
      NoScrollBarGridView gvEquity = rootView.findViewById(id);
      if (gvEquity == null) {
        break missingId;
      }

      id = R.id.rvPrivilegeRemark;
      idName = "rvPrivilegeRemark";
      RecyclerView rvPrivilegeRemark = rootView.findViewById(id);
      if (rvPrivilegeRemark == null) {
        break missingId;
      }

      id = R.id.tvCategoryCount;
      idName = "tvCategoryCount";
      TextView tvCategoryCount = rootView.findViewById(id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      id = R.id.tvEquityCount;
      idName = "tvEquityCount";
      TextView tvEquityCount = rootView.findViewById(id);
      if (tvEquityCount == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a root that is not a LinearLayout.
      return new FragmentSeniorVipEquityBinding((LinearLayout) rootView, gvCategory, gvCategoryRecy,
          gvEquity, rvPrivilegeRemark, tvCategoryCount, tvEquityCount);
    }
    // This is reached only through a break, so idName holds the name set just before the failing
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

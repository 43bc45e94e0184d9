/*
 * Binds the today_circle_fragment layout: a RelativeLayout root holding two LinearLayouts, a
 * RecyclerView and the project's RefreshLayout. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order. It either returns a binding with all four set or throws,
 * naming the first child it could not find. The fields are final, so the references stay fixed
 * after bind returns.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class TodayCircleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNetworkErrortoday;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvStudy;

  @NonNull
  public final RefreshLayout srlStudy;

  private TodayCircleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNetworkErrortoday, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvStudy, @NonNull RefreshLayout srlStudy) {
    this.rootView = rootView;
    this.llNetworkErrortoday = llNetworkErrortoday;
    this.llNoData = llNoData;
    this.rvStudy = rvStudy;
    this.srlStudy = srlStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayCircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayCircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Adding to it happens below, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.today_circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayCircleFragmentBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Checks run in the order llNetworkErrortoday, llNoData, rvStudy, srlStudy. If only srlStudy
    // is absent, the three earlier lookups succeed and the message ends with srlStudy.
    missingId: {
      missingId = "llNetworkErrortoday";
      LinearLayout llNetworkErrortoday = rootView.findViewById(R.id.llNetworkErrortoday);
      if (llNetworkErrortoday == null) {
        break missingId;
      }

      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.llNoData);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "rvStudy";
      RecyclerView rvStudy = rootView.findViewById(R.id.rvStudy);
      if (rvStudy == null) {
        break missingId;
      }

      missingId = "srlStudy";
      // findViewById's generic result is assigned to RefreshLayout, so a view with this id but
      // another type throws ClassCastException rather than being reported as missing.
      RefreshLayout srlStudy = rootView.findViewById(R.id.srlStudy);
      if (srlStudy == null) {
        break missingId;
      }

      // The cast of the root requires a RelativeLayout, or it throws ClassCastException.
      return new TodayCircleFragmentBinding((RelativeLayout) rootView, llNetworkErrortoday,
          llNoData, rvStudy, srlStudy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

/**
 * A view binding class for the layout file {@code activity_living_record.xml}.
 */
public final class ActivityLivingRecordBinding implements ViewBinding {
  // The root view of the associated layout
  private final LinearLayout rootView;

  public final RecyclerView livingRecycler;

  public final LinearLayout llNetworkErrortoday;

  public final LinearLayout llNoData;

  public final RefreshLayout srlStudy;

  /**
   * Private so that only bind creates instances, after every view has been found.
   * llNetworkErrortoday and llNoData share a type, so swapping them would compile.
   */
  private ActivityLivingRecordBinding(LinearLayout rootView, RecyclerView livingRecycler,
      LinearLayout llNetworkErrortoday, LinearLayout llNoData, RefreshLayout srlStudy) {
    this.rootView = rootView;
    this.livingRecycler = livingRecycler;
    this.llNetworkErrortoday = llNetworkErrortoday;
    this.llNoData = llNoData;
    this.srlStudy = srlStudy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  public static ActivityLivingRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  public static ActivityLivingRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters. Attaching is done by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_living_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityLivingRecordBinding} instance.
   *
   * @throws NullPointerException if any required subview is missing.
   */
  public static ActivityLivingRecordBinding bind(View rootView) {
    String missingId;
    // Lookups stop at the first null, so only the earliest missing view in this order is named in
    // the exception.
    missingId: {
      missingId = "livingRecycler";
      // The message says "livingRecycler", but the layout ID is living_recycler. The other three
      // IDs match their field names.
      RecyclerView livingRecycler = rootView.findViewById(R.id.living_recycler);
      if (livingRecycler == null) {
        break missingId;
      }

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

      missingId = "srlStudy";
      RefreshLayout srlStudy = rootView.findViewById(R.id.srlStudy);
      if (srlStudy == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException even when all
      // four views were found.
      return new ActivityLivingRecordBinding((LinearLayout) rootView, livingRecycler,
          llNetworkErrortoday, llNoData, srlStudy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

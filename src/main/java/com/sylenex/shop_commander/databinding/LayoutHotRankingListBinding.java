/*
 * Binds layout_hot_ranking_list: a ranking RecyclerView and a "view more" TextView under a
 * LinearLayout root. inflate creates the views and delegates to bind. bind checks both ids in a
 * fixed order and either returns a complete holder or throws naming the first id it could not
 * find.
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

public final class LayoutHotRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvRankingViewMore;

  private LayoutHotRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRanking, @NonNull TextView tvRankingViewMore) {
    this.rootView = rootView;
    this.rvRanking = rvRanking;
    this.tvRankingViewMore = tvRankingViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false and then calling addView keeps attaching under
    // this method's control; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_hot_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "rvRanking";
      RecyclerView rvRanking = rootView.findViewById(R.id.rvRanking);
      if (rvRanking == null) {
        break missingId;
      }

      missingId = "tvRankingViewMore";
      TextView tvRankingViewMore = rootView.findViewById(R.id.tvRankingViewMore);
      if (tvRankingViewMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. If rvRanking is found but tvRankingViewMore is
      // not, the exception message reads "Missing required view with ID: tvRankingViewMore".
      return new LayoutHotRankingListBinding((LinearLayout) rootView, rvRanking, tvRankingViewMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_stars layout, exposing its LinearLayout root, the llNetworkError and
 * llNoData LinearLayouts, the rvMyStar RecyclerView and the srlMyStars RefreshLayout. inflate
 * turns the layout resource into views and passes the root to bind, and bind can also be called on
 * a view tree the caller already has. Every field is final and non-null once bind returns, because
 * bind throws before construction if any of the four lookups fails.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class ActivityMyStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvMyStar;

  @NonNull
  public final RefreshLayout srlMyStars;

  private ActivityMyStarsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetworkError, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvMyStar, @NonNull RefreshLayout srlMyStars) {
    this.rootView = rootView;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rvMyStar = rvMyStar;
    this.srlMyStars = srlMyStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStarsBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    // Each lookup sets missingId before searching, so a failed search leaves the block with the
    // right name already recorded.
    missingId: {
      missingId = "llNetworkError";
      LinearLayout llNetworkError = rootView.findViewById(R.id.llNetworkError);
      if (llNetworkError == null) {
        break missingId;
      }

      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.llNoData);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "rvMyStar";
      RecyclerView rvMyStar = rootView.findViewById(R.id.rvMyStar);
      if (rvMyStar == null) {
        break missingId;
      }

      missingId = "srlMyStars";
      RefreshLayout srlMyStars = rootView.findViewById(R.id.srlMyStars);
      if (srlMyStars == null) {
        break missingId;
      }

      // Views are found anywhere under rootView, rootView included, but rootView itself must be a
      // LinearLayout to pass the cast.
      return new ActivityMyStarsBinding((LinearLayout) rootView, llNetworkError, llNoData, rvMyStar,
          srlMyStars);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_study layout to typed fields: the LinearLayout root, the llNetworkError
 * and llNoData panels, the rlMyStudy RefreshLayout and the rvMyStudyItem RecyclerView. The path
 * runs from inflate to bind to the private constructor, and bind is public as well, for a view
 * tree inflated elsewhere. bind either gathers all four children or throws a NullPointerException
 * naming the first one it could not find.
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

public final class ActivityMyStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RefreshLayout rlMyStudy;

  @NonNull
  public final RecyclerView rvMyStudyItem;

  private ActivityMyStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetworkError, @NonNull LinearLayout llNoData,
      @NonNull RefreshLayout rlMyStudy, @NonNull RecyclerView rvMyStudyItem) {
    this.rootView = rootView;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rlMyStudy = rlMyStudy;
    this.rvMyStudyItem = rvMyStudyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent supply the root's layout params
    // without adding it; addView below does the adding only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudyBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    // The labelled block stands in for nested ifs: any failed lookup breaks straight to the throw
    // and skips the remaining lookups.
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

      missingId = "rlMyStudy";
      RefreshLayout rlMyStudy = rootView.findViewById(R.id.rlMyStudy);
      if (rlMyStudy == null) {
        break missingId;
      }

      missingId = "rvMyStudyItem";
      RecyclerView rvMyStudyItem = rootView.findViewById(R.id.rvMyStudyItem);
      if (rvMyStudyItem == null) {
        break missingId;
      }

      return new ActivityMyStudyBinding((LinearLayout) rootView, llNetworkError, llNoData, rlMyStudy,
          rvMyStudyItem);
    }
    // If both rlMyStudy and rvMyStudyItem are absent, the search stops at rlMyStudy, so the
    // message names only that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

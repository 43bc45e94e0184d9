/*
 * Inflates or wraps the fragment_history_and_hot_search layout and exposes its LinearLayout root
 * and five child views as final fields. Both inflate overloads end in bind. bind finds each child
 * by id in declaration order, then either calls the private constructor or throws a
 * NullPointerException naming the first absent view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class FragmentHistoryAndHotSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClearHistorySearch;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llSearchHistoryContainer;

  @NonNull
  public final RecyclerView rvHistoryKeyword;

  @NonNull
  public final RecyclerView rvHotKeyword;

  /**
   * Private and reached only from bind, after all five lookups have returned non-null views.
   */
  private FragmentHistoryAndHotSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClearHistorySearch, @NonNull LinearLayout llHotSearch,
      @NonNull LinearLayout llSearchHistoryContainer, @NonNull RecyclerView rvHistoryKeyword,
      @NonNull RecyclerView rvHotKeyword) {
    this.rootView = rootView;
    this.flClearHistorySearch = flClearHistorySearch;
    this.llHotSearch = llHotSearch;
    this.llSearchHistoryContainer = llSearchHistoryContainer;
    this.rvHistoryKeyword = rvHistoryKeyword;
    this.rvHotKeyword = rvHotKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryAndHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a container are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAndHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_and_hot_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryAndHotSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      // Checks run in this order, so a layout lacking both llHotSearch and rvHotKeyword reports
      // only llHotSearch.
      missingId = "flClearHistorySearch";
      FrameLayout flClearHistorySearch = rootView.findViewById(R.id.flClearHistorySearch);
      if (flClearHistorySearch == null) {
        break missingId;
      }

      missingId = "llHotSearch";
      LinearLayout llHotSearch = rootView.findViewById(R.id.llHotSearch);
      if (llHotSearch == null) {
        break missingId;
      }

      missingId = "llSearchHistoryContainer";
      LinearLayout llSearchHistoryContainer = rootView.findViewById(R.id.llSearchHistoryContainer);
      if (llSearchHistoryContainer == null) {
        break missingId;
      }

      missingId = "rvHistoryKeyword";
      RecyclerView rvHistoryKeyword = rootView.findViewById(R.id.rvHistoryKeyword);
      if (rvHistoryKeyword == null) {
        break missingId;
      }

      missingId = "rvHotKeyword";
      RecyclerView rvHotKeyword = rootView.findViewById(R.id.rvHotKeyword);
      if (rvHotKeyword == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout. Any other root throws ClassCastException
      // rather than the missing-view exception.
      return new FragmentHistoryAndHotSearchBinding((LinearLayout) rootView, flClearHistorySearch,
          llHotSearch, llSearchHistoryContainer, rvHistoryKeyword, rvHotKeyword);
    }
    // missingId holds the name from the lookup that broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_search_results, rooted at the project's RefreshLayout, to six views: two
 * LinearLayout state panels, a RecyclerView, a RefreshLayout reference and two TextViews. inflate
 * turns the layout into a view tree, and bind resolves each view by ID in a fixed order, stopping
 * at the first gap. A binding is only built when all six are present, so callers can use every
 * field without null checks.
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
import com.sylenex.shop_commander.widget.RefreshLayout;

/** A view binding used to access the layout's views. */
public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RefreshLayout srlSearchResults;

  @NonNull
  public final TextView tvLoadCompleted;

  @NonNull
  public final TextView tvMessage;

  private FragmentSearchResultsBinding(
      @NonNull RefreshLayout rootView,
      @NonNull LinearLayout llNetworkError,
      @NonNull LinearLayout llNoResults,
      @NonNull RecyclerView rvSearchResult,
      @NonNull RefreshLayout srlSearchResults,
      @NonNull TextView tvLoadCompleted,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llNetworkError = llNetworkError;
    this.llNoResults = llNoResults;
    this.rvSearchResult = rvSearchResult;
    this.srlSearchResults = srlSearchResults;
    this.tvLoadCompleted = tvLoadCompleted;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull() LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // Attaching is kept separate from inflation: the view is added below only when attachToRoot is
    // true, which requires a non-null parent.
    final View view = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      id = R.id.llNetworkError;
      idName = "llNetworkError";
      LinearLayout llNetworkError = rootView.findViewById(id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.llNoResults;
      idName = "llNoResults";
      LinearLayout llNoResults = rootView.findViewById(id);
      if (llNoResults == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      idName = "rvSearchResult";
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srlSearchResults;
      idName = "srlSearchResults";
      // srlSearchResults is searched from the RefreshLayout root. findViewById checks the root
      // itself, so this may return rootView.
      RefreshLayout srlSearchResults = rootView.findViewById(id);
      if (srlSearchResults == null) {
        break missingId;
      }

      id = R.id.tvLoadCompleted;
      idName = "tvLoadCompleted";
      TextView tvLoadCompleted = rootView.findViewById(id);
      if (tvLoadCompleted == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      idName = "tvMessage";
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. A root of another type throws ClassCastException
      // here.
      return new FragmentSearchResultsBinding((RefreshLayout) rootView, llNetworkError, llNoResults,
          rvSearchResult, srlSearchResults, tvLoadCompleted, tvMessage);
    }
    // If llNoResults is missing, the message is "Missing required view with ID: llNoResults" and
    // the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

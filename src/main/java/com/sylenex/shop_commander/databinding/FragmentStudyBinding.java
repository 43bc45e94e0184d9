/*
 * Binds fragment_study, a LinearLayout root with a FrameLayout message area, two LinearLayout
 * panels, a RecyclerView, a RefreshLayout and a count TextView. The two inflate overloads produce
 * the view tree and pass it to bind, which checks the six IDs in order and throws for the first
 * absent one. A returned binding never holds a null field.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

/** A view binding used to access the layout's views. */
public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvStudy;

  @NonNull
  public final RefreshLayout srlStudy;

  @NonNull
  public final TextView tvMessageCount;

  private FragmentStudyBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout flMessage,
      @NonNull LinearLayout llNetworkError,
      @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvStudy,
      @NonNull RefreshLayout srlStudy,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rvStudy = rvStudy;
    this.srlStudy = srlStudy;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull() LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches. The branch below adds the view itself when attachToRoot is
    // true, which needs a non-null parent.
    final View view = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // Lookup order is flMessage, llNetworkError, llNoData, rvStudy, srlStudy, tvMessageCount.
      // This order decides which name is reported when several views are missing.
      id = R.id.flMessage;
      idName = "flMessage";
      FrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.llNetworkError;
      idName = "llNetworkError";
      LinearLayout llNetworkError = rootView.findViewById(id);
      if (llNetworkError == null) {
        break missingId;
      }

      id = R.id.llNoData;
      idName = "llNoData";
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvStudy;
      idName = "rvStudy";
      RecyclerView rvStudy = rootView.findViewById(id);
      if (rvStudy == null) {
        break missingId;
      }

      id = R.id.srlStudy;
      idName = "srlStudy";
      // The search descends from rootView, so srlStudy is found wherever it sits in the tree, not
      // only as a direct child.
      RefreshLayout srlStudy = rootView.findViewById(id);
      if (srlStudy == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      idName = "tvMessageCount";
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a LinearLayout.
      return new FragmentStudyBinding((LinearLayout) rootView, flMessage, llNetworkError, llNoData,
          rvStudy, srlStudy, tvMessageCount);
    }
    // With flMessage and llNoData both missing, this throws "Missing required view with ID:
    // flMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}

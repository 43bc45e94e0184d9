/*
 * Binds the discover layout, a LinearLayout root with eight child views reached through public
 * final fields. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent only on request, and pass it to bind. bind looks up each child under the root in
 * declaration order and throws a NullPointerException naming the missing field at the first null.
 * Only a fully resolved tree reaches the private constructor, so every field of a returned binding
 * is non-null.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout add;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final GridView gvDiscover;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout saveScaleType;

  @NonNull
  public final RefreshLayout srlDiscover;

  @NonNull
  public final TextView tvMessageCount;

  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout add,
      @NonNull FrameLayout flMessage, @NonNull GridView gvDiscover,
      @NonNull LinearLayout llNetworkError, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout saveScaleType, @NonNull RefreshLayout srlDiscover,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.add = add;
    this.flMessage = flMessage;
    this.gvDiscover = gvDiscover;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.saveScaleType = saveScaleType;
    this.srlDiscover = srlDiscover;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first is
      // reported; with both add and llNoData missing, the message names add.
      missingId = "add";
      RelativeLayout add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "flMessage";
      FrameLayout flMessage = rootView.findViewById(R.id.flMessage);
      if (flMessage == null) {
        break missingId;
      }

      missingId = "gvDiscover";
      GridView gvDiscover = rootView.findViewById(R.id.gvDiscover);
      if (gvDiscover == null) {
        break missingId;
      }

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

      // The reported name is the field name saveScaleType while the lookup uses the id
      // save_scale_type, so the error message for this view does not match the id as spelled in
      // the layout.
      missingId = "saveScaleType";
      RelativeLayout saveScaleType = rootView.findViewById(R.id.save_scale_type);
      if (saveScaleType == null) {
        break missingId;
      }

      missingId = "srlDiscover";
      RefreshLayout srlDiscover = rootView.findViewById(R.id.srlDiscover);
      if (srlDiscover == null) {
        break missingId;
      }

      missingId = "tvMessageCount";
      TextView tvMessageCount = rootView.findViewById(R.id.tvMessageCount);
      if (tvMessageCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException even after all
      // eight lookups have succeeded.
      return new FragmentDiscoverBinding((LinearLayout) rootView, add, flMessage, gvDiscover,
          llNetworkError, llNoData, saveScaleType, srlDiscover, tvMessageCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

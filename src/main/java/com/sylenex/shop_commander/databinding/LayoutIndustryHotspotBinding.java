/*
 * Holds the single RecyclerView of layout_industry_hotspot together with its LinearLayout root.
 * inflate builds the layout and calls bind. bind checks the one required id and either builds the
 * holder or throws with that id's name.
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

public final class LayoutIndustryHotspotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIndustryHotspot;

  private LayoutIndustryHotspotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIndustryHotspot) {
    this.rootView = rootView;
    this.rvIndustryHotspot = rvIndustryHotspot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndustryHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndustryHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_industry_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndustryHotspotBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "rvIndustryHotspot";
      // A null result means the id does not appear anywhere under rootView, so the block is left
      // and the throw names rvIndustryHotspot.
      RecyclerView rvIndustryHotspot = rootView.findViewById(R.id.rvIndustryHotspot);
      if (rvIndustryHotspot == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when the
      // RecyclerView was found.
      return new LayoutIndustryHotspotBinding((LinearLayout) rootView, rvIndustryHotspot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

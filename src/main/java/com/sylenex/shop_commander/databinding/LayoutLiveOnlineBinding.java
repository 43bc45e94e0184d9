/*
 * Binds layout_live_online, whose root is a CardView, not a LinearLayout. It exposes a CardView, a
 * RecyclerView and an UltraViewPager found by id. inflate builds the views and calls bind, which
 * returns the holder only when all three lookups succeed. getRoot returns the CardView root.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.tmall.ultraviewpager.UltraViewPager;

public final class LayoutLiveOnlineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvLive;

  @NonNull
  public final RecyclerView rvLiveIndicator;

  @NonNull
  public final UltraViewPager uvpLive;

  private LayoutLiveOnlineBinding(@NonNull CardView rootView, @NonNull CardView cvLive,
      @NonNull RecyclerView rvLiveIndicator, @NonNull UltraViewPager uvpLive) {
    this.rootView = rootView;
    this.cvLive = cvLive;
    this.rvLiveIndicator = rvLiveIndicator;
    this.uvpLive = uvpLive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is narrowed to CardView to match the root that bind casts.
    return rootView;
  }

  @NonNull
  public static LayoutLiveOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "cvLive";
      // findViewById also checks the view it is called on, so if the root itself carries the
      // cvLive id, cvLive and rootView are the same object.
      CardView cvLive = rootView.findViewById(R.id.cvLive);
      if (cvLive == null) {
        break missingId;
      }

      missingId = "rvLiveIndicator";
      RecyclerView rvLiveIndicator = rootView.findViewById(R.id.rvLiveIndicator);
      if (rvLiveIndicator == null) {
        break missingId;
      }

      missingId = "uvpLive";
      // UltraViewPager comes from an external library, so the layout must declare that exact class
      // for this assignment to succeed.
      UltraViewPager uvpLive = rootView.findViewById(R.id.uvpLive);
      if (uvpLive == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a CardView; a different root type throws
      // ClassCastException.
      return new LayoutLiveOnlineBinding((CardView) rootView, cvLive, rvLiveIndicator, uvpLive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

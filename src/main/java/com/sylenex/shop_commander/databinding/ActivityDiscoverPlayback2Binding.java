/*
 * Binds the discover playback layout, whose views are inflated straight into a parent the caller
 * supplies. That parent then serves as the binding's root, which is why the root is typed only as
 * View. It exposes a RefreshLayout and a ViewPager2. bind checks them in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

public final class ActivityDiscoverPlayback2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RefreshLayout rlDiscoverVideo;

  @NonNull
  public final ViewPager2 vp2DiscoverVideo;

  private ActivityDiscoverPlayback2Binding(@NonNull View rootView,
      @NonNull RefreshLayout rlDiscoverVideo, @NonNull ViewPager2 vp2DiscoverVideo) {
    this.rootView = rootView;
    this.rlDiscoverVideo = rlDiscoverVideo;
    this.vp2DiscoverVideo = vp2DiscoverVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverPlayback2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and this check rejects null before the inflater runs.
    // The layout is added to parent at once, and parent itself is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_discover_playback_2, parent);
    // Binding the parent rather than an inflated child means the lookups search everything in
    // parent, including views that were there before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ActivityDiscoverPlayback2Binding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    missingId: {
      RefreshLayout rlDiscoverVideo = rootView.findViewById(R.id.rlDiscoverVideo);
      if (rlDiscoverVideo == null) {
        id = "rlDiscoverVideo";
        break missingId;
      }

      ViewPager2 vp2DiscoverVideo = rootView.findViewById(R.id.vp2DiscoverVideo);
      if (vp2DiscoverVideo == null) {
        id = "vp2DiscoverVideo";
        break missingId;
      }

      return new ActivityDiscoverPlayback2Binding(rootView, rlDiscoverVideo, vp2DiscoverVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}

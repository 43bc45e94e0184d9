/*
 * Maps the activity_message_center layout onto typed references to eight views and its
 * LinearLayout root. These include a RecyclerView, a RefreshLayout, two LinearLayout panels, a
 * RelativeLayout and TextViews. The inflate overloads build the tree and hand it to bind, or a
 * caller may bind an existing tree. bind checks each view in alphabetical field order and
 * constructs the holder only when all eight exist; the first missing one triggers an exception
 * with its field name.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.RefreshLayout;

/**
 * Instances come only from bind through the private constructor, so every exposed field is
 * non-null and refers to a view inside the bound tree.
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout rlAllowPush;

  @NonNull
  public final RefreshLayout rlMessage;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvMarkAsAllRead;

  @NonNull
  public final TextView tvOpen;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull LinearLayout llNetworkError, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout rlAllowPush, @NonNull RefreshLayout rlMessage,
      @NonNull RecyclerView rvMessage, @NonNull TextView tvMarkAsAllRead,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llNetworkError = llNetworkError;
    this.llNoData = llNoData;
    this.rlAllowPush = rlAllowPush;
    this.rlMessage = rlMessage;
    this.rvMessage = rvMessage;
    this.tvMarkAsAllRead = tvMarkAsAllRead;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's XML layout_ attributes are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. A true value with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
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

      missingId = "rlAllowPush";
      RelativeLayout rlAllowPush = rootView.findViewById(R.id.rlAllowPush);
      if (rlAllowPush == null) {
        break missingId;
      }

      missingId = "rlMessage";
      // The field is typed as the app's RefreshLayout. A view with this ID must be that class or a
      // subclass, or the assignment throws ClassCastException.
      RefreshLayout rlMessage = rootView.findViewById(R.id.rlMessage);
      if (rlMessage == null) {
        break missingId;
      }

      missingId = "rvMessage";
      // rvMessage is checked only after rlMessage. If both are missing, the exception names
      // rlMessage.
      RecyclerView rvMessage = rootView.findViewById(R.id.rvMessage);
      if (rvMessage == null) {
        break missingId;
      }

      missingId = "tvMarkAsAllRead";
      TextView tvMarkAsAllRead = rootView.findViewById(R.id.tvMarkAsAllRead);
      if (tvMarkAsAllRead == null) {
        break missingId;
      }

      missingId = "tvOpen";
      TextView tvOpen = rootView.findViewById(R.id.tvOpen);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups succeed. A tree with another
      // root class throws ClassCastException here.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, flBack, llNetworkError,
          llNoData, rlAllowPush, rlMessage, rvMessage, tvMarkAsAllRead, tvOpen);
    }
    // Only a break reaches this line. With tvOpen missing, the message reads "Missing required
    // view with ID: tvOpen".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

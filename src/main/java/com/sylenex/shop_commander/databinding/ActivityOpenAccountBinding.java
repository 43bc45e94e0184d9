/*
 * Binds the activity_open_account layout to its LinearLayout root, two FrameLayouts, a title
 * TextView and a view of the app's own WebView type. inflate builds the tree and passes the root
 * to bind, which resolves the four children by ID in order and either returns the filled instance
 * or throws. The private constructor sets the fields and they never change afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.WebView;

public final class ActivityOpenAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wv;

  private ActivityOpenAccountBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flShare, @NonNull TextView tvTitle, @NonNull WebView wv) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flShare = flShare;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    missingId: {
      missingId = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingId = "flShare";
      FrameLayout flShare = rootView.findViewById(R.id.flShare);
      if (flShare == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "wv";
      // The lookup is typed as the app's own WebView class, so a platform WebView under this ID
      // fails with ClassCastException at this assignment.
      WebView wv = rootView.findViewById(R.id.wv);
      if (wv == null) {
        break missingId;
      }

      return new ActivityOpenAccountBinding((LinearLayout) rootView, flBack, flShare, tvTitle,
          wv);
    }
    // Reached only through a break, with missingId naming the lookup that came back null; a
    // missing wv yields "Missing required view with ID: wv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

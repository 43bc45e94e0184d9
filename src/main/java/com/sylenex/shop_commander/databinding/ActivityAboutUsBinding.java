/*
 * Wraps the activity_about_us layout as typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by ID and fails with a NullPointerException naming the
 * first absent one; otherwise it stores the root and children in a new instance.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final WebView wvAboutUs;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBar titleBar,
      @NonNull WebView wvAboutUs) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wvAboutUs = wvAboutUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root.
    // Attachment stays false here and is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "titleBar";
      BackTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "wvAboutUs";
      WebView wvAboutUs = rootView.findViewById(R.id.wvAboutUs);
      if (wvAboutUs == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // makes bind throw ClassCastException rather than the NullPointerException below.
      return new ActivityAboutUsBinding((LinearLayout) rootView, titleBar, wvAboutUs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

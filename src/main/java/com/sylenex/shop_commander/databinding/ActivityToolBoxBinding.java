/*
 * Binds the tool-box layout, exposing its BackTitleBar and the app's own WebView class from a
 * LinearLayout root. bind checks titleBar first and then wvToolBox, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.WebView;

public final class ActivityToolBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final WebView wvToolBox;

  private ActivityToolBoxBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBar titleBar,
      @NonNull WebView wvToolBox) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wvToolBox = wvToolBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tool_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBoxBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "titleBar";
      BackTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "wvToolBox";
      // The type here is the app's WebView class, not android.webkit.WebView. A plain platform
      // WebView under this ID fails the cast with ClassCastException.
      WebView wvToolBox = rootView.findViewById(R.id.wvToolBox);
      if (wvToolBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityToolBoxBinding((LinearLayout) rootView, titleBar, wvToolBox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_qq_web_view layout, whose root is the project's own WebView class. The
 * inflate methods build the tree and pass it to bind, which finds the wvQQ view and returns a
 * binding, or throws NullPointerException naming the view if it is not found.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.WebView;

public final class ActivityQqWebViewBinding implements ViewBinding {
  /**
   * Typed as the project's WebView widget, not a plain layout, so getRoot returns that widget.
   */
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvQQ;

  private ActivityQqWebViewBinding(@NonNull WebView rootView, @NonNull WebView wvQQ) {
    this.rootView = rootView;
    this.wvQQ = wvQQ;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qq_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String name;
    missingId: {
      id = R.id.wvQQ;
      name = "wvQQ";
      // findViewById also matches the view it is called on, so when the root itself carries this
      // ID, wvQQ and rootView are the same object.
      WebView wvQQ = rootView.findViewById(id);
      if (wvQQ == null) {
        break missingId;
      }

      // The root must be the project's WebView class, or this cast throws ClassCastException.
      return new ActivityQqWebViewBinding((WebView) rootView, wvQQ);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

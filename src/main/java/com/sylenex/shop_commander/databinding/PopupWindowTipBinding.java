/*
 * Wraps a layout whose whole content is one TextView root; bind only checks and casts that root,
 * as there are no child ids to resolve.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * A view binding class for the layout file <code>popup_window_tip.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class PopupWindowTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PopupWindowTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so that the TextView itself is returned rather than parent, which
    // bind would fail to cast.
    View root = inflater.inflate(R.layout.popup_window_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTipBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new PopupWindowTipBinding((TextView) rootView);
  }
}

/*
 * Wraps a layout made of one TextView root and exposes it as tvPaste after bind confirms that id;
 * inflate builds the view without attaching it unless asked to.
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
 * A view binding class for the layout file <code>popup_window_paste.xml</code>.
 *
 * <p>This class provides references to views in the associated layout file through
 * the {@link #bind(View) bind} method.
 */
public final class PopupWindowPasteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPaste;

  private PopupWindowPasteBinding(@NonNull TextView rootView, @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so that the TextView comes back rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPasteBinding bind(@NonNull View rootView) {
    // The root is a TextView with no children, so this lookup can match only the root, which makes
    // tvPaste and getRoot() the same view on success.
    TextView tvPaste = (TextView) rootView.findViewById(R.id.tvPaste);
    if (tvPaste == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPaste"));
    }

    return new PopupWindowPasteBinding((TextView) rootView, tvPaste);
  }
}

/*
 * Binds the dialog_fullscreen_tip layout, a LinearLayout root with one nested LinearLayout, to
 * typed fields. inflate builds the tree and forwards its root to bind, which finds the single
 * child or throws.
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

public final class DialogFullscreenTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID ivTip must be a LinearLayout or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout ivTip;

  private DialogFullscreenTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. Attaching, when asked for, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fullscreen_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenTipBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.ivTip;
      LinearLayout ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        missingName = "ivTip";
        break missingId;
      }

      // rootView and ivTip are both LinearLayouts here; the root cast fails if the layout root is
      // another type.
      return new DialogFullscreenTipBinding((LinearLayout) rootView, ivTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

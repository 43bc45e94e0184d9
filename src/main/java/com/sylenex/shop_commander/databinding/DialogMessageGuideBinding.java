/*
 * Binds the dialog_message_guide layout: a FrameLayout, a LinearLayout and a TextView under a
 * RelativeLayout root. Either inflate overload produces the tree and passes it to bind. bind
 * resolves the three IDs in order and builds the binding only if none is missing.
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
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogMessageGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FrameLayout, so the view carrying flIKnow in the layout must be a FrameLayout, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flIKnow;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvMessageTip;

  private DialogMessageGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIKnow, @NonNull LinearLayout llTip, @NonNull TextView tvMessageTip) {
    this.rootView = rootView;
    this.flIKnow = flIKnow;
    this.llTip = llTip;
    this.tvMessageTip = tvMessageTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout parameters; it receives the root only through
    // the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.dialog_message_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageGuideBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // flIKnow is checked first, so if it and llTip are both absent the exception names flIKnow.
      id = R.id.flIKnow;
      FrameLayout flIKnow = rootView.findViewById(id);
      if (flIKnow == null) {
        missingId = "flIKnow";
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        missingId = "llTip";
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = rootView.findViewById(id);
      if (tvMessageTip == null) {
        missingId = "tvMessageTip";
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogMessageGuideBinding((RelativeLayout) rootView, flIKnow, llTip, tvMessageTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_first_tips layout, a LinearLayout root with three TextViews, to typed fields.
 * An instance comes either from inflate, which creates the view tree, or from bind on an existing
 * root. Both paths end in the same lookups and the same failure for an absent view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogFirstTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvTips;

  private DialogFirstTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvDecline, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDecline = tvDecline;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater gives the root no container layout params, so layout_
    // attributes declared on the layout root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTipsBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // tvAgree is checked first, then tvDecline, then tvTips; the exception names whichever is
    // found absent first in that order.
    missingId: {
      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        missingName = "tvAgree";
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = rootView.findViewById(id);
      if (tvDecline == null) {
        missingName = "tvDecline";
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        missingName = "tvTips";
        break missingId;
      }

      // Cast to LinearLayout to match getRoot's return type; fails with ClassCastException for
      // another root type.
      return new DialogFirstTipsBinding((LinearLayout) rootView, tvAgree, tvDecline, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

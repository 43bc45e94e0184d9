/*
 * Binds the dialog_two_tips layout, exposing its three TextViews through final fields. The inflate
 * overloads create the tree and hand it to bind, which checks the three IDs in order and builds
 * the object only if all are found. getRoot returns the outer LinearLayout.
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

public final class DialogTwoTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so the only route to an instance is bind, which has already rejected null views.
   */
  private DialogTwoTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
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
  public static DialogTwoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout root, not the parent, is returned and
    // bound; attaching is done separately just below.
    View root = inflater.inflate(R.layout.dialog_two_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoTipsBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // The three lookups run in the order tvAgree, tvDecline, tvTips, and name is updated before
    // each one, so only the first gap is reported.
    missingId: {
      id = R.id.tvAgree;
      name = "tvAgree";
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      name = "tvDecline";
      TextView tvDecline = rootView.findViewById(id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvTips;
      name = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new DialogTwoTipsBinding((LinearLayout) rootView, tvAgree, tvDecline, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

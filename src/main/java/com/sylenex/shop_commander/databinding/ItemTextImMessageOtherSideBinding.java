/*
 * Binds R.layout.item_text_im_message_other_side: a CircleImageView and two TextViews inside a
 * LinearLayout root. inflate creates the tree and always ends in bind, which resolves civPortrait,
 * tvDateSent and tvText by ID and either builds the binding or throws naming the first missing
 * one. The fields and flow match the our-side message binding; only the layout resource differs.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTextImMessageOtherSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view inside the root's tree, so changes made through it show in
   * getRoot's view; none is null once bind has returned.
   */
  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final TextView tvDateSent;

  @NonNull
  public final TextView tvText;

  private ItemTextImMessageOtherSideBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull TextView tvDateSent,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.civPortrait = civPortrait;
    this.tvDateSent = tvDateSent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_im_message_other_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextImMessageOtherSideBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Example: with civPortrait present but tvDateSent missing, missingId is "tvDateSent" at the
    // break, tvText is never searched, and the exception message ends in "tvDateSent".
    missingId: {
      missingId = "civPortrait";
      CircleImageView civPortrait = rootView.findViewById(R.id.civPortrait);
      if (civPortrait == null) {
        break missingId;
      }

      missingId = "tvDateSent";
      TextView tvDateSent = rootView.findViewById(R.id.tvDateSent);
      if (tvDateSent == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      return new ItemTextImMessageOtherSideBinding((LinearLayout) rootView, civPortrait,
          tvDateSent, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

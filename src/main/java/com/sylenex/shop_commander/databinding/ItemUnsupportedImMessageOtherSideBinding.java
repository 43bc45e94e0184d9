/*
 * Binds R.layout.item_unsupported_im_message_other_side, exposing a CircleImageView and the
 * tvDateSent TextView under a LinearLayout root but, unlike the text message bindings, no tvText
 * field. Both inflate overloads pass the new tree to bind, which verifies the two children and
 * builds the binding, so a returned instance has both fields set.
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

public final class ItemUnsupportedImMessageOtherSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final TextView tvDateSent;

  private ItemUnsupportedImMessageOtherSideBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull TextView tvDateSent) {
    this.rootView = rootView;
    this.civPortrait = civPortrait;
    this.tvDateSent = tvDateSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnsupportedImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsupportedImMessageOtherSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the explicit addView then attaches
    // when asked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_unsupported_im_message_other_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsupportedImMessageOtherSideBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Two lookups in order: a missing civPortrait stops at once with that name, and tvDateSent is
    // checked only after civPortrait is found.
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

      return new ItemUnsupportedImMessageOtherSideBinding((LinearLayout) rootView, civPortrait,
          tvDateSent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

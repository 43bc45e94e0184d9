/*
 * Binds the item_live_message_come_in layout, a LinearLayout root that holds the tvComeIn and
 * tvSender TextViews. Both inflate overloads end in bind. bind fails fast with a
 * NullPointerException naming the first of the two views not found. Otherwise each field is set
 * once by the private constructor.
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

public final class ItemLiveMessageComeInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComeIn;

  @NonNull
  public final TextView tvSender;

  private ItemLiveMessageComeInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComeIn, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.tvComeIn = tvComeIn;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMessageComeInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMessageComeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_message_come_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMessageComeInBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    // A miss on tvComeIn jumps straight to the throw, so tvSender is never looked up, and only
    // tvComeIn is reported even if both are absent.
    missingId: {
      id = R.id.tvComeIn;
      missingId = "tvComeIn";
      TextView tvComeIn = rootView.findViewById(id);
      if (tvComeIn == null) {
        break missingId;
      }

      id = R.id.tvSender;
      missingId = "tvSender";
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      return new ItemLiveMessageComeInBinding((LinearLayout) rootView, tvComeIn, tvSender);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_live_message_text layout, a RelativeLayout root that holds the tvSender and
 * tvText TextViews, and exposes them as final public fields. inflate creates the tree and hands it
 * to bind. bind looks up tvSender before tvText and throws a NullPointerException naming the first
 * one absent. A root of any other type fails the final cast.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ItemLiveMessageTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvText;

  private ItemLiveMessageTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSender,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvSender = tvSender;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens after inflation through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMessageTextBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // The come-in message layout uses the same tvSender id. findViewById searches only rootView
      // and its descendants, so the two layouts do not collide.
      id = R.id.tvSender;
      missingId = "tvSender";
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvText;
      missingId = "tvText";
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemLiveMessageTextBinding((RelativeLayout) rootView, tvSender, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

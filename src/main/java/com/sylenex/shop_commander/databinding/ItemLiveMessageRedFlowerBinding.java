/*
 * Binds the item_live_message_red_flower layout, a LinearLayout root that contains a GifImageView
 * and two TextViews. Both inflate overloads lead to bind. bind resolves the three children in
 * field order and returns the holder, or throws a NullPointerException naming the first child that
 * is missing. The fields are final and are set only by the private constructor.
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

import pl.droidsonroids.gif.GifImageView;

public final class ItemLiveMessageRedFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView sendFlower;

  @NonNull
  public final TextView sendFlowerText;

  @NonNull
  public final TextView tvRedFlowerMessage;

  private ItemLiveMessageRedFlowerBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView sendFlower, @NonNull TextView sendFlowerText,
      @NonNull TextView tvRedFlowerMessage) {
    this.rootView = rootView;
    this.sendFlower = sendFlower;
    this.sendFlowerText = sendFlowerText;
    this.tvRedFlowerMessage = tvRedFlowerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMessageRedFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMessageRedFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_message_red_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMessageRedFlowerBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Resource ids here use underscores, but the names recorded for the error are the camelCase
      // field names, so a missing send_flower_text view is reported as sendFlowerText.
      id = R.id.send_flower;
      missingId = "sendFlower";
      // findViewById is generic, so its result is cast to GifImageView on assignment. A view with
      // this id but of another type therefore throws ClassCastException instead of breaking out to
      // the missing-view throw.
      GifImageView sendFlower = rootView.findViewById(id);
      if (sendFlower == null) {
        break missingId;
      }

      id = R.id.send_flower_text;
      missingId = "sendFlowerText";
      TextView sendFlowerText = rootView.findViewById(id);
      if (sendFlowerText == null) {
        break missingId;
      }

      id = R.id.tvRedFlowerMessage;
      missingId = "tvRedFlowerMessage";
      TextView tvRedFlowerMessage = rootView.findViewById(id);
      if (tvRedFlowerMessage == null) {
        break missingId;
      }

      return new ItemLiveMessageRedFlowerBinding((LinearLayout) rootView, sendFlower, sendFlowerText,
          tvRedFlowerMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_live_spectator layout, whose root is a CircleImageView, and exposes that view
 * both through getRoot and as civSpectator.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveSpectatorBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civSpectator;

  private ItemLiveSpectatorBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civSpectator) {
    this.rootView = rootView;
    this.civSpectator = civSpectator;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSpectatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpectatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_live_spectator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpectatorBinding bind(@NonNull View rootView) {
    // An image view has no children, so once the cast below succeeds, this lookup must have
    // matched the root itself. civSpectator and the root are then the same object, and a root
    // without the civSpectator id throws here.
    CircleImageView civSpectator = rootView.findViewById(R.id.civSpectator);
    if (civSpectator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("civSpectator"));
    }

    return new ItemLiveSpectatorBinding((CircleImageView) rootView, civSpectator);
  }
}

/*
 * Binds the item_message layout, a LinearLayout root that holds the tvTime and tvTitle TextViews
 * and a plain View, vUnread. inflate produces the tree and delegates to bind. bind checks the
 * three children in field order and either returns the holder or throws a NullPointerException
 * naming the first one missing.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget carrying the vUnread id satisfies bind. Only View methods
   * such as setVisibility can be called on it without a cast.
   */
  @NonNull
  public final View vUnread;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vUnread) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvTime;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vUnread;
      missingId = "vUnread";
      View vUnread = rootView.findViewById(id);
      if (vUnread == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast then throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, tvTime, tvTitle, vUnread);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

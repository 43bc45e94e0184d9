/*
 * Binds the views of the dialog_isvip_circle layout to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up four required children in a fixed order
 * and constructs the instance only when every one is found. The final fields are set once and keep
 * pointing at that tree.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogIsvipCircleBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView circleCancle;

  @NonNull
  public final TextView goTextShare;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView openFriendCircle;

  private DialogIsvipCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView circleCancle, @NonNull TextView goTextShare, @NonNull ImageView imageClose,
      @NonNull TextView openFriendCircle) {
    this.rootView = rootView;
    this.circleCancle = circleCancle;
    this.goTextShare = goTextShare;
    this.imageClose = imageClose;
    this.openFriendCircle = openFriendCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIsvipCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIsvipCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only supplies layout
    // parameters, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_isvip_circle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIsvipCircleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.circle_cancle;
      TextView circleCancle = rootView.findViewById(id);
      if (circleCancle == null) {
        missingId = "circleCancle";
        break missingId;
      }

      id = R.id.go_text_share;
      TextView goTextShare = rootView.findViewById(id);
      if (goTextShare == null) {
        missingId = "goTextShare";
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        missingId = "imageClose";
        break missingId;
      }

      id = R.id.open_friend_circle;
      TextView openFriendCircle = rootView.findViewById(id);
      if (openFriendCircle == null) {
        missingId = "openFriendCircle";
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogIsvipCircleBinding((RelativeLayout) rootView, circleCancle, goTextShare,
          imageClose, openFriendCircle);
    }
    // Example: with image_close absent, the message ends in "imageClose" and openFriendCircle is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

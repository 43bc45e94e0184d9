/*
 * Binds the dialog_person_circle layout to three TextView fields under a LinearLayout root. It
 * looks up the same circle_cancle, go_text_share and open_friend_circle IDs as
 * DialogIsvipCircleBinding, but has no image_close view and a different root type. Calling either
 * class's bind on the other's layout therefore throws, at the image_close lookup or at the root
 * cast.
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

public final class DialogPersonCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleCancle;

  @NonNull
  public final TextView goTextShare;

  @NonNull
  public final TextView openFriendCircle;

  private DialogPersonCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circleCancle, @NonNull TextView goTextShare,
      @NonNull TextView openFriendCircle) {
    this.rootView = rootView;
    this.circleCancle = circleCancle;
    this.goTextShare = goTextShare;
    this.openFriendCircle = openFriendCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_person_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonCircleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Checks run circle_cancle, go_text_share, open_friend_circle, so the first missing one in
      // that order is reported.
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

      id = R.id.open_friend_circle;
      TextView openFriendCircle = rootView.findViewById(id);
      if (openFriendCircle == null) {
        missingId = "openFriendCircle";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogPersonCircleBinding((LinearLayout) rootView, circleCancle, goTextShare,
          openFriendCircle);
    }
    // Example: with only go_text_share absent, the message ends in "goTextShare".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

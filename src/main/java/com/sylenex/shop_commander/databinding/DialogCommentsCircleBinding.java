/*
 * Wraps the dialog_comments_circle layout, giving its LinearLayout root and two text views,
 * circleCancle and openFriendCircle, as typed fields. inflate creates the views and calls bind.
 * bind fails fast with a NullPointerException when either child is absent.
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

public final class DialogCommentsCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleCancle;

  @NonNull
  public final TextView openFriendCircle;

  private DialogCommentsCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circleCancle, @NonNull TextView openFriendCircle) {
    this.rootView = rootView;
    this.circleCancle = circleCancle;
    this.openFriendCircle = openFriendCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentsCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and carries default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Skipping the inflater's own attach keeps the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.dialog_comments_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentsCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "circleCancle";
      // Field names differ from the resource IDs (circle_cancle becomes circleCancle), and
      // missingId carries the field form.
      TextView circleCancle = rootView.findViewById(R.id.circle_cancle);
      if (circleCancle == null) {
        break missingId;
      }

      missingId = "openFriendCircle";
      TextView openFriendCircle = rootView.findViewById(R.id.open_friend_circle);
      if (openFriendCircle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCommentsCircleBinding((LinearLayout) rootView, circleCancle,
          openFriendCircle);
    }
    // A layout with circle_cancle but no open_friend_circle gives "Missing required view with ID:
    // openFriendCircle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

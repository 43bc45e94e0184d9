/*
 * Binds the dialog_playback_operations_tip layout, whose root is itself an ImageView, to a single
 * ivTip field. inflate builds the view and calls bind, which requires the ivTip ID to resolve.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogPlaybackOperationsTipBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * An ImageView has no children, so findViewById on the root can only return the root itself.
   * bind therefore succeeds only when the root carries the ivTip ID, and then ivTip and rootView
   * are the same object.
   */
  @NonNull
  public final ImageView ivTip;

  private DialogPlaybackOperationsTipBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackOperationsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackOperationsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does, given a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_operations_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackOperationsTipBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        missingId = "ivTip";
        break missingId;
      }

      return new DialogPlaybackOperationsTipBinding((ImageView) rootView, ivTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

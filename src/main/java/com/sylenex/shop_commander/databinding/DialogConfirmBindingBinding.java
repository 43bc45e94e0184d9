/*
 * Binds the dialog_confirm_binding layout: a LinearLayout root, a CircleImageView from the
 * de.hdodenhof circleimageview library, and three text views. An inflate overload inflates the
 * layout and passes the root to bind, or bind is called on an existing root. bind resolves
 * civAvatar, tvAlipayAccount, tvBackToChange and tvConfirm in that order. It constructs the
 * binding only when all four are found.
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

public final class DialogConfirmBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast on assignment in bind, so a view with this ID that is
   * not a CircleImageView throws ClassCastException there.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvBackToChange;

  @NonNull
  public final TextView tvConfirm;

  private DialogConfirmBindingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView tvAlipayAccount,
      @NonNull TextView tvBackToChange, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvBackToChange = tvBackToChange;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_confirm_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBindingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "civAvatar";
      CircleImageView civAvatar = rootView.findViewById(R.id.civAvatar);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "tvAlipayAccount";
      TextView tvAlipayAccount = rootView.findViewById(R.id.tvAlipayAccount);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      missingId = "tvBackToChange";
      TextView tvBackToChange = rootView.findViewById(R.id.tvBackToChange);
      if (tvBackToChange == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new DialogConfirmBindingBinding((LinearLayout) rootView, civAvatar, tvAlipayAccount,
          tvBackToChange, tvConfirm);
    }
    // With only tvConfirm missing, all three earlier lookups succeed and the message reads
    // "Missing required view with ID: tvConfirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

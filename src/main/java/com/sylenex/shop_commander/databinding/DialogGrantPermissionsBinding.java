/*
 * Binds the dialog_grant_permissions layout, a LinearLayout root with three TextViews, to typed
 * fields. inflate creates the tree and passes its root to bind. bind checks that each TextView
 * exists before the instance is built, so none of the public fields is ever null.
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

public final class DialogGrantPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogGrantPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrantPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only case in which the
    // three-argument overload accepts a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrantPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToParent is false here; adding it to
    // parent is a separate step below.
    View root = inflater.inflate(R.layout.dialog_grant_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrantPermissionsBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Stops at the first absent TextView: if tvConfirm is missing, tvMessage is never looked up
    // and missingName is tvConfirm.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingName = "tvCancel";
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingName = "tvConfirm";
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        missingName = "tvMessage";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogGrantPermissionsBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

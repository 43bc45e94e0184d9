/*
 * Binds the dialog_permissions layout to two TextView fields, cancel and permissionsGo, under a
 * LinearLayout root. inflate loads the layout without letting the inflater attach it and hands the
 * root to bind. bind looks the two views up in order and throws if either is absent.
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

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView permissionsGo;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView permissionsGo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.permissionsGo = permissionsGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // cancel is resolved before permissions_go, so with both absent the exception names cancel.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        missingId = "cancel";
        break missingId;
      }

      id = R.id.permissions_go;
      TextView permissionsGo = rootView.findViewById(id);
      if (permissionsGo == null) {
        missingId = "permissionsGo";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogPermissionsBinding((LinearLayout) rootView, cancel, permissionsGo);
    }
    // Example: a layout without permissions_go throws "Missing required view with ID:
    // permissionsGo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

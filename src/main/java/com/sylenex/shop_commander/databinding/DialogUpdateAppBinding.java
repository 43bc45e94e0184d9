/*
 * Binds the dialog_update_app layout, exposing three TextViews under a RelativeLayout root. Either
 * inflate overload creates the tree and passes it to bind. bind looks up each ID in turn and
 * throws on the first missing one, so a returned binding always has every field set. getRoot
 * returns the RelativeLayout.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field and reported name are textviewCancle, while the resource ID is R.id.textview_cancle;
   * search the layout by the ID, not the field name.
   */
  @NonNull
  public final TextView textviewCancle;

  @NonNull
  public final TextView tvbutton;

  @NonNull
  public final TextView updateAppContext;

  private DialogUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewCancle, @NonNull TextView tvbutton,
      @NonNull TextView updateAppContext) {
    this.rootView = rootView;
    this.textviewCancle = textviewCancle;
    this.tvbutton = tvbutton;
    this.updateAppContext = updateAppContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is deferred so that
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // The field name of the first missing view is reported in the exception.
    int id;
    String name;
    // Lookups run in field order; name is set before each one so a break carries the failing
    // field's name.
    missingId: {
      id = R.id.textview_cancle;
      name = "textviewCancle";
      TextView textviewCancle = rootView.findViewById(id);
      if (textviewCancle == null) {
        break missingId;
      }

      id = R.id.tvbutton;
      name = "tvbutton";
      TextView tvbutton = rootView.findViewById(id);
      if (tvbutton == null) {
        break missingId;
      }

      id = R.id.update_app_context;
      name = "updateAppContext";
      TextView updateAppContext = rootView.findViewById(id);
      if (updateAppContext == null) {
        break missingId;
      }

      // Cast to RelativeLayout, matching getRoot's return type; a different root class throws
      // ClassCastException.
      return new DialogUpdateAppBinding((RelativeLayout) rootView, textviewCancle, tvbutton,
          updateAppContext);
    }
    // The message uses the field name, so a missing R.id.update_app_context is reported as
    // "updateAppContext", not under its resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

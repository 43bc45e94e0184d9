/*
 * Binds the dialog_live_settings layout: three ToggleButton fields and one TextView under a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks the four views up in a
 * fixed order. It either builds the binding or throws, naming the first absent view. Instances
 * hold only final view references, so inflating the layout again needs a new binding.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogLiveSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton pictureTile;

  @NonNull
  public final ToggleButton tbHideInteractionArea;

  @NonNull
  public final ToggleButton tbPlayOnBackground;

  @NonNull
  public final TextView tvClear;

  private DialogLiveSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton pictureTile, @NonNull ToggleButton tbHideInteractionArea,
      @NonNull ToggleButton tbPlayOnBackground, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.pictureTile = pictureTile;
    this.tbHideInteractionArea = tbHideInteractionArea;
    this.tbPlayOnBackground = tbPlayOnBackground;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the inflater can still use parent for layout
    // parameters; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_live_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Order matters only for the error: picture_tile is checked first, then
      // tbHideInteractionArea, tbPlayOnBackground and tvClear.
      id = R.id.picture_tile;
      ToggleButton pictureTile = rootView.findViewById(id);
      if (pictureTile == null) {
        missingId = "pictureTile";
        break missingId;
      }

      id = R.id.tbHideInteractionArea;
      ToggleButton tbHideInteractionArea = rootView.findViewById(id);
      if (tbHideInteractionArea == null) {
        missingId = "tbHideInteractionArea";
        break missingId;
      }

      id = R.id.tbPlayOnBackground;
      ToggleButton tbPlayOnBackground = rootView.findViewById(id);
      if (tbPlayOnBackground == null) {
        missingId = "tbPlayOnBackground";
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        missingId = "tvClear";
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogLiveSettingsBinding((LinearLayout) rootView, pictureTile,
          tbHideInteractionArea, tbPlayOnBackground, tvClear);
    }
    // Example: a layout holding every view except tvClear passes three checks and fails here with
    // "Missing required view with ID: tvClear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_save_to_phone layout, a LinearLayout root with the TextViews tvCancel and
 * tvSaveToPhone. The inflate overloads create the view tree, attach it if asked, and always finish
 * in bind. bind resolves both TextViews by ID and builds the binding only when both exist.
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

public final class DialogSaveToPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveToPhone;

  private DialogSaveToPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSaveToPhone) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveToPhone = tvSaveToPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveToPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveToPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root joins parent in the next step, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_to_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveToPhoneBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // tvCancel is checked first. If it is missing, the block exits at once, so tvSaveToPhone is
    // never looked up and the message names tvCancel.
    missingId: {
      id = R.id.tvCancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSaveToPhone;
      missingId = "tvSaveToPhone";
      TextView tvSaveToPhone = rootView.findViewById(id);
      if (tvSaveToPhone == null) {
        break missingId;
      }

      return new DialogSaveToPhoneBinding((LinearLayout) rootView, tvCancel, tvSaveToPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

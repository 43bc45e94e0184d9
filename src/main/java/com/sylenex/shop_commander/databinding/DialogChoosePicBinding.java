/*
 * Holds the views of the dialog_choose_pic layout: a LinearLayout root and the text views
 * tvCancel, tvChooseFromAlbum and tvTakePhoto. Callers obtain it from an inflate overload, which
 * inflates and then binds, or from bind on an existing root. bind throws a NullPointerException
 * naming the first view it cannot find.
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

public final class DialogChoosePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseFromAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Reached only from bind, after all three children have been found, so no field can be null.
   */
  private DialogChoosePicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChooseFromAlbum, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChooseFromAlbum = tvChooseFromAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving an unattached root with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_choose_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvChooseFromAlbum";
      TextView tvChooseFromAlbum = rootView.findViewById(R.id.tvChooseFromAlbum);
      if (tvChooseFromAlbum == null) {
        break missingId;
      }

      missingId = "tvTakePhoto";
      TextView tvTakePhoto = rootView.findViewById(R.id.tvTakePhoto);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogChoosePicBinding((LinearLayout) rootView, tvCancel, tvChooseFromAlbum,
          tvTakePhoto);
    }
    // Lookups run as tvCancel, tvChooseFromAlbum, tvTakePhoto; with the last two missing, the
    // message names tvChooseFromAlbum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

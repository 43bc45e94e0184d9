/*
 * Binds the dialog_data_loading layout, a FrameLayout root with one ImageView, to typed fields.
 * Either inflate method builds the view tree and routes it through bind, which is also the entry
 * point for a root inflated elsewhere.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class DialogDataLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  private DialogDataLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is passed as false, inflate returns the layout root rather than the
    // parent; attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_data_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataLoadingBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // The resource ID is iv_loading, while the field and the error message use ivLoading.
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        missingName = "ivLoading";
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new DialogDataLoadingBinding((FrameLayout) rootView, ivLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

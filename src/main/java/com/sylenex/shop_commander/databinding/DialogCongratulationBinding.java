/*
 * Gives typed access to the root and six child views of the dialog_congratulation layout. Either
 * inflate method creates the layout and passes its root to bind. A caller that already holds an
 * inflated root calls bind directly. bind looks up each view once, and the resulting fields never
 * change afterwards.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.NoScrollBarGridView;

public final class DialogCongratulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollBarGridView gvPrivilege;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTip;

  private DialogCongratulationBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollBarGridView gvPrivilege, @NonNull ImageView ivClose,
      @NonNull ImageView ivMemberLevel, @NonNull LinearLayout llCard, @NonNull TextView tvButton,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.gvPrivilege = gvPrivilege;
    this.ivClose = ivClose;
    this.ivMemberLevel = ivMemberLevel;
    this.llCard = llCard;
    this.tvButton = tvButton;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller wants the root attached. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search and
    // cast the wrong view. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_congratulation, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups run in field order. The first null result stores its field name and breaks out of
    // this labelled block, so only the first absent view is reported.
    missingId: {
      id = R.id.gvPrivilege;
      NoScrollBarGridView gvPrivilege = rootView.findViewById(id);
      if (gvPrivilege == null) {
        missingName = "gvPrivilege";
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingName = "ivClose";
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = rootView.findViewById(id);
      if (ivMemberLevel == null) {
        missingName = "ivMemberLevel";
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        missingName = "llCard";
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        missingName = "tvButton";
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        missingName = "tvTip";
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCongratulationBinding((LinearLayout) rootView, gvPrivilege, ivClose,
          ivMemberLevel, llCard, tvButton, tvTip);
    }
    // Reached only by a break above; for example, if R.id.ivClose is not found under the root, the
    // message ends in ivClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

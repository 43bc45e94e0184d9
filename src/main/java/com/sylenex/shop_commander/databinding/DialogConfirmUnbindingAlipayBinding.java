/*
 * Binds the dialog_confirm_unbinding_alipay layout to a LinearLayout root and five children. These
 * are a CountdownTextView and an EditText, both referenced by their concrete classes, and three
 * text views. inflate inflates the layout and hands the root to bind. bind looks the children up
 * in the order ctvGetCode, etCode, tvAccount, tvCancel, tvConfirm. The first miss aborts with a
 * NullPointerException, so a returned binding has every field set.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.CountdownTextView;

public final class DialogConfirmUnbindingAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID ctvGetCode must be a CountdownTextView or subclass; otherwise the implicit
   * cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountdownTextView ctvGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the only caller and has already rejected nulls.
   */
  private DialogConfirmUnbindingAlipayBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownTextView ctvGetCode, @NonNull EditText etCode, @NonNull TextView tvAccount,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ctvGetCode = ctvGetCode;
    this.etCode = etCode;
    this.tvAccount = tvAccount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmUnbindingAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmUnbindingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflated layout root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.dialog_confirm_unbinding_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmUnbindingAlipayBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "ctvGetCode";
      CountdownTextView ctvGetCode = rootView.findViewById(R.id.ctvGetCode);
      if (ctvGetCode == null) {
        break missingId;
      }

      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.etCode);
      if (etCode == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tvAccount);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogConfirmUnbindingAlipayBinding((LinearLayout) rootView, ctvGetCode, etCode,
          tvAccount, tvCancel, tvConfirm);
    }
    // A layout missing etCode and tvCancel reports "Missing required view with ID: etCode", the
    // earlier of the two lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

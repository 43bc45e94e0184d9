/*
 * Wraps the dialog_confirm_withdrawal layout: a LinearLayout root plus seven children. These
 * include a CircleImageView, the app's VerificationCodeEditText and CountdownTextView, and four
 * text views. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves the children in a fixed order and constructs the binding only when all seven are found.
 * All fields are final and non-null, so a binding always refers to one complete view tree.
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
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.VerificationCodeEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogConfirmWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The civAvatar view must be a CircleImageView; a different class throws ClassCastException when
   * bind assigns the lookup result.
   */
  @NonNull
  public final CircleImageView civAvatar;

  /**
   * Typed as the app's VerificationCodeEditText, so a layout using a plain EditText under this ID
   * fails in bind.
   */
  @NonNull
  public final VerificationCodeEditText etVerificationCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as CountdownTextView rather than TextView, so the layout must use that class for
   * tvGetVerificationCode.
   */
  @NonNull
  public final CountdownTextView tvGetVerificationCode;

  /**
   * Only bind calls this, after confirming each of the seven views exists.
   */
  private DialogConfirmWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar,
      @NonNull VerificationCodeEditText etVerificationCode, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull CountdownTextView tvGetVerificationCode) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.etVerificationCode = etVerificationCode;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGetVerificationCode = tvGetVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and false: detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; addView below attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "civAvatar";
      CircleImageView civAvatar = rootView.findViewById(R.id.civAvatar);
      if (civAvatar == null) {
        break missingId;
      }

      missingId = "etVerificationCode";
      VerificationCodeEditText etVerificationCode = rootView.findViewById(R.id.etVerificationCode);
      if (etVerificationCode == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tvAccount);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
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

      missingId = "tvGetVerificationCode";
      CountdownTextView tvGetVerificationCode = rootView.findViewById(R.id.tvGetVerificationCode);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogConfirmWithdrawalBinding((LinearLayout) rootView, civAvatar,
          etVerificationCode, tvAccount, tvAmount, tvCancel, tvConfirm, tvGetVerificationCode);
    }
    // Lookups run in the order civAvatar, etVerificationCode, tvAccount, tvAmount, tvCancel,
    // tvConfirm, tvGetVerificationCode. With tvAmount and tvConfirm both missing, the message
    // names tvAmount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

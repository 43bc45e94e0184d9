/*
 * Gives typed access to the eight required views of the activity_withdrawal layout under a
 * LinearLayout root. Either inflate overload builds the tree and calls bind. bind searches the
 * tree for each ID in a fixed order and returns a binding only if all are found. Otherwise it
 * throws a NullPointerException whose message carries the field name of the first missing view.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores only the CheckBox reference; its checked state is read from the widget
   * itself at the time it is needed.
   */
  @NonNull
  public final CheckBox cbRead;

  /**
   * A plain EditText; nothing in this class parses or checks the amount typed into it.
   */
  @NonNull
  public final EditText etAmountToWithdraw;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmountAvailable;

  @NonNull
  public final TextView tvConfirmWithdrawal;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawalServiceItem;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRead,
      @NonNull EditText etAmountToWithdraw, @NonNull TextView tvAccount,
      @NonNull TextView tvAmountAvailable, @NonNull TextView tvConfirmWithdrawal,
      @NonNull TextView tvManage, @NonNull TextView tvWithdrawAll,
      @NonNull TextView tvWithdrawalServiceItem) {
    this.rootView = rootView;
    this.cbRead = cbRead;
    this.etAmountToWithdraw = etAmountToWithdraw;
    this.tvAccount = tvAccount;
    this.tvAmountAvailable = tvAmountAvailable;
    this.tvConfirmWithdrawal = tvConfirmWithdrawal;
    this.tvManage = tvManage;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawalServiceItem = tvWithdrawalServiceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, and parent contributes
    // only LayoutParams until the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    // Lookups run in the order listed and stop at the first null. Example: with tvManage missing,
    // cbRead through tvConfirmWithdrawal are found, tvWithdrawAll and tvWithdrawalServiceItem are
    // never sought, and the exception names tvManage.
    missingId: {
      missingId = "cbRead";
      CheckBox cbRead = rootView.findViewById(R.id.cbRead);
      if (cbRead == null) {
        break missingId;
      }

      missingId = "etAmountToWithdraw";
      EditText etAmountToWithdraw = rootView.findViewById(R.id.etAmountToWithdraw);
      if (etAmountToWithdraw == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tvAccount);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvAmountAvailable";
      TextView tvAmountAvailable = rootView.findViewById(R.id.tvAmountAvailable);
      if (tvAmountAvailable == null) {
        break missingId;
      }

      missingId = "tvConfirmWithdrawal";
      TextView tvConfirmWithdrawal = rootView.findViewById(R.id.tvConfirmWithdrawal);
      if (tvConfirmWithdrawal == null) {
        break missingId;
      }

      missingId = "tvManage";
      TextView tvManage = rootView.findViewById(R.id.tvManage);
      if (tvManage == null) {
        break missingId;
      }

      missingId = "tvWithdrawAll";
      TextView tvWithdrawAll = rootView.findViewById(R.id.tvWithdrawAll);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      missingId = "tvWithdrawalServiceItem";
      TextView tvWithdrawalServiceItem = rootView.findViewById(R.id.tvWithdrawalServiceItem);
      if (tvWithdrawalServiceItem == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the LinearLayout cast fails with
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, cbRead, etAmountToWithdraw,
          tvAccount, tvAmountAvailable, tvConfirmWithdrawal, tvManage, tvWithdrawAll,
          tvWithdrawalServiceItem);
    }
    // Entered only through a break; missingId is the field name, which in this layout matches the
    // resource ID exactly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

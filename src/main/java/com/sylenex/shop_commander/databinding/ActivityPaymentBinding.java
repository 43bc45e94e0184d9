/*
 * Binds the activity_payment layout to its LinearLayout root and seven children: two RadioButtons,
 * two RelativeLayouts and three TextViews for the commodity name, the price and the payment
 * confirmation. inflate creates the tree and calls bind, which finds each child by ID in
 * declaration order and builds the instance only when all seven are present. The RadioButtons are
 * found as separate views, and nothing here groups them or links them to the RelativeLayouts, so
 * any exclusive selection between them is left to the layout or the caller.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWeChat;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvConfirmPayment;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWeChat, @NonNull RelativeLayout rlAlipay,
      @NonNull RelativeLayout rlWeChat, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPrice, @NonNull TextView tvConfirmPayment) {
    this.rootView = rootView;
    this.rbAlipay = rbAlipay;
    this.rbWeChat = rbWeChat;
    this.rlAlipay = rlAlipay;
    this.rlWeChat = rlWeChat;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvConfirmPayment = tvConfirmPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned on its own for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and a true attachToParent adds the root afterwards through
    // addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Remember which view is being looked up so a missing one can be named in the error.
    String missingId;
    missingId: {
      missingId = "rbAlipay";
      // Lookups run in field order and the first null ends the block, so if this first RadioButton
      // is missing no later ID is searched at all.
      RadioButton rbAlipay = rootView.findViewById(R.id.rbAlipay);
      if (rbAlipay == null) {
        break missingId;
      }

      missingId = "rbWeChat";
      RadioButton rbWeChat = rootView.findViewById(R.id.rbWeChat);
      if (rbWeChat == null) {
        break missingId;
      }

      missingId = "rlAlipay";
      RelativeLayout rlAlipay = rootView.findViewById(R.id.rlAlipay);
      if (rlAlipay == null) {
        break missingId;
      }

      missingId = "rlWeChat";
      RelativeLayout rlWeChat = rootView.findViewById(R.id.rlWeChat);
      if (rlWeChat == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(R.id.tvCommodityName);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvCommodityPrice";
      TextView tvCommodityPrice = rootView.findViewById(R.id.tvCommodityPrice);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      missingId = "tvConfirmPayment";
      TextView tvConfirmPayment = rootView.findViewById(R.id.tvConfirmPayment);
      if (tvConfirmPayment == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise the cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivityPaymentBinding((LinearLayout) rootView, rbAlipay, rbWeChat, rlAlipay,
          rlWeChat, tvCommodityName, tvCommodityPrice, tvConfirmPayment);
    }
    // The message names just one ID, for example "tvCommodityPrice" if the name view was found but
    // the price view was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

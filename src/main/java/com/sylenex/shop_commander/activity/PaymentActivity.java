/*
 * Shows a commodity's name and price, lets the user pick Alipay or WeChat Pay, and requests
 * payment parameters for the chosen method from the view model. The paymentReplyData observer
 * records the order id. It then either runs the Alipay PayTask on a background thread or builds a
 * WeChat PayReq from the returned parameter map. A successful Alipay status, or a
 * PaymentCompletedAction broadcast caught by the registered receiver, triggers an order-status
 * query. The orderStatusReplyData observer then opens PaymentSuccessActivity, shows a
 * CongratulationDialog, sets RESULT_OK and refreshes MineFragment. The receiver and the WeChat API
 * live from onCreate until onDestroy.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.CongratulationDialog;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.receiver.PaymentBroadcastReceiver;
import com.sylenex.shop_commander.reply.OrderStatusData;
import com.sylenex.shop_commander.reply.PaymentData;
import com.sylenex.shop_commander.stub.PaymentResult;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.utils.TipToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Objects;

public class PaymentActivity extends BaseActivity {
   /**
    * startForResult writes these extra keys, and initViews and the confirm-payment click read them
    * back.
    */
   private static final String EXTRA_ID = "com.sylenex.shop_commander.IdExtra";
   private static final String EXTRA_COMMODITY_NAME = "com.sylenex.shop_commander.CommodityNameExtra";
   private static final String EXTRA_COMMODITY_PRICE = "com.sylenex.shop_commander.CommodityPriceExtra";
   private static final String TAG = PaymentActivity.class.getName();
   private TextView tvCommodityName;
   private TextView tvCommodityPrice;
   private RadioButton rbAlipay;
   private RadioButton rbWeChat;
   private HttpServiceViewModel httpServiceViewModel;
   /**
    * Overwritten by each payment reply and read by the broadcast receiver. Until the first reply
    * arrives it is null, and the receiver would pass null.
    */
   private String orderId;
   private IWXAPI wxapi;
   /**
    * Created with the activity and registered at the end of onCreate. Its callback queries the
    * status of the most recently recorded orderId.
    */
   private final PaymentBroadcastReceiver paymentBroadcastReceiver = new PaymentBroadcastReceiver() {
      @Override
      public void onPaymentCompleted() {
         httpServiceViewModel.getOrderStatus(orderId);
      }
   };

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_payment);
      findViews();
      initViews();
      initViewListeners();
      wxapi = WXAPIFactory.createWXAPI(this, null);  //这里的APP_ID为空即可
      httpServiceViewModel = getHttpServiceViewModel();
      httpServiceViewModel.paymentReplyData.observe(this, new Observer<PaymentData>() {
         @Override
         public void onChanged(final PaymentData paymentData) {
            if (paymentData != null) {
               orderId = paymentData.getOrderId();
               // Any method other than "alipay" falls to the WeChat branch, which expects the
               // parameter to be a map.
               if (paymentData.getPaymentMethod().equals("alipay")) {
                  // payV2 waits for the Alipay flow to finish, so it runs on a new thread instead
                  // of the main thread.
                  new Thread() {
                     @Override
                     public void run() {
                        super.run();
                        // For Alipay the payment parameter is the order string itself and is
                        // passed to payV2 unchanged.
                        String paymentString = (String)paymentData.getPaymentParam();
                        Map<String, String> result = new PayTask(PaymentActivity.this).payV2(paymentString, true);
                        Log.d(TAG, "result: " + result);
                        final PaymentResult paymentResult = new PaymentResult(result);
                        String resultInfo = paymentResult.getResult();
                        Log.d(TAG, "resultInfo: " + resultInfo);
                        // Handling switches back to the UI thread because it calls the view model
                        // and shows toasts.
                        runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                              String resultStatus = paymentResult.getResultStatus();
                              // 判断resultStatus 为9000则为支付成功
                              if (resultStatus.equals("9000")) {
                                 // Uses the order id captured with this reply rather than the
                                 // orderId field, which a later reply could replace.
                                 httpServiceViewModel.getOrderStatus(paymentData.getOrderId());
                              }
                              else if (resultStatus.equals("6001")) {
                                 // Status 6001 is only logged and shows no toast. Every other
                                 // status except 9000 is shown to the user with its code.
                                 Log.d(TAG, "resultStatus: " + resultStatus);
                              }
                              else {
                                 // 判断resultStatus 为非“9000”则代表可能支付失败
                                 TipToast.show("支付错误，错误码：" + resultStatus);
                              }
                           }
                        });
                     }
                  }.start();
               }
               else {
                  // The casts expect every value to be a String except timestamp, which must be a
                  // Double. Any other type throws ClassCastException.
                  Map<String, Object> paymentParam = (Map<String, Object>)paymentData.getPaymentParam();
                  // Without an appid key no request is built, and a toast is shown instead.
                  if (paymentParam.containsKey("appid")) {
                     String appId = (String)paymentParam.get("appid");
                     String partnerId = (String)paymentParam.get("partnerid");
                     String prepayId = (String)paymentParam.get("prepayid");
                     String packageValue = (String)paymentParam.get("package");
                     String nonce = (String)paymentParam.get("noncestr");
                     Double timestamp = (Double)paymentParam.get("timestamp");
                     String sign = (String)paymentParam.get("sign");
                     Log.d(TAG, "appId: " + appId);
                     Log.d(TAG, "partnerId: " + partnerId);
                     Log.d(TAG, "prepayId: " + prepayId);
                     Log.d(TAG, "packageValue: " + packageValue);
                     Log.d(TAG, "nonce: " + nonce);
                     Log.d(TAG, "timestamp: " + timestamp);
                     Log.d(TAG, "sign: " + sign);
                     // The app id arrives with each reply, which is why createWXAPI was called
                     // without one.
                     boolean success = wxapi.registerApp(appId);
                     Log.d(TAG, "success: " + success);
                     PayReq req = new PayReq();
                     req.appId = appId;
                     req.partnerId = partnerId;
                     req.prepayId = prepayId;
                     req.packageValue = packageValue;
                     req.nonceStr = nonce;
                     // The Double is truncated to an int and turned into a string, e.g.
                     // 1234567890.0 becomes "1234567890". A missing timestamp throws
                     // NullPointerException through requireNonNull.
                     req.timeStamp = "" + Objects.requireNonNull(timestamp).intValue();
                     Log.d(TAG, " req.timeStamp: " + req.timeStamp);
                     req.sign = sign;
                     // The outcome is not read here; the order status is queried only when the
                     // PaymentCompletedAction broadcast arrives.
                     boolean result = wxapi.sendReq(req);
                     Log.d(TAG, "result: " + result);
                  }
                  else {
                     TipToast.show("AppId不存在");
                  }
               }
            }
         }
      });
      httpServiceViewModel.orderStatusReplyData.observe(this, new Observer<OrderStatusData>() {
         @Override
         public void onChanged(OrderStatusData orderStatusData) {
            if (orderStatusData == null) {
               return;
            }
            // The success screen and the dialog open together. This activity finishes only when
            // the dialog is closed, while RESULT_OK is already set for the caller of
            // startForResult.
            PaymentSuccessActivity.start(PaymentActivity.this, orderStatusData.getName());
            new CongratulationDialog(PaymentActivity.this, orderStatusData) {
               @Override
               public void onCloseClicked() {
                  finish();
               }
            }.show();
            setResult(RESULT_OK);
            MineFragment.getInstance().update();
         }
      });
      // The action string must match whatever broadcast the sender uses, or onPaymentCompleted
      // never runs.
      IntentFilter intentFilter = new IntentFilter("com.sylenex.shop_commander.PaymentCompletedAction");
      registerReceiver(paymentBroadcastReceiver, intentFilter);
   }

   @Override
   protected void onDestroy() {
      // Undoes both registrations made in onCreate.
      super.onDestroy();
      wxapi.unregisterApp();
      unregisterReceiver(paymentBroadcastReceiver);
   }

   /**
    * @param activity  The parent activity that starts the payment activity.
    * @param identify  The identification of the commodity.
    * @param name      The name of the commodity.
    * @param price     The price of the commodity.
    */
   public static void startForResult(Activity activity, int identify, String name, String price) {
      // The caller's onActivityResult receives request code 10 along with the RESULT_OK set after
      // a confirmed order status.
      Intent intent = new Intent(activity, PaymentActivity.class);
      intent.putExtra(PaymentActivity.EXTRA_ID, identify);
      intent.putExtra(PaymentActivity.EXTRA_COMMODITY_NAME, name);
      intent.putExtra(PaymentActivity.EXTRA_COMMODITY_PRICE, price);
      activity.startActivityForResult(intent, 10);
   }

   private void findViews() {
      tvCommodityName = findViewById(R.id.tvCommodityName);
      tvCommodityPrice = findViewById(R.id.tvCommodityPrice);
      rbAlipay = findViewById(R.id.rbAlipay);
      rbWeChat = findViewById(R.id.rbWeChat);
   }

   private void initViews() {
      Intent intent = getIntent();
      // Name and price are shown exactly as passed; the price arrives already as a string.
      String name = intent.getStringExtra(EXTRA_COMMODITY_NAME);
      String price = intent.getStringExtra(EXTRA_COMMODITY_PRICE);
      tvCommodityName.setText(name);
      tvCommodityPrice.setText(price);
      Log.d(TAG, "name: " + name);
      Log.d(TAG, "price: " + price);
   }

   private void initViewListeners() {
      // Keeps the two radio buttons mutually exclusive by hand: checking one unchecks the other.
      // The uncheck also fires this listener, but it does nothing because isChecked is false.
      CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView == rbAlipay) {
               if (isChecked) {
                  rbWeChat.setChecked(false);
               }
            }
            else {
               if (isChecked) {
                  rbAlipay.setChecked(false);
               }
            }
         }
      };
      rbAlipay.setOnCheckedChangeListener(listener);
      rbWeChat.setOnCheckedChangeListener(listener);
      // Tapping either whole row checks its radio button, which the listener above then keeps
      // exclusive.
      findViewById(R.id.rlAlipay).setOnClickListener(new OnViewClickListener() {
         @Override
         public void onViewClicked(View v) {
            rbAlipay.setChecked(true);
         }
      });
      findViewById(R.id.rlWeChat).setOnClickListener(new OnViewClickListener() {
         @Override
         public void onViewClicked(View v) {
            rbWeChat.setChecked(true);
         }
      });
      findViewById(R.id.tvConfirmPayment).setOnClickListener(new OnViewClickListener() {
         @Override
         public void onViewClicked(View v) {
            Intent intent = getIntent();
            // Defaults to -1 when the extra is absent and is sent to the server as is.
            int identify = intent.getIntExtra(EXTRA_ID, -1);
            // If neither button is checked, the else branch treats the choice as WeChat.
            if (rbAlipay.isChecked()) {
               httpServiceViewModel.getPayment(identify, "alipay", "");
            }
            else {
               // Only WeChat is checked for installation before requesting payment; Alipay is
               // requested directly.
               if (wxapi.isWXAppInstalled()) {
                  httpServiceViewModel.getPayment(identify, "wxpay", "");
               }
               else {
                  TipToast.show("未安装微信");
               }
            }
         }
      });
   }
}

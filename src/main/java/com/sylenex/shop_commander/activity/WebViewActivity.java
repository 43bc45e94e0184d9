/*
 * Hosts a web page in a WebView and links it to native features: Alipay and WeChat payments,
 * ShareSDK sharing, Douyin authorization, downloads, file picking, runtime permissions and jumps
 * to other activities. The page calls native code through two JavaScript interfaces, "$App"
 * (JsJavaBridge) and "JSI" (the anonymous object in initViews). Payment requests also arrive as
 * PayDataEvent on EventBus and go to HttpServiceViewModel; the LiveData observers set up in
 * onCreate turn its replies into SDK calls. The field num records which payment path ran last, so
 * the WeChat result event and the payment-completed broadcast query the matching order-status
 * endpoint. That reply then shows a purchase dialog or reloads payUrl.
 */
package com.sylenex.shop_commander.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.CommonDialog;
import com.sylenex.shop_commander.dialog.ContentLoadingDialog;
import com.sylenex.shop_commander.dialog.SaveToPhoneDialog;
import com.sylenex.shop_commander.dialog.ShareLinkDialog;
import com.sylenex.shop_commander.dialog.ToolBoxDialog;
import com.sylenex.shop_commander.model.WebUrlData;
import com.sylenex.shop_commander.receiver.PaymentBroadcastReceiver;
import com.sylenex.shop_commander.reply.OrderStatusData;
import com.sylenex.shop_commander.reply.PayDataEvent;
import com.sylenex.shop_commander.reply.PaymentData;
import com.sylenex.shop_commander.stub.PaymentResult;
import com.sylenex.shop_commander.tool.AndroidDownloadManager;
import com.sylenex.shop_commander.tool.AndroidDownloadManagerListener;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.ImageUtilsX;
import com.sylenex.shop_commander.tool.JsJavaBridge;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.BackTitleBar2;
import com.sylenex.shop_commander.widget.WebView;
import com.sylenex.utils.TipToast;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.google.gson.Gson;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Back navigation walks the WebView history before leaving, through both onBackPressed and the
 * title bar arrow. The last three methods answer the status-bar hooks of HandleBackActivity.
 */
public class WebViewActivity extends HandleBackActivity {
    private static final String TAG = WebViewActivity.class.getName();

    /**
     * Request code passed to startActivityForResult in openImageChooserActivity and checked in
     * onActivityResult, so only file-chooser results reach the upload callbacks.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Intent extra key written by start() and read by getUrl(); when it is absent, initViews falls
     * back to the JSON "data" extra in loadUrlIfUrlInvalid.
     */
    private static final String EXTRA_URL = "com.sylenex.shop_commander.UrlExtra";

    private BackTitleBar2 titleBar;
    private WebView wv;
    private ProgressBar progress;
    private RelativeLayout progress_loading;
    private ImageView iv_loading;
    /**
     * Set by the legacy openFileChooser overloads, which take a single Uri; onActivityResult
     * delivers one result and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser; onActivityResultAboveL delivers an array or null and then clears
     * it, so each chooser request is answered once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    HttpServiceViewModel httpServiceViewModel;
    /**
     * Container (fl_video) that holds the page's fullscreen view and is brought in front of the
     * WebView while that view is shown.
     */
    private FrameLayout mLayout;
    private View small_view;
    /**
     * Non-null exactly while a fullscreen custom view is attached to mLayout; onShowCustomView and
     * onHideCustomView both branch on it.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Order id from a view-model payment reply; used by getOrderStatus and appended as order_no in
     * initDialog.
     */
    private String orderId;
    /**
     * Order id passed by the page to openAliOrWeChatMini; used by getOrderStatusPay.
     */
    private String order_id;
    /**
     * Page address taken from the last PayDataEvent; initDialog reloads it with order_no appended.
     */
    private String url;
    /**
     * Address the page supplied to openAliOrWeChatMini; it is reloaded when
     * orderStatusReplyDataPay answers.
     */
    private String payUrl;
    /**
     * Created in onCreate with a null app id; each WeChat payment calls registerApp with the appid
     * from its own parameters before sendReq.
     */
    private IWXAPI wxapi;

    /**
     * Payment source marker: 0 until a WeChat payment starts, 1 after one from a view-model reply,
     * 2 after one from the page (openAliOrWeChatMini). wxresult and the broadcast receiver read it
     * to choose getOrderStatus(orderId) or getOrderStatusPay(order_id); with 0 they do nothing.
     */
    int num=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Registered here and unregistered in onDestroy; the two sticky subscribers can receive an
        // event posted earlier as soon as this call runs.
        EventBus.getDefault().register(this);
        // Assigned before the observer setup calls below, because each of them reads this field.
        httpServiceViewModel = getHttpServiceViewModel();
        wxapi = WXAPIFactory.createWXAPI(this,null);
        // Views must be looked up before initViews, which configures wv, progress and the loading
        // overlay and then loads the first URL.
        findViews();
        initViews();
        initViewListeners();
        // These observe LiveData with this activity as owner, so callbacks arrive on the main
        // thread only while the activity is at least started.
        payDataResult();
        payDataResultAgent();
        // Also registers the payment broadcast receiver, so it must run once per instance to pair
        // with the single unregisterReceiver in onDestroy.
        dataStatus();
    }

    /**
     * Handles paymentReplyDataAgent, which aliAndWechat(PayDataEvent) fills through
     * getPaymentAgent when the event's agent is "agent". The reply's method picks the Alipay or
     * WeChat flow.
     */
    private void payDataResultAgent(){
        httpServiceViewModel.paymentReplyDataAgent.observe(this, new Observer<PaymentData>() {
            @Override
            public void onChanged(PaymentData paymentData) {
                // A null reply is ignored. A non-null one stores its order id first, so the
                // broadcast receiver, wxresult and initDialog can use it later.
                if (paymentData != null) {
                    orderId = paymentData.getOrderId();
                    String paymentMethod=paymentData.getPaymentMethod();
                    // Only "alipay" and "wxpay" start a payment; any other method stops after the
                    // order id is stored.
                    if (paymentMethod.equals("alipay")){
                        // PayTask.payV2 is a synchronous call that waits for the payment flow, so
                        // it runs on a new thread, and the status check hops back with
                        // runOnUiThread.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                // getPaymentParam returns Object: the Alipay branch treats it as
                                // the signed order string, while the WeChat branch treats it as a
                                // key/value map.
                                String paramStr = (String)paymentData.getPaymentParam();
                                PayTask sdk = new PayTask(WebViewActivity.this);
                                Map<String, String> result = sdk.payV2(paramStr,true);
                                Log.d(WebViewActivity.TAG, "result: "+result);
                                // PaymentResult wraps the map payV2 returned; only its result
                                // status drives what happens next.
                                PaymentResult paymentResult = new PaymentResult(result);
                                String resultInfo = paymentResult.getResult();
                                Log.d(WebViewActivity.TAG, "resultInfo: "+resultInfo);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String resultStatus = paymentResult.getResultStatus();
                                        String resultStatus0="9000";
                                        String resultStatus1="6001";
                                        // Only statuses "9000" and "6001" ask for the order
                                        // status; the reply reaches dataStatus and opens
                                        // initDialog. Any other status leaves the page unchanged.
                                        if (resultStatus.equals(resultStatus0)){
                                            String orderId=paymentData.getOrderId();
                                            httpServiceViewModel.getOrderStatus(orderId);
                                        }else if (resultStatus.equals(resultStatus1)){
                                            String orderId=paymentData.getOrderId();
                                            httpServiceViewModel.getOrderStatus(orderId);
                                            Log.d(WebViewActivity.TAG, "resultStatus: "+resultStatus);
                                        }
                                    }
                                });
                            }
                        }.start();

                        } else if (paymentMethod.equals("wxpay")){
                               //微信支付
                        num=1;
                        // Reading the parameters as a map implies JSON parsed into Object values.
                        // Strings stay String, and numbers such as timestamp arrive as Double,
                        // which is why it is cast that way below.
                        Map<String, Object> paymentParam = (Map<String, Object>) paymentData.getPaymentParam();
                        // Without an "appid" key no request is built; the user only sees a toast.
                        if (paymentParam.containsKey("appid")) {

                            String appId = (String) paymentParam.get("appid");
                            String partnerId = (String) paymentParam.get("partnerid");
                            String prepayId = (String) paymentParam.get("prepayid");
                            String packageValue = (String) paymentParam.get("package");
                            String nonce = (String) paymentParam.get("noncestr");
                            Double timestamp = (Double) paymentParam.get("timestamp");
                            String sign = (String) paymentParam.get("sign");

                            Log.d(WebViewActivity.TAG, "appId: "+appId);
                            Log.d(WebViewActivity.TAG, "partnerId: "+partnerId);
                            Log.d(WebViewActivity.TAG, "prepayId: "+prepayId);
                            Log.d(WebViewActivity.TAG, "packageValue: "+packageValue);
                            Log.d(WebViewActivity.TAG, "nonce: "+nonce);
                            Log.d(WebViewActivity.TAG, "timestamp: "+timestamp);
                            Log.d(WebViewActivity.TAG, "sign: "+sign);
                            // Binds the shared IWXAPI to this payment's app id before sendReq; the
                            // boolean is logged and not checked.
                            boolean success = wxapi.registerApp(appId);
                            Log.d(WebViewActivity.TAG, "success: "+success);

                            PayReq req = new PayReq();
                            req.appId = appId;
                            req.partnerId = partnerId;
                            req.prepayId = prepayId;
                            req.packageValue = packageValue;
                            req.nonceStr = nonce;
                            // The request needs a whole-second string. A Double of 1234567890.0
                            // becomes intValue 1234567890 and then "1234567890". A missing
                            // timestamp throws NullPointerException here.
                            req.timeStamp = Objects.requireNonNull(timestamp).intValue()+"";
                            Log.d(WebViewActivity.TAG, " req.timeStamp: "+ req.timeStamp);
                            req.sign = sign;
                            // The request is handed to WeChat now; the outcome comes later as a
                            // BaseResp event in wxresult, not through this return value.
                            boolean result = wxapi.sendReq(req);
                            Log.d(WebViewActivity.TAG, "result: "+result);
                            orderId = paymentData.getOrderId();
                        } else {

                            TipToast.show("AppId不存在");
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles paymentReplyData, which getPayment fills for PayDataEvents whose agent is not
     * "agent", with the same Alipay and WeChat flow as payDataResultAgent.
     */
    private void payDataResult() {
        httpServiceViewModel.paymentReplyData.observe(this, new Observer<PaymentData>() {
            @Override
            public void onChanged(PaymentData paymentData) {
                if (paymentData != null) {
                    // Stored before the method check, so a reply with an unhandled method still
                    // replaces the previous order id.
                    orderId = paymentData.getOrderId();
                    String paymentMethod=paymentData.getPaymentMethod();
                    if (paymentMethod.equals("alipay")){
                        // payV2 blocks until the payment flow returns, so it runs on its own
                        // thread; UI-side work goes back through runOnUiThread.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                String paramStr = (String)paymentData.getPaymentParam();
                                PayTask sdk = new PayTask(WebViewActivity.this);
                                Map<String, String> result = sdk.payV2(paramStr,true);
                                Log.d(WebViewActivity.TAG, "result: "+result);
                                PaymentResult paymentResult = new PaymentResult(result);
                                String resultInfo = paymentResult.getResult();
                                Log.d(WebViewActivity.TAG, "resultInfo: "+resultInfo);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String resultStatus = paymentResult.getResultStatus();
                                        String resultStatus0="9000";
                                        String resultStatus1="6001";
                                        // Statuses "9000" and "6001" both query the order; the
                                        // non-null reply opens the purchase dialog through
                                        // dataStatus.
                                        if (resultStatus.equals(resultStatus0)){
                                            String orderId=paymentData.getOrderId();
                                            httpServiceViewModel.getOrderStatus(orderId);
                                        }else if (resultStatus.equals(resultStatus1)){
                                            String orderId=paymentData.getOrderId();
                                            httpServiceViewModel.getOrderStatus(orderId);
                                            Log.d(WebViewActivity.TAG, "resultStatus: "+resultStatus);
                                        }
                                    }
                                });
                            }
                        }.start();

                        } else if (paymentMethod.equals("wxpay")){
                        //微信支付
                        num=1;
                        Map<String, Object> paymentParam = (Map<String, Object>) paymentData.getPaymentParam();
                        if (paymentParam.containsKey("appid")) {

                            String appId = (String) paymentParam.get("appid");
                            String partnerId = (String) paymentParam.get("partnerid");
                            String prepayId = (String) paymentParam.get("prepayid");
                            String packageValue = (String) paymentParam.get("package");
                            String nonce = (String) paymentParam.get("noncestr");
                            Double timestamp = (Double) paymentParam.get("timestamp");
                            String sign = (String) paymentParam.get("sign");

                            Log.d(WebViewActivity.TAG, "appId: "+appId);
                            Log.d(WebViewActivity.TAG, "partnerId: "+partnerId);
                            Log.d(WebViewActivity.TAG, "prepayId: "+prepayId);
                            Log.d(WebViewActivity.TAG, "packageValue: "+packageValue);
                            Log.d(WebViewActivity.TAG, "nonce: "+nonce);
                            Log.d(WebViewActivity.TAG, "timestamp: "+timestamp);
                            Log.d(WebViewActivity.TAG, "sign: "+sign);
                            boolean success = wxapi.registerApp(appId);
                            Log.d(WebViewActivity.TAG, "success: "+success);

                            PayReq req = new PayReq();
                            req.appId = appId;
                            req.partnerId = partnerId;
                            req.prepayId = prepayId;
                            req.packageValue = packageValue;
                            req.nonceStr = nonce;
                            // Turns the parsed Double timestamp into an integer string; if the key
                            // is missing, requireNonNull throws before sendReq.
                            req.timeStamp = Objects.requireNonNull(timestamp).intValue()+"";
                            Log.d(WebViewActivity.TAG, " req.timeStamp: "+ req.timeStamp);
                            req.sign = sign;
                            boolean result = wxapi.sendReq(req);
                            Log.d(WebViewActivity.TAG, "result: "+result);
                            orderId = paymentData.getOrderId();
                        } else {
                            TipToast.show("AppId不存在");
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires both order-status replies and the payment-completed broadcast. Any non-null reply
     * counts as done, because its contents are not inspected.
     */
    private void dataStatus(){
        httpServiceViewModel.orderStatusReplyData.observe(this, new Observer<OrderStatusData>() {
            @Override
            public void onChanged(OrderStatusData orderStatusData) {
                if (orderStatusData!=null){
                    // Reply to getOrderStatus, which follows view-model payments: shows the
                    // purchase dialog that reloads url with order_no.
                    initDialog();
                }
            }
        });

        httpServiceViewModel.orderStatusReplyDataPay.observe(this, new Observer<OrderStatusData>() {
            @Override
            public void onChanged(OrderStatusData orderStatusData) {
               if (orderStatusData!=null){
                   // Reply to getOrderStatusPay, which follows page-started payments: reloads the
                   // page's payUrl. The required parameters are concatenated directly, with no
                   // separator added here.
                   wv.loadUrl(payUrl+ H5ParamsTool.getRequiredParams(WebViewActivity.this));
               }
            }
        });

        // Listens for the payment-completed action; unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.sylenex.shop_commander.PaymentCompletedAction");
        registerReceiver(paymentBroadcastReceiver, intentFilter);
    }

    /**
     * Created with the activity instance, so it already exists when dataStatus registers it. It
     * picks the status query by num in the same way as wxresult.
     */
    private final PaymentBroadcastReceiver paymentBroadcastReceiver = new PaymentBroadcastReceiver() {
        @Override
        public void onPaymentCompleted() {
            if (num==1){
                httpServiceViewModel.getOrderStatus(orderId);
            }else if (num==2){
                httpServiceViewModel.getOrderStatusPay(order_id);
            }
        }
    };

    /**
     * Binds view fields, enables file access on the WebView and wires the title bar back arrow.
     */
    private void findViews() {
        small_view = findViewById(R.id.small_view);
        mLayout = findViewById(R.id.fl_video);

        titleBar = findViewById(R.id.titleBar);

        wv = findViewById(R.id.wv);
        progress = findViewById(R.id.progress);
        progress_loading = findViewById(R.id.progress_loading);
        iv_loading = findViewById(R.id.iv_loading);
        wv.getSettings().setAllowFileAccess(true);
        titleBar.setOnBackClickListener(new BackTitleBar2.OnBackClickListener() {
            @Override
            public void onBackClicked() {
                // Same rule as onBackPressed: step back through page history, and close the
                // activity only when there is none.
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {

                    finish();
                }
            }
        });
    }

    /**
     * Installs the chrome and web clients and both JavaScript interfaces before the first loadUrl,
     * so the first page already has them. Then it picks the start URL from the intent.
     */
    private void initViews() {

        wv.initSettings();

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs on every new page title: both title bar icons are hidden first, and the
                // "我的邀请" title re-shows only the rule button.
                titleBar.setText(title);
                titleBar.findViewById(R.id.rule).setVisibility(View.GONE);
                titleBar.findViewById(R.id.share_image).setVisibility(View.GONE);
                if (title.equals("我的邀请")) {
                    titleBar.findViewById(R.id.rule).setVisibility(View.VISIBLE);
                    titleBar.findViewById(R.id.share_image).setVisibility(View.GONE);
                    titleBar.findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The rules page opens in a new instance of this activity via start,
                            // with the same required query parameters appended.
                            String url = "https://fdgapps.example/app/pages/invite/rule.html" + H5ParamsTool.getRequiredParams(WebViewActivity.this);
                            start(WebViewActivity.this, url);
                        }
                    });
                }
                // For the "活动规则" title both icons stay hidden, as they already are from the reset
                // above.
                if (title.equals("活动规则")) {
                    titleBar.findViewById(R.id.rule).setVisibility(View.GONE);
                    titleBar.findViewById(R.id.share_image).setVisibility(View.GONE);
                }


            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The page's camera or microphone request waits for the user. "允许" grants every
                // resource the page asked for; "拒绝" or cancelling the dialog denies it.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle(request.getOrigin() + " 请求使用摄像头或麦克风")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request.grant(request.getResources());
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request.deny();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                request.deny();
                            }
                        });
                builder.create().show();

            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebView reports 0 to 100; the bar mirrors that value and is hidden again in
                // onPageFinished.
                if (newProgress <= 100) {
                    progress.setProgress(newProgress);
                }

            }


            // These overloads are not part of the public WebChromeClient API, so they have no
            // @Override. Both store the single-Uri callback and open the same chooser as
            // onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                        String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true tells the WebView a result will come through filePathCallback;
            // onActivityResultAboveL delivers it, even as null when the pick is cancelled.
            // fileChooserParams are not used.
            public boolean onShowFileChooser(android.webkit.WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override  //全屏播放出现
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                //先判断是否存在有视图,已经存在就先隐藏 不回调变黑屏
                if (mCustomView != null) {
                    // Rejecting a second view through its own callback keeps only one fullscreen
                    // view attached to mLayout.
                    callback.onCustomViewHidden();
                    return;
                }

                //设置显示
                mCustomView = view;
                // The saved callback is what onHideCustomView uses to tell the WebView that
                // fullscreen ended.
                mCustomView.setVisibility(View.VISIBLE);
                //提供一个回调对象,当视频退出的时候可以通知externalView
                mCustomViewCallback = callback;
                mLayout.addView(mCustomView);
                mLayout.setVisibility(View.VISIBLE);
                //布局覆盖Webview
                mLayout.bringToFront();
                //全屏的时候需要隐藏actionbar
                titleBar.setVisibility(View.GONE);

            }

            @Override  //在监听到视图消失的时候
            public void onHideCustomView() {
                // A hide with no view shown does nothing. Otherwise the view is detached and
                // cleared before the callback, and any exception from the callback is ignored so
                // the title bar is still restored.
                super.onHideCustomView();
                if (mCustomView == null) {
                    return;
                }
                //移除视频View
                mCustomView.setVisibility(View.GONE);
                mLayout.removeView(mCustomView);
                mCustomView = null;
                mLayout.setVisibility(View.GONE);
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                }
                //恢复显示bar
                titleBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, final JsResult result) {
                // The page's alert is shown as a dialog, and the key listener consumes every key,
                // back included.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle(message).setPositiveButton("确定", null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                b.setCancelable(true);
                b.create().show();
                // confirm() is called straight after show(), so the page's script resumes without
                // waiting for the user to tap.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext());
                b2.setTitle(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                b2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        result.cancel();
                    }
                });
                // Consuming every key keeps the back key from cancelling the dialog, so one of its
                // buttons settles the result.
                b2.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog,
                                         int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                AlertDialog confirm = b2.create();
                b2.setCancelable(true);
                confirm.show();
                return true;

            }


        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progress.setVisibility(android.webkit.WebView.VISIBLE);
                wv.setVisibility(View.GONE);
                progress_loading.setVisibility(View.VISIBLE);
                // Rotates around the image's own centre (0.5, 0.5 relative to itself). It turns
                // 360 degrees every 800 ms at constant speed and repeats until clearAnimation.
                RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnim.setInterpolator(lin);
                rotateAnim.setDuration(800);//设置动画持续时间
                rotateAnim.setRepeatCount(Animation.INFINITE);//设置重复次数
                iv_loading.startAnimation(rotateAnim);


            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(android.webkit.WebView.GONE);
                wv.setVisibility(View.VISIBLE);
                progress_loading.setVisibility(View.GONE);
                iv_loading.clearAnimation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Only this String overload is overridden. When H5ParamsTool.openedOutside returns
                // true the WebView does not load the URL, and false lets it load in place.
                return H5ParamsTool.openedOutside(view, url);
            }
        });

        // Calls from page script through the "$App" name go to JsJavaBridge; the anonymous object
        // below is exposed as "JSI".
        wv.addJavascriptInterface(new JsJavaBridge(this, wv), "$App");

        // JavascriptInterface methods run on a WebView background thread, not the main thread,
        // which is why UI work below is posted with runOnUiThread.
        wv.addJavascriptInterface(new Object() {
            // Set on the UI thread in downUrl and dismissed by that download's listener.
            private ContentLoadingDialog contentLoadingDialog;

            @JavascriptInterface
            public void closeWebView() {
                finish();
            }

            // params is JSON parsed into a Map, and its "id" must be a JSON string because it is
            // cast to String. param must be an integer string. Codes 5, 6 and anything above 9
            // match no case and do nothing. For example, "2" with {"id":"15"} opens
            // VideoPlaying2Activity for 15.
            @JavascriptInterface
            public void preJump(String param,String params){
                Gson gson = new Gson();
                HashMap map = new HashMap();
                Map map1 = gson.fromJson(params, map.getClass());
                String id =(String ) map1.get("id");
                switch (Integer.parseInt(param)){
                    case 0:
                        // Code 0 passes the raw JSON string on, not the parsed map.
                        OpenAccountActivity.start(WebViewActivity.this,params);
                        break;
                    case 1:
                       InviteFriend2Activity.start(WebViewActivity.this);
                        break;
                    case 2:
                       // A non-numeric id throws NumberFormatException here and in case 7.
                       VideoPlaying2Activity.start(WebViewActivity.this, Integer.parseInt(id));
                       break;
                    case 3:
                        FreeOpenCoursesActivity.start(WebViewActivity.this);
                        break;
                    case 4:
                        MembershipUpgradeActivity.start(WebViewActivity.this);
                        break;
                    case 7:
                        LivingActivity.start(WebViewActivity.this, Integer.parseInt(id));
                        break;
                    case 8:
                        AllCourses2Activity.start(WebViewActivity.this);
                        break;
                    case 9:
                        startActivity(new Intent(WebViewActivity.this,DiscoverActivity.class));
                        break;
                }
            }

            @JavascriptInterface
            public void gotoEnterInvitationPassword() {
                MainActivity.start(WebViewActivity.this);
            }

            @JavascriptInterface
            public void openDefaultBrowser(String url){
               //使用外部第三方浏览器打开链接
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Any URL the page gives is sent to ACTION_VIEW. startActivity throws
                // ActivityNotFoundException when no installed app can open it.
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }

            @JavascriptInterface
            public void openWeChatOrQQ(String flag, String account) {
                // The account is copied first so the user can paste it after the other app opens.
                // The flag "wechat" opens WeChat, and any other value opens QQ.
                ClipboardManager cm = ClipboardUtils.getClipboardManager(WebViewActivity.this);
                ClipData qq = ClipData.newPlainText(null, account);
                cm.setPrimaryClip(qq);

                if (flag.equals("wechat")) {
                    QQWeChatHelper.openWeChat(WebViewActivity.this);
                } else {
                    QQWeChatHelper.openQQ(WebViewActivity.this);
                }
            }

            @JavascriptInterface
            public String getAppVersion() {
                return "2.2.9";
            }

            @JavascriptInterface
            public void saveQRCodeImage(String url) {
                LogUtils.e(TAG, "url: " + url);
            }



            /**
             * 分享小程序到微信
             */
            @JavascriptInterface
            public void shareApplets(String name, String desc, String url, String wait, String thumb, String id, String model) {
                PlatformActionListener listener = new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d(TAG, "onCancel(Platform, int) called");

                    }
                };
                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();//新建 ShareParams 对象作为分享内容的集合

                sp.setTitle(name);
                sp.setText(desc);
                sp.setUrl(url);
                sp.setImageUrl(thumb);
                sp.setWxUserName(model);
                sp.setWxPath(wait);
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WXMINIPROGRAM);
                // requireNonNull throws NullPointerException if ShareSDK has no WeChat platform,
                // so share is never reached without one.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                Objects.requireNonNull(platform).setPlatformActionListener(listener);
                platform.share(sp);

            }



            @JavascriptInterface
            public void gotoLoginActivity(){
                // Posted to the main thread because this method is called on the JavaScript bridge
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginHelper.gotoLoginActivity(WebViewActivity.this);
                    }
                });

            }

            @JavascriptInterface
            public void downUrl(String url, String type) {
                // Without write permission, this only asks for it; the page has to call downUrl
                // again after the user grants it.
                if (hasExternalStoragePermission(WebViewActivity.this)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is created on the UI thread while the download starts on
                            // the calling thread; the listener below dismisses it when the
                            // download ends.
                            contentLoadingDialog = new ContentLoadingDialog(WebViewActivity.this);
                            contentLoadingDialog.show();
                        }
                    });
                    AndroidDownloadManager downloadManager = new AndroidDownloadManager(WebViewActivity.this, url);
                    downloadManager.downType(type);
                    downloadManager.setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            contentLoadingDialog.dismiss();
                            // A type of "image" or "video" gets the album message, and any other
                            // type gets the Download-folder message.
                            if (type.equals("image") || type.equals("video")) {
                                Toast.makeText(WebViewActivity.this, "图片、视频：已成功保存至相册", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(WebViewActivity.this, "文件已保存至download文件夹", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailed(Throwable e) {
                            contentLoadingDialog.dismiss();
                            Toast.makeText(WebViewActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    downloadManager.download();
                } else {
                    checkPermissionWrite();
                }
            }

            @JavascriptInterface
            public void gotoInviteFriend() {
                InviteFriend2Activity.start(WebViewActivity.this);
            }

            @JavascriptInterface
            public void showToolBoxDialog(int type, String title, String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ToolBoxDialog(WebViewActivity.this) {
                            @Override
                            protected void onButtonClicked(int button) {
                                if (button == 2) {
                                    httpServiceViewModel.getContactMethod(null);
                                } else if (button == 1 || button == 0) {
                                    MembershipUpgradeActivity.start(WebViewActivity.this);
                                }
                            }
                        }.show(type);
                    }
                });
            }

            @JavascriptInterface
            public void openAliOrWeChatMini(final String pay_type, final String param_str, String url,String order_id) {
                WebViewActivity.this.order_id=order_id;
                payUrl=url;
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pay_type.equals("wxpay")) {
                            // num is 2 even when WeChat turns out not to be installed, so a later
                            // BaseResp or broadcast queries getOrderStatusPay(order_id).
                            num=2;
                            if (isWeixinAvilible(WebViewActivity.this)) {
                                Gson gson = new Gson();
                                HashMap map = new HashMap();
                                // param_str is JSON; numeric fields such as timestamp come back as
                                // Double, and requireNonNull below throws if timestamp is missing.
                                Map map1 = gson.fromJson(param_str, map.getClass());
                                String packageValue = (String) map1.get("package");
                                String appId = (String) map1.get("appid");
                                String sign = (String) map1.get("sign");
                                String partnerId = (String) map1.get("partnerid");
                                String prepayId = (String) map1.get("prepayid");
                                String noncestr = (String) map1.get("noncestr");
                                Double timestamp = (Double) map1.get("timestamp");
                                wxapi.registerApp(appId);
                                PayReq request = new PayReq();
                                request.appId = appId;
                                request.partnerId = partnerId;
                                request.prepayId = prepayId;
                                request.packageValue = packageValue;
                                request.nonceStr =noncestr;
                                request.timeStamp = Objects.requireNonNull(timestamp).intValue()+"";
                                request.sign = sign;
                                wxapi.sendReq(request);
                            } else {
                                Toast.makeText(WebViewActivity.this, "当前设备未安装微信", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (isAliPayInstalled(WebViewActivity.this)) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // Every double quote is removed before payV2, so a
                                        // JSON-quoted string "\"a=1&b=2\"" is passed as a=1&b=2.
                                        String resByJsonZip = param_str.replace("\"","");
                                        PayTask alipay = new PayTask(WebViewActivity.this);
                                        Map<String, String> result = alipay.payV2(resByJsonZip,true);
                                        PaymentResult paymentResult = new PaymentResult(result);
                                        String resultInfo = paymentResult.getResult();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String resultStatus = paymentResult.getResultStatus();
                                                String resultStatus0="9000";
                                                String resultStatus1="6001";
                                                // All three branches call getOrderStatusPay, so any
                                                // status, including failure, ends in a reload of
                                                // payUrl once the reply arrives.
                                                if (resultStatus.equals(resultStatus0)){
                                                    getHttpServiceViewModel().getOrderStatusPay(WebViewActivity.this.order_id);
                                                }else if (resultStatus.equals(resultStatus1)){
                                                    getHttpServiceViewModel().getOrderStatusPay(WebViewActivity.this.order_id);
                                                }else{
                                                    getHttpServiceViewModel().getOrderStatusPay(WebViewActivity.this.order_id);
                                                }
                                            }
                                        });
                                    }
                                }.start();

                            } else {
                                Toast.makeText(WebViewActivity.this, "当前设备未安装支付宝", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
            }

            @JavascriptInterface
            public void permissionsDetect(int x) {
                if (x == 0) { //缓存
                    checkPermissioncache();
                } else if (x == 1) {  //录音
                    checkPermission();
                } else if (x == 2) {   //打电话
                    checkPermissiontel();
                }
            }

            @JavascriptInterface
            public void hideStatus() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing in this class shows small_view again; titleBar comes back only
                        // when onHideCustomView runs.
                        titleBar.setVisibility(View.GONE);
                        small_view.setVisibility(View.GONE);
                    }
                });



            }

            @JavascriptInterface
            public void openNewWebView(String url) {
                // The URL opens in OpenAccountActivity, not in another instance of this activity.
                OpenAccountActivity.start(WebViewActivity.this, url);
            }

            @JavascriptInterface
            public void douYinAuth(String scope) {
                // Starts Douyin authorization with the page's scope and the fixed state "ww". Any
                // String later posted to EventBus reaches the page through aliAndWechat(String).
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(WebViewActivity.this);
                Authorization.Request request= new Authorization.Request();
                request.scope = scope;
                request.state = "ww";
                douYinOpenApi.authorize(request);
            }

            @JavascriptInterface
            public void passShareParams(String name, String thumb, String url, String desc) {

                PlatformActionListener listener = new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d(TAG, "onCancel(Platform, int) called");

                    }
                };
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                new ShareLinkDialog(WebViewActivity.this) {
                    @Override
                    protected void onItemClicked(int itemId) {
                        // The dialog closes before sharing starts, whichever item was tapped.
                        dismiss();
                        Platform.ShareParams shareParams=new Platform.ShareParams();
                        switch (itemId) {
                            case R.id.llWeChat:
                                //微信好友
                                shareParams.setTitle(name);
                                shareParams.setText(desc);
                                shareParams.setUrl(url);
                                shareParams.setImageUrl(thumb);
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                                weChat.share(shareParams);
                                break;
                            case R.id.llMoment:
                                //微信朋友圈
                                shareParams.setTitle(name);
                                shareParams.setText(desc);
                                shareParams.setUrl(url);
                                shareParams.setImageUrl(thumb);
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                Platform weChatmmoments = ShareSDK.getPlatform(WechatMoments.NAME);
                                Objects.requireNonNull(weChatmmoments).setPlatformActionListener(listener);
                                weChatmmoments.share(shareParams);
                                break;
                            case R.id.llQQ:
                                //QQ好友
                              Platform.ShareParams shareParams1=new Platform.ShareParams();
                              shareParams1.setTitle(name);
                              shareParams1.setText(desc);
                              shareParams1.setUrl(url);
                              shareParams1.setImageUrl(thumb);
                              shareParams1.setShareType(Platform.SHARE_WEBPAGE);
                                Platform qqfrinds = ShareSDK.getPlatform(QQ.NAME);
                                Objects.requireNonNull(qqfrinds).setPlatformActionListener(listener);
                                qqfrinds.share(shareParams1);
                                break;
                            case R.id.llQZone:
                                //QQ空间
                                shareParams1=new Platform.ShareParams();
                                shareParams1.setTitle(name);
                                shareParams1.setText(desc);
                                shareParams1.setUrl(url);
                                shareParams1.setImageUrl(thumb);
                                shareParams1.setShareType(Platform.SHARE_WEBPAGE);
                                Platform qQ = ShareSDK.getPlatform(QZone.NAME);
                                Objects.requireNonNull(qQ).setPlatformActionListener(listener);
                                qQ.share(shareParams1);
                                break;


                        }
                    }
                }.show();
                    }
                });

            }
        }, "JSI");

        // The intent extra wins. Without it, the start URL comes from the "data" JSON extra, and
        // that path sends no extra headers.
        String url = getUrl();
        if (url == null) {
            loadUrlIfUrlInvalid();
        } else {
            //设置headers
            Map<String, String> params = new HashMap<>();
            // Headers passed to loadUrl go only with this first request, not with later
            // navigations inside the page.
            params.put("source-visit", "android");
            params.put("headkey", "value");
            wv.loadUrl(url, params);
        }
    }

    private void initViewListeners() {
        // Long-pressing an image offers to save it; other hit types do nothing.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = wv.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    new SaveToPhoneDialog(WebViewActivity.this) {

                        @Override
                        protected void onSaveToPhoneClicked() {
                            // For IMAGE_TYPE the hit result's extra is the image URL; the dialog
                            // is dismissed only when the download reports success.
                            String extra = result.getExtra();
                            ImageUtilsX.download(WebViewActivity.this, extra, new ImageUtilsX.DownloadCallback() {
                                @Override
                                public void onSuccess() {
                                    dismiss();
                                }
                            });
                        }
                    }.show();
                }
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });
    }

    private String getUrl() {
        Intent intent = getIntent();
        // Returns null when the activity was started without start(), which sends initViews to
        // loadUrlIfUrlInvalid.
        return intent.getStringExtra(EXTRA_URL);
    }

    private void loadUrlIfUrlInvalid() {
        Gson gson = new Gson();
        // Needs intent extras with a "data" string holding WebUrlData JSON. With no extras
        // requireNonNull throws; with no "data", Gson returns null and getUrl() on it throws.
        WebUrlData webUrlData = gson.fromJson(Objects.requireNonNull(getIntent().getExtras()).getString("data"), WebUrlData.class);
        wv.loadUrl(webUrlData.getUrl());
    }

    /**
     * Launches this activity with url stored under EXTRA_URL; used here for the invite rules page.
     */
    public static void start(final Context context, String string) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, string);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread for each posted PayDataEvent. It stores url for initDialog, then
     * requests the agent or regular payment, whose reply arrives in paymentReplyDataAgent or
     * paymentReplyData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliAndWechat(PayDataEvent payDataEvent) {
        String agent = payDataEvent.getAgent();
        int id =  payDataEvent.getId();
        url = payDataEvent.getUrl();
        String phone_number = payDataEvent.getPhone_number();
        String pay_type = payDataEvent.getPay_type();

        // The agent request also carries the phone number; any other agent value goes to
        // getPayment without it.
        if (agent.equals("agent")) {
            getHttpServiceViewModel().getPaymentAgent(id, phone_number, pay_type, payDataEvent.getIsBuyCarmi());
        } else {
            getHttpServiceViewModel().getPayment(payDataEvent.getId(), payDataEvent.getPay_type(), payDataEvent.getIsBuyCarmi());
        }

    }

    /**
     * Shown after a view-model payment's order status returns. Both buttons reload url with
     * "&order_no=" plus orderId, so url must already contain a query: "…?a=1" with orderId 88
     * becomes "…?a=1&order_no=88".
     */
    private void initDialog() {

        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("")
                .setImageResId(R.mipmap.ic_launcher)
                .setTitle("购买成功")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                wv.loadUrl(url+"&order_no="+orderId);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                wv.loadUrl(url+"&order_no="+orderId);
            }
        }).show();

    }


    /**
     * Opens a fixed alipayqr URI through openUri. It returns true only when that start throws
     * nothing; an exception, such as no app handling the scheme, is printed and gives false.
     */
    public static boolean openAlipayPayPage(Context context, String qrcode) {
        boolean hasInstalledAlipayClient = false;
        try {
            String img = "alipayqr://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/custom/index?orderId=28913";
            openUri(context, img);
            hasInstalledAlipayClient = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasInstalledAlipayClient;
    }

    private static void openUri(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

    /*
     * 从文件path获取文件全名
     * */
    public String getFileName(String path) {
        String fileName = null;
        if (!TextUtils.isEmpty(path)) {
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                // An unparsable URL makes the builder throw IllegalArgumentException, which the
                // IOException catch does not handle.
                Request request = new Request.Builder()
                        .url(path)
                        .build();
                Call call = okHttpClient.newCall(request);
                // try-with-resources closes the response, and with it the body, once the final URL
                // is read.
                try (Response response = call.execute()) {
                HttpUrl real = response.request().url();
                Log.e(TAG, "real:" + real);
                if (real != null) {
                    String url = real.toString();
                    int index = url.lastIndexOf("/");
                    fileName = url.substring(index + 1);
                }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Get File Name:error" + e);
            }
        }
        Log.e(TAG, "fileName--->" + fileName);
        return fileName;
    }

    @Override
    protected void onPause() {
        super.onPause();
        wv.onPause();
        // pauseTimers pauses JavaScript timers and layout for every WebView in the process, not
        // just this one; onResume restarts them.
        wv.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wv.resumeTimers();
        wv.onResume();
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser accepts any openable file of any MIME type, even though its title says
        // image.
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer. The array-based callback is
            // served first when both are set.
            if (null == this.uploadMessage && null == uploadMessageAboveL) return;
            // Cancelled or empty results become null for the single-Uri callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds the answer for onShowFileChooser. Multiple picks arrive in ClipData, but a non-null
     * data string replaces them with a single Uri. Cancelling delivers null, which still completes
     * the request.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // One Uri per ClipData item; e.g. three selected files give an array of length
                    // 3.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    //检测微信当前状态
    public static boolean isWeixinAvilible(Context context) {
        boolean installed = false;
        // Scans installed packages for WeChat's package name and returns true on the first match;
        // a null list counts as not installed.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    //检测支付宝是否安装
    public static boolean isAliPayInstalled(Context context) {
        // Counts Alipay as installed when some activity resolves a VIEW intent for its alipays
        // scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Sticky, so a String posted before registration is delivered on register and again to any
     * later instance until it is removed. Posting to wv runs the call from the WebView's message
     * queue; "abc" becomes javascript:douYinAuthCallBack("abc").
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void aliAndWechat(String s) {
        wv.post(new Runnable() {
            @Override
            public void run() {
                // 以 JS 字符串字面量传入，避免注入
                wv.loadUrl("javascript:douYinAuthCallBack(" + JSONObject.quote(s) + ")");
            }
        });

    }

    /**
     * The response contents are not read, so success, cancel and error all trigger the status
     * query chosen by num. A sticky delivery to a new instance, where num is 0, does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wxresult(BaseResp baseResp) {

          if (num==1){
              httpServiceViewModel.getOrderStatus(orderId);
          }else if (num==2){
              httpServiceViewModel.getOrderStatusPay(order_id);
          }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver and the EventBus subscription are removed before the WebView is destroyed,
        // so later callbacks cannot reach it. clearCache(true) also deletes disk cache files.
        unregisterReceiver(paymentBroadcastReceiver);
        EventBus.getDefault().unregister(this);
        //清除网页访问留下的缓存
        //由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        wv.clearCache(true);
        wv.destroy();
        wv = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to fullscreen and portrait leaves it, matching fullscreen
        // video. Other orientation values leave the flags as they are.
        switch (newConfig.orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first and closes through the base class only when there
        // is none.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // 检查权限的方法
    public void checkPermission() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.RECORD_AUDIO),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this, Manifest.permission.RECORD_AUDIO)) {
                                Toast.makeText(WebViewActivity.this, "用户无权限", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }


    /**
     * Same pattern for WRITE_EXTERNAL_STORAGE, reached from the page through permissionsDetect(0).
     */
    public void checkPermissioncache() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(WebViewActivity.this, "用户无权限", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    /**
     * Same pattern for CALL_PHONE, reached through permissionsDetect(2).
     */
    public void checkPermissiontel() {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CALL_PHONE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(WebViewActivity.this, "用户无权限", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // checkCallingOrSelfPermission covers this process; downUrl uses the result to choose
        // between downloading and requesting.
        int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public void checkPermissionWrite() {
        // Below Android M, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isGranted = true;


            //如果没有写sd卡权限


            isGranted = (this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);


            Log.i(TAG, "isGranted == " + isGranted);


            if (!isGranted) {
                // Requests both location permissions together with storage under request code 102.
                this.requestPermissions(
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        102);


            }
        }
    }

    @Override
    protected boolean shouldMakeStatusBarView() {
        return false;
    }

    @Override
    protected boolean shouldMakeStatusBarContentBlack() {
        return true;
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.black;
    }

}

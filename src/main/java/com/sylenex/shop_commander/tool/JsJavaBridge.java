/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. Page script can close
 * the hosting activity or hand over payment parameters. Those parameters are posted as a
 * PayDataEvent on the default EventBus, where subscribers elsewhere pick them up. The remaining
 * android_ methods accept their arguments and only write a log line.
 */
package com.sylenex.shop_commander.tool;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.sylenex.shop_commander.reply.PayDataEvent;
import com.sylenex.shop_commander.widget.WebView;

import org.greenrobot.eventbus.EventBus;

// Java 与 js 交互的桥梁
public class JsJavaBridge {
    private static final String TAG = JsJavaBridge.class.getName();

    /**
     * Stored at construction. No method here reads it.
     */
    private WebView webView;
    private Activity activity;

    /**
     * Holds the activity so script calls can act on the page that owns the WebView.
     */
    public JsJavaBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * js调用java方法，关闭当前页面
     */
    @JavascriptInterface
    public void onFinishActivity() {
        // Called from page script, not from Android UI code. It ends the activity that was passed
        // to the constructor.
        activity.finish();
    }

    /**
     * web端传回支付所需的数据，通过 EventBus 以 PayDataEvent 发出
     *
     * @param orderType 订单类型
     * @param totalFee  总金额
     * @param orderID   订单号
     * @param prepayID  预支付ID
     * @param nonceStr  随机字符串
     * @param appID     应用ID
     */
    @JavascriptInterface
    public void cashierPayParams(String orderType, int totalFee, String orderID, String prepayID, String nonceStr, int appID) {
        // The numeric appID is turned into a string by concatenation, so 42 becomes "42".
        PayDataEvent payDataEvent = new PayDataEvent(orderType, totalFee, orderID, prepayID, nonceStr, appID + "");
        // Delivery depends on subscribers being registered on the default EventBus. If none are
        // registered, the event is dropped.
        EventBus.getDefault().post(payDataEvent);
    }

    // 以下接口供 js 调用，目前只输出日志

    @JavascriptInterface
    public void android_shareApplets(String applets, String path, String title, String description, String imgUrl, String webUrl, String type) {
        // All arguments are ignored. The same holds for each android_ method below.
        Log.e(TAG, "shareApplets");
    }

    @JavascriptInterface
    public void android_openAliOrWeChatMini(String appId, String path) {
        Log.e(TAG, "openAliOrWeChatMini");
    }

    @JavascriptInterface
    public void android_closeWebView() {
        Log.e(TAG, "closeWebView");
    }

    @JavascriptInterface
    public void android_downloadFile(String url) {
        Log.e(TAG, "downloadFile");
    }

    @JavascriptInterface
    public void android_douYinAuth(String url) {
        Log.e(TAG, "douYinAuth");
    }

    @JavascriptInterface
    public void android_passShareParams(String title, String description, String imgUrl, String webUrl) {
        Log.e(TAG, "passShareParams");
    }
}

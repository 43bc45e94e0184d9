/*
 * Loads the join page in the app's WebView widget, adding the required H5 parameters to the URL.
 * JavaScript alert and confirm calls are shown as native AlertDialogs. A "JSI" object is exposed
 * to the page, and its getAppVersion returns a fixed version string.
 */
package com.sylenex.shop_commander.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.widget.WebView;

public class JoinUsActivity extends BaseActivity {
    private final static String TAG = JoinUsActivity.class.getName();

    private WebView wvJoinUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        findViews();
        initViews();
    }

    private void findViews() {
        wvJoinUs = findViewById(R.id.wvJoinUs);
    }

    private void initViews() {
        wvJoinUs.initSettings();
        // Returning true from these hooks tells the WebView the app handles the dialog itself.
        wvJoinUs.setWebChromeClient(new WebChromeClient() {
            //JS的alert
            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(message).setPositiveButton("确定", null);
                // Consuming every key, including back, leaves the button as the only way to close
                // the dialog.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        return true;
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
                // The alert is confirmed at once, so the page's script resumes without waiting for
                // the dialog to close.
                result.confirm();
                return true;
            }

            //JS的Confirm
            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                // As with alerts, all key events are consumed, so a key press cannot dismiss the
                // dialog.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                AlertDialog dialog = builder.create();
                builder.setCancelable(true);
                dialog.show();
                return true;
            }
        });
        // Only methods annotated with JavascriptInterface are callable from the page, which
        // reaches this object as window.JSI.
        wvJoinUs.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public String getAppVersion() {
                Log.d(TAG, "getAppVersion() called");
                // A literal value, returned as is rather than read from the installed package.
                return "2.2.9";
            }

        }, "JSI");

        // The required H5 parameters are appended directly to the page URL.
        String url = "https://shop-app.example/app/pages/join.html" + H5ParamsTool.getRequiredParams(this);
        wvJoinUs.loadUrl(url);
    }
}

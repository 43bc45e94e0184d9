/*
 * Hosts the tool page in a WebView and lets that page drive native UI. initViews enables
 * JavaScript, copies the page title into the title bar, turns the page's alert and confirm calls
 * into native dialogs, and exposes a bridge object named JSI. Its methods open a tool-box dialog,
 * the login screen or an external browser, or return a fixed version string. Only after all of
 * this is wired up is the page loaded with the required parameters appended. Bridge calls arrive
 * off the main thread, so the ones that touch views post their work with runOnUiThread.
 */
package com.sylenex.shop_commander.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ToolBoxDialog;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.WebView;

public class ToolBoxActivity extends BaseActivity {
    private BackTitleBar titleBar;
    private WebView wvToolBox;

    // ViewModel
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_box);
        findViews();
        initViews();
        // Assigned after initViews has started the page load. This is still in time: the bridge's
        // dialog is built in a task posted to the main thread, which cannot run until onCreate
        // returns, so the field is set before any button handler reads it.
        httpServiceViewModel = getHttpServiceViewModel();
    }

    private void findViews() {
        titleBar = findViewById(R.id.titleBar);
        wvToolBox = findViewById(R.id.wvToolBox);
    }

    private void initViews() {
        wvToolBox.initSettings();
        wvToolBox.getSettings().setJavaScriptEnabled(true);
        wvToolBox.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Whatever title the loaded page declares replaces the bar's text each time it is
                // received.
                titleBar.setText(title);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(message)
                        .setPositiveButton("确定", null);
                // Returning true consumes every key event, including back, so the back key cannot
                // dismiss the dialog.
                builder.setOnKeyListener((dialog, keyCode, event) -> true);
                builder.setCancelable(true);
                builder.create().show();
                // The result is confirmed at once rather than on the button press, so the page's
                // alert() returns immediately while the native dialog is still showing.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(message)
                        .setPositiveButton("确定", (dialog, which) -> result.confirm())
                        .setNeutralButton("取消", (dialog, which) -> result.cancel());
                // Dismissing without a button still answers the page's confirm() with false, so
                // the script gets a result on that path too.
                builder.setOnCancelListener(dialog -> result.cancel());
                builder.setOnKeyListener((dialog, keyCode, event) -> true);
                AlertDialog dialog = builder.create();
                builder.setCancelable(true);
                dialog.show();
                return true;
            }
        });
        wvToolBox.addJavascriptInterface(new Object() {
            @SuppressWarnings("unused")
            @JavascriptInterface
            public void showToolBoxDialog(int type, String title, String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ToolBoxDialog(ToolBoxActivity.this) {
                            @Override
                            protected void onButtonClicked(int button) {
                                // Button code 2 asks the ViewModel for the contact method with a
                                // null argument, codes 0 and 1 both open the membership upgrade
                                // screen, and any other code does nothing.
                                if (button == 2) {
                                    httpServiceViewModel.getContactMethod(null);
                                }
                                else if (button == 1 || button == 0) {
                                    MembershipUpgradeActivity.start(ToolBoxActivity.this);
                                }
                            }
                        }.show(type);
                    }
                });
            }

            @JavascriptInterface
            @SuppressWarnings("unused")
            public void gotoLoginActivity() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginHelper.gotoLoginActivity(ToolBoxActivity.this);
                    }
                });
            }

            @JavascriptInterface
            @SuppressWarnings("unused")
            public void openDefaultBrowser(String url) {
                // Hands the URL to whatever app handles ACTION_VIEW for it. Unlike the two methods
                // above, it starts the activity straight from the bridge thread without posting.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }

            @JavascriptInterface
            @SuppressWarnings("unused")
            public String getAppVersion() {
                // Returned synchronously to the calling script as a plain string.
                return "2.2.9";
            }
        }, "JSI");
        loadUrlForWebView();
    }

    private void loadUrlForWebView() {
        // The parameter string is appended verbatim, with no separator added here.
        String params = H5ParamsTool.getRequiredParams(this);
        wvToolBox.loadUrl("https://app-host.example/app/pages/tool.html" + params);
    }

}

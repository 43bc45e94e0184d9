/*
 * Loads a web page whose URL comes from an intent extra with H5ParamsTool's required params
 * appended, and shows a loading dialog until the page finishes or fails. Ordinary http(s) links
 * load in place. Any other scheme is treated as a QQ link: it is opened with ACTION_VIEW when QQ
 * is installed, otherwise a toast is shown, and the activity finishes either way. JavaScript alert
 * and confirm calls are shown as native dialogs, and startWithUrl is the launcher.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ContentLoadingDialog;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.widget.WebView;
import com.sylenex.utils.TipToast;

public class QQWebViewActivity extends BaseActivity {
	private static final String TAG = QQWebViewActivity.class.getName();
	private static final String EXTRA_URL = "com.sylenex.shop_commander.UrlExtra";
	private WebView wvQQ;
	private ContentLoadingDialog requestDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qq_web_view);
		findViews();
		initRequestDialog();
		initViews();
		initViewListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog can still be showing when the screen closes before the page loads.
		if (requestDialog.isShowing()) {
			requestDialog.dismiss();
		}
	}

	private void findViews() {
		wvQQ = findViewById(R.id.wvQQ);
	}

	private void initRequestDialog() {
		// Shown before loading starts; the back key cancels it, which finishes the activity
		// through initViewListeners, but a touch outside does not.
		requestDialog = new ContentLoadingDialog(this);
		requestDialog.setCancelable(true);
		requestDialog.setCanceledOnTouchOutside(false);
		requestDialog.show();
	}

	private void initViews() {
		wvQQ.initSettings();
		wvQQ.setWebViewClient(new WebViewClient() {
			// Ensures only the first non-http link launches QQ and finishes; later ones are
			// swallowed.
			private boolean qqChatUrlNotHandled = true;

			@Override
			public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.e(TAG, "description: " + description);
				TipToast.show("网络错误，请检查网络");
				requestDialog.dismiss();
			}

			@Override
			public void onPageFinished(android.webkit.WebView view, String url) {
				super.onPageFinished(view, url);
				requestDialog.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				Log.d(TAG, "shouldOverrideUrlLoading(android.webkit.WebView, String) called, url: " + url);
				// Any https URL also starts with "http", so the first test already covers both;
				// these are left to default WebView handling.
				if (url.startsWith("http") || url.startsWith("https")) {
					return super.shouldOverrideUrlLoading(view, url);
				} else {
					if (qqChatUrlNotHandled) {
						if (QQWeChatHelper.isQQInstalled(QQWebViewActivity.this)) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
						} else {
							TipToast.show("未安装QQ");
						}
						finish();
						qqChatUrlNotHandled = false;
					}
					// Returning true stops the WebView from trying to load the QQ scheme itself.
					return true;
				}
			}
		});
		wvQQ.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
				// The result is confirmed at once, before the user taps, so page script resumes
				// immediately; the key listener consumes every key, back included.
				final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
				builder.setTitle(message).setPositiveButton("确定", null);
				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						return true;
					}
				});
				builder.setCancelable(true);
				AlertDialog dialog = builder.create();
				dialog.show();
				result.confirm(); // 告知该请求已被处理
				return true;
			}

			@Override
			public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
				builder.setTitle(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();// 告知该请求已被处理
					}
				}).setNeutralButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();// 告知该请求已被处理
					}
				});

				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						result.cancel();// 告知该请求已被处理
					}
				});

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
		// The required params are joined to the extra by plain string concatenation.
		String url = getIntent().getStringExtra(EXTRA_URL) + H5ParamsTool.getRequiredParams(this);
		wvQQ.loadUrl(url);
		Log.d(TAG, "url: " + url);
	}

	private void initViewListeners() {
		requestDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
	}

	/**
	 * Puts the URL under EXTRA_URL, the key initViews reads it from.
	 */
	public static void startWithUrl(Context context, String url) {
		Intent intent = new Intent(context, QQWebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
	}
}

/*
 * Hosts a web page in a WebView and runs in-app purchases that the page starts. onCreate wires
 * things up in this order: EventBus, the WeChat API, the views and JavaScript bridges, then the
 * LiveData observers and the payment broadcast receiver. A PayDataEvent asks the view model for
 * payment data. The matching observer stores orderId and either runs Alipay on a worker thread or
 * sends a WeChat PayReq. Completion comes back through the Alipay callback, a
 * PaymentCompletedAction broadcast or a sticky String event, and each of these queries the order
 * status. A non-null status reply opens a success dialog that reloads the stored url with the
 * order number.
 */
package com.sylenex.shop_commander.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.CommonDialog;
import com.sylenex.shop_commander.dialog.SaveToPhoneDialog;
import com.sylenex.shop_commander.model.WebUrlData;
import com.sylenex.shop_commander.receiver.PaymentBroadcastReceiver;
import com.sylenex.shop_commander.reply.OrderStatusData;
import com.sylenex.shop_commander.reply.PayDataEvent;
import com.sylenex.shop_commander.reply.PaymentData;
import com.sylenex.shop_commander.stub.PaymentResult;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.ImageUtilsX;
import com.sylenex.shop_commander.tool.JsJavaBridge;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.QQWeChatHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.WebView;
import com.sylenex.utils.TipToast;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenAccountActivity extends HandleBackActivity {
	private final static String TAG = OpenAccountActivity.class.getName();
	TextView tvTitle;
	FrameLayout flBack;
	HttpServiceViewModel httpServiceViewModel;
	private WebView wv;
	/**
	 * Intent key written by start() and read by getUrl(). When it is absent, the page URL comes
	 * from a JSON "data" extra instead.
	 */
	private static final String EXTRA_URL = "com.sylenex.shop_commander.UrlExtra";
	/**
	 * Set by both payment observers when a reply arrives, and read by every status query and by
	 * the success dialog. It stays null until the first payment reply.
	 */
	private String orderId;
	/**
	 * Base page URL taken from the last PayDataEvent. initDialog appends "&order_no=" to it, so
	 * "pay?a=1" with order 42 becomes "pay?a=1&order_no=42".
	 */
	private String url;

	/**
	 * Created with a null app id. registerApp is called later, for each WeChat payment, with the
	 * app id from the server reply.
	 */
	private IWXAPI wxapi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_open_account);

		//注册EventBus事件
		EventBus.getDefault().register(this);
		//关联微信跳转
		wxapi = WXAPIFactory.createWXAPI(this, null);

		// Must be assigned before the observer setup methods below, which all dereference it.
		httpServiceViewModel = getHttpServiceViewModel();
		findViews();
		initViews();
		initViewListeners();
		// All three observers use this activity as lifecycle owner, so LiveData stops delivering
		// once the activity is destroyed.
		payDataResult();
		//购买代理支付返回
		payDataResultAgent();
		//支付成功回调
		dataStatus();
	}


	/**
	 * 注册支付广播
	 */
	private void dataStatus() {
		// Any non-null status reply opens the success dialog; the reply's fields are not read
		// here.
		httpServiceViewModel.orderStatusReplyData.observe(this, new Observer<OrderStatusData>() {
			@Override
			public void onChanged(OrderStatusData orderStatusData) {
				if (orderStatusData != null) {
					initDialog();
				}
			}
		});

		// The receiver fires only for this action string. onDestroy unregisters it, which pairs
		// with this single registration per onCreate.
		final IntentFilter intentFilter = new IntentFilter("com.sylenex.shop_commander.PaymentCompletedAction");
		registerReceiver(paymentBroadcastReceiver, intentFilter);
	}

	/**
	 * As a field initializer it exists before onCreate registers it. Each completion re-queries
	 * the order held in orderId at that moment.
	 */
	private final PaymentBroadcastReceiver paymentBroadcastReceiver = new PaymentBroadcastReceiver() {
		@Override
		public void onPaymentCompleted() {
			httpServiceViewModel.getOrderStatus(orderId);
		}
	};

	/**
	 * findViews
	 */
	private void findViews() {
		wv = findViewById(R.id.wv);
		tvTitle = findViewById(R.id.tvTitle);
		flBack = findViewById(R.id.flBack);
		flBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenAccountActivity.this.finish();
			}
		});
	}

	/**
	 * initViews
	 */
	private void initViews() {
		wv.initSettings();
		// Pages see two bridges, JsJavaBridge as "$App" and the anonymous object below as "JSI".
		// The WebView calls bridge methods on a background thread, not the main thread.
		wv.addJavascriptInterface(new JsJavaBridge(this, wv), "$App");

		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Each page title received replaces the toolbar title.
				tvTitle.setText(title);
			}
		});

		// Pages can call only methods marked @JavascriptInterface. Several of them here only write
		// a log line.
		wv.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public String getAppVersion() {   //必须要加这个注释
				Log.d(TAG, "getAppVersion() called");
				//必须得返回个String,否则H5是接收不到的
				return "2.2.9";
			}

			@JavascriptInterface
			public void openAliOrWeChatMini(String micro, String orgid) {
				Log.e(TAG, "openAliOrWeChatMini");
			}

			@JavascriptInterface
			public void closeWebView() {
				Log.e(TAG, "closeWebView");
			}

			//  打开外部浏览器
			@JavascriptInterface
			public void openDefaultBrowser(String url) {
				// Clearing component and selector lets the system choose any browsable handler.
				// Uri.parse throws on a null url, and startActivity throws if no app can view the
				// URI.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				OpenAccountActivity.this.startActivity(intent);
			}

			@JavascriptInterface
			public void shareApplets(String arg0, String arg1, String arg2,
									 String arg3, String arg4, String arg5, String micro) {
				Log.e(TAG, "shareApplets");
			}

			@JavascriptInterface
			public void passShareParams(String arg0, String arg1, String arg2,String micro) {
				Log.e(TAG, "passShareParams");
			}

			@JavascriptInterface
			public void saveQRCodeImage(String url) {
				LogUtils.e(TAG, "url: " + url);
			}

			// 复制code后打开微信，否则打开QQ
			@JavascriptInterface
			public void openWeChatOrQQ(String micro, String code){
				// The code goes onto the clipboard before the switch, so the user can paste it in
				// the other app. Any micro other than exactly "wechat" opens QQ, and a null micro
				// throws.
				ClipboardManager cm = ClipboardUtils.getClipboardManager(OpenAccountActivity.this);
				cm.setPrimaryClip(ClipData.newPlainText(null, code));
				if (micro.equals("wechat")) {
					QQWeChatHelper.openWeChat(OpenAccountActivity.this);
				} else {
					QQWeChatHelper.openQQ(OpenAccountActivity.this);
				}
			}

			@JavascriptInterface
			public void downloadFile(String file) {
				Log.e(TAG, "downloadFile");
			}

			@JavascriptInterface
			public void douYinAuth(String data) {
				Log.e(TAG, "douYinAuth");
			}

			// 输入邀请码
			@JavascriptInterface
			public void gotoEnterInvitationPassword(){
				// The invitation-code entry is handled by MainActivity, opened through its start
				// helper.
				MainActivity.start(OpenAccountActivity.this);
			}

			// 邀请好友
			@JavascriptInterface
			public void gotoInviteFriend() {
			InviteFriend2Activity.start(OpenAccountActivity.this);
			}
		}, "JSI");

		// A URL passed through start() wins; only when it is missing does the JSON "data" extra
		// supply the page.
		String url = getUrl();
		if (url == null) {
			loadUrlIfUrlInvalid();
		} else {
			// Every load from this class sends these same two headers.
			Map<String,String> extraHeaders = new HashMap<String,String>();
			extraHeaders.put("headkey", "value");
			extraHeaders.put("Source-visit","android");
			wv.loadUrl(url,extraHeaders);
		}

		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				// Links that H5ParamsTool opens outside the WebView are consumed here and never
				// load in it.
				if (H5ParamsTool.openedOutside(view, url)) {
					return true;
				}
				// Below API 26 the page is reloaded by hand so the extra headers travel with
				// in-page navigation. From 26 on, returning false lets the WebView load the URL
				// itself, without those headers.
				if (Build.VERSION.SDK_INT < 26) {
					Map<String,String> extraHeaders = new HashMap<String,String>();
					extraHeaders.put("headkey", "value");
					extraHeaders.put("Source-visit", "android");
					view.loadUrl(url, extraHeaders);
					return true;
				} else {
					return false;
				}
			}
		});
	}


	/**
	 * 初始化视图监听器。
	 */
	private void initViewListeners() {
		wv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Only an image hit opens the save dialog. Returning false leaves the default
				// long-press handling in place.
				final WebView.HitTestResult result = wv.getHitTestResult();
				if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
					SaveToPhoneDialog dialog = new SaveToPhoneDialog(OpenAccountActivity.this) {
						@Override
						protected void onSaveToPhoneClicked() {
							// For IMAGE_TYPE hits, getExtra holds the image source URL. The dialog
							// is dismissed only when the download reports success.
							String imageUrl = result.getExtra();
							ImageUtilsX.download(OpenAccountActivity.this, imageUrl, new ImageUtilsX.DownloadCallback() {
								@Override
								public void onSuccess() {
									dismiss();
								}
							});
						}
					};
					dialog.show();
				}
				return false;
			}
		});
	}

	private String getUrl() {
		return getIntent().getStringExtra(EXTRA_URL);
	}

	private void loadUrlIfUrlInvalid() {
		Gson gson = new Gson();
		// Requires the intent to carry extras with a "data" string of WebUrlData JSON; with no
		// extras at all, requireNonNull throws.
		String jsonStr = Objects.requireNonNull(getIntent().getExtras()).getString("data");
		WebUrlData data = gson.fromJson(jsonStr, WebUrlData.class);
		Map<String,String> extraHeaders = new HashMap<String,String>();
		extraHeaders.put("headkey", "value");
		extraHeaders.put("Source-visit","android");
		wv.loadUrl(data.getUrl(), extraHeaders);
	}

	/**
	 * Only the URL extra is set. A caller that wants the JSON path must build its own intent with
	 * a "data" extra.
	 */
	public static void start(Context context, String url) {
		Intent intent = new Intent(context, OpenAccountActivity.class);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
	}


	@Override
	public void onBackPressed() {
		// Back first steps through the WebView history and leaves the activity only when no
		// history is left.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			this.finish();
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops EventBus, including sticky String events, from reaching a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		wxapi.unregisterApp();
		unregisterReceiver(paymentBroadcastReceiver);
	}

	/**
	 * 接收方法
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void aliAndWechat(PayDataEvent event) {
		Toast.makeText(this, "1`11", Toast.LENGTH_SHORT).show();
		// Stored for initDialog, which reloads this URL after a successful purchase.
		url = event.getUrl();
		//判断购买代理
		String agent = event.getAgent();
		//获取套餐ID
		int id = event.getId();
		String phone_number = event.getPhone_number();
		String pay_type = event.getPay_type();
		// Exactly "agent" selects the agent purchase, which also sends the phone number and
		// replies through paymentReplyDataAgent. Any other value takes the normal purchase path,
		// and a null agent throws.
		if (agent.equals("agent")) {
			getHttpServiceViewModel().getPaymentAgent(id, phone_number, pay_type,event.getIsBuyCarmi());
		} else {
			getHttpServiceViewModel().getPayment(event.getId(), event.getPay_type(),event.getIsBuyCarmi());
		}
	}

	//购买代理支付
	private void payDataResultAgent() {
		// Handles agent-purchase replies. The steps match payDataResult, but the data comes from
		// paymentReplyDataAgent.
		httpServiceViewModel.paymentReplyDataAgent.observe(this, new Observer<PaymentData>() {
			@Override
			public void onChanged(PaymentData paymentData) {
				if (paymentData == null) {
					return;
				}

				// Recorded before dispatch, so a later broadcast or sticky event queries this
				// order.
				orderId = paymentData.getOrderId();
				String paymentMethod = paymentData.getPaymentMethod();

				if (paymentMethod.equals("alipay")) {
					// payV2 blocks while it shows the Alipay UI, so it runs off the main thread.
					// The second argument asks the SDK to show its loading indicator.
					Thread alipayThread = new Thread() {
						@Override
						public void run() {
							super.run();
							// For alipay the payment param must be the order string; any other
							// type throws ClassCastException on this thread.
							final String orderInfo = (String) paymentData.getPaymentParam();
							PayTask alipay = new PayTask(OpenAccountActivity.this);
							final Map<String, String> result = alipay.payV2(orderInfo, true);

							Log.d(TAG, "result: " + result);

							final PaymentResult paymentResult = new PaymentResult(result);
							final String resultInfo = paymentResult.getResult();

							Log.d(TAG, "resultInfo: " + resultInfo);
							// The status query is posted back to the main thread and runs for
							// every result status. So the server's order status, not the SDK
							// result, decides whether the success dialog appears.
							OpenAccountActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									String resultStatus = paymentResult.getResultStatus();

									if (!resultStatus.equals("9000") && resultStatus.equals("6001")) {
										Log.d(TAG, "resultStatus: " + resultStatus);
									}
									String orderId = paymentData.getOrderId();
									httpServiceViewModel.getOrderStatus(orderId);
								}
							});
						}
					};
					alipayThread.start();
				} else if (paymentMethod.equals("wxpay")) {
					// For wxpay the param must be a map, and the timestamp entry must be a Double
					// for the cast to succeed.
					Map<String, Object> paymentParam = (Map<String, Object>) paymentData.getPaymentParam();
					if (paymentParam.containsKey("appid")) {
						String appId = (String) paymentParam.get("appid");
						String partnerId = (String) paymentParam.get("partnerid");
						String prepayId = (String) paymentParam.get("prepayid");
						String packageValue = (String) paymentParam.get("package");
						String nonce = (String) paymentParam.get("noncestr");
						Double timestamp = (Double) paymentParam.get("timestamp");
						String sign = (String) paymentParam.get("sign");

						Log.d(TAG, "appId: " + appId);
						Log.d(TAG, "partnerId: " + partnerId);
						Log.d(TAG, "prepayId: " + prepayId);
						Log.d(TAG, "packageValue: " + packageValue);
						Log.d(TAG, "nonce: " + nonce);
						Log.d(TAG, "timestamp: " + timestamp);
						Log.d(TAG, "sign: " + sign);

						// registerApp uses the app id from this reply just before sending. sendReq
						// only hands the request to WeChat; the outcome arrives later through the
						// broadcast or the sticky String event.
						boolean success = wxapi.registerApp(appId);
						Log.d(TAG, "success: " + success);
						PayReq req = new PayReq();
						req.appId = appId;
						req.partnerId = partnerId;
						req.prepayId = prepayId;
						req.packageValue = packageValue;
						req.nonceStr = nonce;
						// intValue drops any fraction, so 1690000000.0 becomes "1690000000".
						// Values above Integer.MAX_VALUE become 2147483647, and a missing
						// timestamp throws.
						req.timeStamp = "" + (Objects.requireNonNull(timestamp)).intValue();

						Log.d(TAG, " req.timeStamp: " + req.timeStamp);
						req.sign = sign;
						boolean result = wxapi.sendReq(req);
						Log.d(TAG, "result: " + result);
						orderId = paymentData.getOrderId();
					} else {
						// Without an appid no request is sent; only a toast is shown.
						TipToast.show("AppId不存在");
					}
				}
			}
		});
	}

	//普通购买支付
	private void payDataResult() {
		// Handles normal-purchase replies fed by paymentReplyData, with the same Alipay and WeChat
		// steps as payDataResultAgent.
		httpServiceViewModel.paymentReplyData.observe(this, new Observer<PaymentData>() {
			@Override
			public void onChanged(PaymentData paymentData) {
				if (paymentData == null) {
					return;
				}

				orderId = paymentData.getOrderId();
				String paymentMethod = paymentData.getPaymentMethod();

				if (paymentMethod.equals("alipay")) {
					Thread alipayThread = new Thread() {
						@Override
						public void run() {
							super.run();
							final String orderInfo = (String) paymentData.getPaymentParam();
							PayTask alipay = new PayTask(OpenAccountActivity.this);
							final Map<String, String> result = alipay.payV2(orderInfo, true);

							Log.d(TAG, "result: " + result);

							final PaymentResult paymentResult = new PaymentResult(result);
							final String resultInfo = paymentResult.getResult();

							Log.d(TAG, "resultInfo: " + resultInfo);
							OpenAccountActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									String resultStatus = paymentResult.getResultStatus();

									if (!resultStatus.equals("9000") && resultStatus.equals("6001")) {
										Log.d(TAG, "resultStatus: " + resultStatus);
									}
									String orderId = paymentData.getOrderId();
									httpServiceViewModel.getOrderStatus(orderId);
								}
							});
						}
					};
					alipayThread.start();
				} else if (paymentMethod.equals("wxpay")) {
					Map<String, Object> paymentParam = (Map<String, Object>) paymentData.getPaymentParam();
					if (paymentParam.containsKey("appid")) {
						String appId = (String) paymentParam.get("appid");
						String partnerId = (String) paymentParam.get("partnerid");
						String prepayId = (String) paymentParam.get("prepayid");
						String packageValue = (String) paymentParam.get("package");
						String nonce = (String) paymentParam.get("noncestr");
						Double timestamp = (Double) paymentParam.get("timestamp");
						String sign = (String) paymentParam.get("sign");

						Log.d(TAG, "appId: " + appId);
						Log.d(TAG, "partnerId: " + partnerId);
						Log.d(TAG, "prepayId: " + prepayId);
						Log.d(TAG, "packageValue: " + packageValue);
						Log.d(TAG, "nonce: " + nonce);
						Log.d(TAG, "timestamp: " + timestamp);
						Log.d(TAG, "sign: " + sign);

						boolean success = wxapi.registerApp(appId);
						Log.d(TAG, "success: " + success);
						PayReq req = new PayReq();
						req.appId = appId;
						req.partnerId = partnerId;
						req.prepayId = prepayId;
						req.packageValue = packageValue;
						req.nonceStr = nonce;
						req.timeStamp = "" + (Objects.requireNonNull(timestamp)).intValue();

						Log.d(TAG, " req.timeStamp: " + req.timeStamp);
						req.sign = sign;
						boolean result = wxapi.sendReq(req);
						Log.d(TAG, "result: " + result);
						orderId = paymentData.getOrderId();
					} else {
						TipToast.show("AppId不存在");
					}
				}
			}
		});
	}

	/**
	 * 接收支付结果（须为数字字符串）
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void WecharResult(String event) {
		// parseInt throws NumberFormatException for a non-numeric string, so the status query runs
		// only for numeric events. Because the subscription is sticky, the last String posted
		// before registration is delivered when onCreate registers.
		Integer.parseInt(event);
		//收到消息后重新查询订单状态
		httpServiceViewModel.getOrderStatus(orderId);
	}

	/**
	 * 购买成功弹出dialog
	 */
	private void initDialog() {
		// Both buttons dismiss the dialog and load the stored url with "&order_no=" plus orderId,
		// so the page can show the finished order.
		final CommonDialog dialog = new CommonDialog(this);
		dialog.setMessage("")
				.setImageResId(R.mipmap.ic_launcher)
				.setTitle("购买成功")
				.setSingle(true)
				.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
					@Override
					public void onPositiveClick() {
						dialog.dismiss();
						wv.loadUrl(url+"&order_no=" + orderId);
					}

					@Override
					public void onNegtiveClick() {
						dialog.dismiss();
						wv.loadUrl(url+"&order_no=" + orderId);
					}
				})
				.show();
	}

}

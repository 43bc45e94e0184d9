/*
 * Hosts the help-center web page in a WebView and exposes a JavaScript bridge named "JSI" through
 * which the page drives native actions: WeChat sharing, opening WeChat or Alipay mini programs,
 * Douyin authorisation, opening in-app screens and checking for updates. The chrome client passes
 * page titles to the title bar, load progress to the progress bar, and file-chooser requests to a
 * system picker. Picked URIs come back through onActivityResult to whichever chooser callback was
 * stored. Back navigation, from the title bar or the device key, first walks the WebView history
 * and closes the screen only when no history is left.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HelpCenterActivity extends BaseActivity {

    private BackTitleBar titleBar;
    private ProgressBar progress;
    private WebView wvHelpCenter;
    /**
     * Only one of the two chooser callbacks is set for each file request, depending on which
     * chrome callback fired; each is reset to null once it has received a value.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the picker, checked in onActivityResult to route the result to the stored
     * callback.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        //初始化View
        titleBar = findViewById(R.id.titleBar);
        progress = findViewById(R.id.progress);
        wvHelpCenter = findViewById(R.id.wvHelpCenter);

        titleBar.setOnBackClickListener(new BackTitleBar.OnBackClickListener() {
            @Override //处理返回键
            public void onBackClicked() {
                if (wvHelpCenter.canGoBack()) {//网页可后退时先后退
                    wvHelpCenter.goBack();
                } else {//否则关闭界面
                    finish();
                }
            }
        });

        WebSettings webSettings = wvHelpCenter.getSettings();
        // JavaScript has to be on for the page to call the JSI bridge registered below.
        webSettings.setJavaScriptEnabled(true);

        //在WebView内部加载链接，不交给系统浏览器（随后会被下面的WebViewClient替换）
        wvHelpCenter.setWebViewClient(new WebViewClient() {
            //接管Url，返回true，表示接管该URL。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//加载该URL
                return true;
            }
        });

        //加这个类，就能在webview里打开系统默认的文件选择器。
        wvHelpCenter.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title bar shows the title of whichever page the WebView has loaded.
                titleBar.setText(title);
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer filePathCallback, which
                // onActivityResultAboveL does once the picker returns.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Caps what is passed to the progress bar at 100.
                if (newProgress <= 100) {
                    progress.setProgress(newProgress);
                }
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                uploadMessage = uploadMsg;
                openImageChooserActivity();

            }
        });

        // Replaces the client set above, so URL handling comes from this client together with the
        // progress bar.
        wvHelpCenter.setWebViewClient(new WebViewClient() {
            @Override // 页面开始加载时显示进度条
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progress.setVisibility(View.VISIBLE);
            }

            @Override // 页面加载完成时隐藏进度条
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; H5ParamsTool
                // decides which URLs are handled that way.
                return H5ParamsTool.openedOutside(view, url);
            }
        });

        // Each annotated method below can be called from page script as JSI.methodName(...).
        wvHelpCenter.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getAppVersion() {
                // Reports a fixed version string to the page.
                return "2.2.9";
            }

            @JavascriptInterface
            public void downUrl(String url) {
                // Hands the URL to whichever app on the device handles it, such as a browser,
                // instead of loading it in this WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }

            @JavascriptInterface
            public void closeWebView() {
                Toast.makeText(HelpCenterActivity.this, "关闭webview", Toast.LENGTH_SHORT).show();
                finish();
            }

            @JavascriptInterface
            public void douYinAuth(String scope) {
                DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(HelpCenterActivity.this);
                Authorization.Request request = new Authorization.Request();
                // The authorisation scope comes straight from the page.
                request.scope = scope;
                request.state = "ww";
                douyinOpenApi.authorize(request);
            }

            @JavascriptInterface
            public void passShareParams(String title, String img, String url, String description) {
                PlatformActionListener shareListener = new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                };
                // Shares a web-page card with the page's title, description, link and image to
                // WeChat through ShareSDK.
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(description);
                shareParams.setUrl(url);
                shareParams.setImageUrl(img);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                // requireNonNull throws NullPointerException at this point if ShareSDK returns no
                // WeChat platform.
                Objects.requireNonNull(plat).setPlatformActionListener(shareListener);
                plat.share(shareParams);
            }

            @JavascriptInterface
            public void shareApplets(String title, String description, String url, String miniId, String img, String miniName, String wxUserName) {
                PlatformActionListener shareListener = new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                };
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(description);
                shareParams.setUrl(url);  //兼容老版本微信
                shareParams.setImageUrl(img); //兼容老版本微信

                // The mini program is addressed by wxUserName, and the share type marks the card
                // as a mini program; url and image are still set for older WeChat clients.
                shareParams.setWxUserName(wxUserName);
                shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);

                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                Objects.requireNonNull(plat).setPlatformActionListener(shareListener);
                plat.share(shareParams);
            }

            @JavascriptInterface
            public void openAliOrWeChatMini(String miniType, String miniPath) {
                // Only "wechat" and "alimini" are acted on; any other miniType does nothing.
                if (miniType.equals("wechat")) {
                    boolean isOk = isWeixinAvilible(HelpCenterActivity.this);
                    if (isOk) {
                        final String WX_ID = "YOUR_WECHAT_APP_ID";// 填应用AppId
                        // Registers the WeChat API for the app id and sends a launch request for
                        // the mini program page at miniPath.
                        IWXAPI api = WXAPIFactory.createWXAPI(HelpCenterActivity.this, WX_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = miniPath;
                        //正式版：0  开发版：1  体验版：2
                        req.miniprogramType = 2;
                        api.sendReq(req);
                    } else {
                        Toast.makeText(HelpCenterActivity.this, "当前设备未安装微信", Toast.LENGTH_SHORT).show();
                    }
                } else if (miniType.equals("alimini")) {
                    boolean isOk = isAliPayInstalled(HelpCenterActivity.this);
                    if (isOk) {
                        // The success flag returned by openAlipayPayPage is not used here.
                        openAlipayPayPage(HelpCenterActivity.this, miniPath);
                    } else {
                        Toast.makeText(HelpCenterActivity.this, "当前设备未安装支付宝", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @JavascriptInterface
            public void preJump(String type, String map) {

                // The map argument is a JSON object; only its "id" entry is read, and only type 2
                // uses it, where a missing or non-numeric id throws. A non-numeric type also
                // throws, and numbers with no case, such as 5 or 6, do nothing.
                Gson gson = new Gson();
                HashMap<String, String> mapT = gson.fromJson(map, HashMap.class);
                String id = mapT.get("id");

                //这里对传递过来的参数进行不同操作
                switch (Integer.parseInt(type)) {
                    case 1:
                        //跳转邀请好友页面
                        InviteFriend2Activity.start(HelpCenterActivity.this);
                        break;
                    case 2:
                        //根据id跳转视频播放页
                        VideoPlaying2Activity.start(HelpCenterActivity.this, Integer.parseInt(id));
                        break;
                    case 3:
                        //全部免费公开课
                        FreeOpenCoursesActivity.start(HelpCenterActivity.this);
                        break;
                    case 4:
                        //升级到全会员
                        MembershipUpgradeActivity.start(HelpCenterActivity.this);
                        break;
                    case 7:
                        //点击检查更新并且提示更新
                        HttpServiceViewModel httpServiceViewModel = getHttpServiceViewModel();
                        // The reply to this check reaches the observer registered after the bridge
                        // in onCreate.
                        httpServiceViewModel.checkUpdates();
                        break;
                    case 8:
                        //点击查看更多课程
                        AllCourses2Activity.start(HelpCenterActivity.this);
                        break;
                    case 9:
                        //切换到首页的发现页，在主线程上，桥的调用来自 JavaBridge 线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity mainActivity = MainActivity.getInstance();
                                // The Discover radio button is checked first, and then the
                                // fragment is switched to match it.
                                mainActivity.checkRbDiscover();
                                mainActivity.doSwitchFragment(R.id.rbDiscover);
                            }
                        });
                        break;
                }

            }
        }, "JSI");
        // The page's type 7 asks for updates; the reply is offered as on the settings screen.
        getHttpServiceViewModel().checkUpdatesReplyData.observe(this, new SettingsActivity.CheckUpdatesReplyObserver(this));
        //JSI 来调用安卓的方法，第1个参数是分享title，第2个参数是封面地址，第3个参数是分享url,第四个是分享内容
        wvHelpCenter.loadUrl("https://help.example/app/pages/help.html" + H5ParamsTool.getRequiredParams(this));
    }

    @Override
    public void onBackPressed() {  //网页可后退时先后退
        if (wvHelpCenter.canGoBack()) {
            wvHelpCenter.goBack();
        } else {
            super.onBackPressed();
        }
    }

    //=============分割==========
    //判断是否安装了安装了微信
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for WeChat's package name; a null list or no match returns
        // false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;

                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }


    //=============分割==========
    //判断手机是否安装支付宝
    public static boolean isAliPayInstalled(Context context) {
        // Alipay counts as installed when some activity can resolve an alipays: URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

//=============分割==========

    /**
     * 打开支付宝小程序页面
     *
     * @return true为成功打开，false为打开失败
     */
    public static boolean openAlipayPayPage(Context context, String miniPath) {
        // Opens a fixed alipayqr URI; any exception while starting it, such as no app handling the
        // URI, is caught and reported as false.
        String qrcode = "alipayqr://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/custom/index?orderId=28913";
        try {
            openUri(context, qrcode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void openUri(Context context, String s) {
        // startActivity throws when no activity handles the URI; openAlipayPayPage catches that.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        context.startActivity(intent);
    }

//=============分割============

    private void openImageChooserActivity() {
        // Despite the chooser title, any MIME type is accepted, limited to content that can be
        // opened as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Ignores results when no chooser callback is waiting.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled picker or a missing intent yields null for the older callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The newer array callback takes priority; the older single-URI callback is answered
            // only when it is the one stored.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    //=============分割============
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Leaves unless this is the picker's result and the newer callback is still waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Clip data carries multiple picks, one URI per item; for example, choosing three
                // files gives a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also has a data string, that single URI replaces any clip-data
                // array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Called even on cancel, with null, and the field is then cleared so the WebView can open
        // another chooser.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

}

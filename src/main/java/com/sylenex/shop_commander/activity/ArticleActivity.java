/*
 * Hosts a web page in a WebView, connects page scripts to native screens through an object
 * registered as JSI, and replaces the default script alert and confirm dialogs. The page to load
 * comes from one of two sources. An article id extra builds an article URL with the parameters
 * from H5ParamsTool. Otherwise, MobLink scene restoration hands over a URL, which must match the
 * article page's scheme and host. Share parameters flow from the page through passShareParams into
 * fields that the title bar share button reads, and sharing is refused until all four are set.
 */
package com.sylenex.shop_commander.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.stub.IdObject;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.WebView;
import com.sylenex.utils.TipToast;
import com.google.gson.Gson;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

import java.util.HashMap;

/**
 * H5
 */
public class ArticleActivity extends HandleBackActivity implements SceneRestorable {

    public static final String EXTRA_ID = "com.sylenex.shop_commander.IdExtra";
    private static final String TAG = ArticleActivity.class.getName();
    private static final String ARTICLE_PAGE_URL = "https://shop-app.example/app/pages/app-article.html";
    private BackTitleBar titleBar;
    private WebView wvArticle;
    /**
     * Set only by onReturnSceneData after the scheme and host check. It is loaded when no article
     * id was passed.
     */
    private String url;
    /**
     * Written from the script bridge thread by passShareParams and read on the UI thread by the
     * share button. All four share fields stay null until the page supplies them.
     */
    private String shareName;
    private String shareThumb;
    private String shareUrl;
    private String shareDescription;

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        titleBar = findViewById(R.id.titleBar);
        wvArticle = findViewById(R.id.wvArticle);
        titleBar.setOnShareClickListener(new BackTitleBar.OnShareClickListener() {
            @Override
            public void onShareClicked() {
                if (shareName == null || shareThumb == null || shareUrl == null || shareDescription == null) {
                    TipToast.show("分享参数有误");
                    return;
                }
                new ShareDialog(ArticleActivity.this) {
                    @Override
                    protected void onItemClicked(int id) {
                        // WeChat and Moments targets get the link through setUrl, and every other
                        // item gets it through setTitleUrl. Title, text and image are the same for
                        // all targets.
                        Platform.ShareParams params = new Platform.ShareParams();
                        params.setTitle(shareName);
                        params.setText(shareDescription);
                        if (id == R.id.llWeChat || id == R.id.llMoment) {
                            params.setUrl(shareUrl);
                        } else {
                            params.setTitleUrl(shareUrl);
                        }
                        params.setImageUrl(shareThumb);
                        params.setShareType(4);
                        share(id, params);
                    }
                }.show();
            }
        });
        wvArticle.initSettings();
        // WebView calls methods on this bridge object on a background thread rather than the UI
        // thread. That is why the methods that open screens post their work with runOnUiThread.
        wvArticle.addJavascriptInterface(new Object() {
            /**
             * 视频重播
             * 
             * @param json json格式数据：{"id":"123"}
             */
            @JavascriptInterface
            public void gotoVideoPlaybackActivity(String json) {
                Log.d(TAG, "json: " + json);
                Gson gson = new Gson();
                // Parsing happens on the bridge thread. For the input {"id":"123"}, the id string
                // 123 is parsed to the int 123 on the UI thread and passed to
                // VideoPlaying2Activity.
                final IdObject idObject = gson.fromJson(json, IdObject.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int videoId = Integer.parseInt(idObject.getId());
                            VideoPlaying2Activity.start(ArticleActivity.this, videoId);
                        } catch (NumberFormatException e) {
                            // A non-numeric id is logged and no screen opens.
                            Log.e(TAG, null, e);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void passShareParams(String name, String thumb, String url, String description) {
                Log.d(TAG, "name: " + name);
                Log.d(TAG, "thumb: " + thumb);
                Log.d(TAG, "url: " + url);
                Log.d(TAG, "description: " + description);
                shareName = name;
                shareThumb = thumb;
                shareUrl = url;
                shareDescription = description;
            }
            
            @JavascriptInterface
            public String getAppVersion() {
                Log.d(TAG, "getAppVersion() called");
                return "2.2.9";
            }

            @JavascriptInterface
            public void gotoLoginActivity() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginHelper.gotoLoginActivity(ArticleActivity.this);
                    }
                });
            }
            
            @JavascriptInterface
            public void openDefaultBrowser(String url) {
                // Hands the URL from the page to whichever app handles ACTION_VIEW. This call is
                // made on the bridge thread.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }, "JSI");
        wvArticle.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title bar follows the document title that the page reports.
                titleBar.setText(title);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, final JsResult result) {
                // Shows the message in a dialog but confirms the JsResult at once, so the page's
                // alert call returns without waiting for the user. Returning true keeps WebView
                // from showing its own dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(message).setPositiveButton("确定", null);
                // 屏蔽keycode等于84之类的按键
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    // Returning true consumes every key, the back key included, so no key press
                    // reaches the dialog.
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, final JsResult result) {
                // Unlike the alert, this leaves the JsResult pending until the user decides. The
                // positive button confirms it, while the neutral button and a cancel both cancel
                // it, so the page's confirm call returns true only after the positive button.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(message).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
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

                // 屏蔽keycode等于84之类的按键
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
        loadUrlForWebView();
    }

    private void loadUrlForWebView() {
        String requiredParams = H5ParamsTool.getRequiredParams(this);
        Log.d(TAG, "params: " + requiredParams);
        // -1 is the default when the extra is missing, and it selects the scene-restore path.
        int id = getIntent().getIntExtra(ArticleActivity.EXTRA_ID, -1);
        if (id == -1) {
            // Loads whatever url holds at this moment. It is non-null only if onReturnSceneData
            // has already accepted a URL.
            loadUrlForWebView(url);
        } else {
            // With id 42, the address is the article page constant, then the required parameters,
            // then &id=42.
            loadUrlForWebView(ARTICLE_PAGE_URL + requiredParams + "&id=" + id);
        }
    }

    private void loadUrlForWebView(String url) {
        wvArticle.loadUrl(url);
    }

    /**
     * MobLink calls this with scene parameters, and the thread check is only logged. The url
     * parameter is accepted only when present and on the article page's scheme and host. Otherwise
     * a toast is shown and the field keeps its previous value.
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        boolean isMainThread = mainLooper == myLooper;
        Log.d(TAG, "isMainThread: " + isMainThread);
        HashMap<String, Object> params = scene.getParams();
        Log.d(TAG, "params: " + params);
        String url = (String) params.get("url");
        if (url == null || !isArticleHostUrl(url)) {
            TipToast.show("无效的URL");
        } else {
            this.url = url;
        }
    }

    /**
     * Compares scheme and host with the article page constant, ignoring letter case. A URL that
     * differs only in case passes, while a URL with no scheme or on another host fails. Path,
     * query and port are not compared.
     */
    private static boolean isArticleHostUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        Uri articleUri = Uri.parse(ARTICLE_PAGE_URL);
        return scheme != null && scheme.equalsIgnoreCase(articleUri.getScheme())
                && host != null && host.equalsIgnoreCase(articleUri.getHost());
    }

    /**
     * Starts this screen for the given article id. An id of -1 is handled the same way as no id.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }
}

/*
 * Base for a bottom dialog that shows four share items and a cancel button, and shares content
 * through ShareSDK. Tapping an item closes the dialog and hands the item's view id to the
 * subclass's onItemClicked. share takes a view id and share parameters, maps the id to a platform
 * with platformOf, attaches a listener that logs the outcome and reports a missing QQ client, then
 * starts the share. platformOf is static and package-visible, so sibling dialogs in this package
 * can reuse the same id-to-platform mapping.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.TipToast;

import java.util.HashMap;
import java.util.Objects;

/**
 * 基类：分享窗
 */

public abstract class ShareDialog extends BottomBaseDialog {

    private static final String TAG = ShareDialog.class.getName();

    /**
     * 构造函数
     *
     * @param context 环境
     */
    protected ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain llWeChat, llMoment, llQQ, llQZone and tvCancel, because each is
        // looked up and given a listener right after this call.
        setContentView(R.layout.dialog_share);

        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Dismissing first means the subclass's handler runs with the dialog already
                // closed.
                dismiss();
                onItemClicked(v.getId());
            }
        };

        findViewById(R.id.llWeChat).setOnClickListener(listener);
        findViewById(R.id.llMoment).setOnClickListener(listener);
        findViewById(R.id.llQQ).setOnClickListener(listener);
        findViewById(R.id.llQZone).setOnClickListener(listener);

        findViewById(R.id.tvCancel).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });
    }

    /**
     * 分享
     *
     * @param id         哪一个
     * @param shareParam 内容
     */
    @SuppressWarnings("WeakerAccess")
    protected void share(int id, Platform.ShareParams shareParam) {
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, null, throwable);
                // Only a missing-client error gets a toast; every other error is just logged.
                if (throwable instanceof QQClientNotExistException) {
                    // Posting to the main looper shows the toast on the UI thread whichever thread
                    // ShareSDK calls onError on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            TipToast.show("未安装QQ，无法分享");
                        }
                    });
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d(TAG, "onCancel(Platform, int) called");
            }
        };

        Platform platform = platformOf(id);

        // An id other than the four share items gives null here, so requireNonNull throws
        // NullPointerException before any share starts; passing R.id.tvCancel, for example, fails.
        Objects.requireNonNull(platform).setPlatformActionListener(listener);

        // The listener is attached before share so that the outcome of this share reaches it.
        platform.share(shareParam);
    }

    /**
     * The platform of the share item whose view id is id (llWeChat, llMoment, llQQ or llQZone), or
     * null for any other id. Every share dialog picks its platform here.
     */
    static Platform platformOf(int id) {
        Platform platform = null;
        // Each case looks its platform up through ShareSDK.getPlatform using that platform's NAME
        // constant.
        switch (id) {
            case R.id.llWeChat:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case R.id.llMoment:
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.llQQ:
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.llQZone:
                platform = ShareSDK.getPlatform(QZone.NAME);
                break;
        }
        return platform;
    }

    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked(int id);
}

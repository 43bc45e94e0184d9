/*
 * Bottom dialog with the same layout and four share items as ShareDialog: tapping one closes the
 * dialog and passes its view id to the subclass's onItemClicked, and cancel only closes it. share
 * turns that id into a platform through ShareDialog.platformOf and attaches a listener that logs
 * completion, errors and cancellation and toasts when the QQ client is missing. It then starts
 * sharing the given parameters.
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
import cn.sharesdk.tencent.qzone.QQClientNotExistException;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.TipToast;

import java.util.HashMap;
import java.util.Objects;

/**
 * 基类：分享窗
 */

public abstract class ShareLinkDialog extends BottomBaseDialog {

    private static final String TAG = ShareLinkDialog.class.getName();

    /**
     * 构造函数
     *
     * @param context 环境
     */
    protected ShareLinkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses dialog_share, so the same five view ids must be present.
        setContentView(R.layout.dialog_share);

        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                // The id passed on is the tapped item's id, which share can map to a platform.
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
                if (throwable instanceof QQClientNotExistException) {
                    // Posting to the main looper keeps the toast on the UI thread regardless of
                    // the callback's thread.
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

        Platform platform = ShareDialog.platformOf(id);

        // A non-share id makes platformOf return null and requireNonNull throw before anything is
        // shared.
        Objects.requireNonNull(platform).setPlatformActionListener(listener);

        // The listener must be set before this call to receive this share's result.
        platform.share(shareParam);
    }

    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked(int id);
}

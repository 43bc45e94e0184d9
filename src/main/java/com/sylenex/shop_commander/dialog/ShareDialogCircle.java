/*
 * Bottom share dialog like ShareDialog, with an extra download item whose visibility depends on
 * the show_type given at construction. Every item, download included, closes the dialog and passes
 * its view id to the subclass's onItemClicked, while cancel only closes it. share resolves the id
 * through ShareDialog.platformOf, attaches a listener that logs the result and toasts when the QQ
 * client is missing, and then starts the share.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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

public abstract class ShareDialogCircle extends BottomBaseDialog {

    private static final String TAG = ShareDialogCircle.class.getName();
    LinearLayout download;
    /**
     * A value of 0 shows the download item and 1 hides it; any other value leaves it as the layout
     * sets it.
     */
    int show_type;

    /**
     * 构造函数
     *
     * @param context 环境
     */
    protected ShareDialogCircle(Context context, int show_type) {
        super(context);
        this.show_type = show_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share_circle);

        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                onItemClicked(v.getId());
            }
        };

        findViewById(R.id.llWeChat).setOnClickListener(listener);
        findViewById(R.id.llMoment).setOnClickListener(listener);
        findViewById(R.id.llQQ).setOnClickListener(listener);
        findViewById(R.id.llQZone).setOnClickListener(listener);
        download = findViewById(R.id.download);
        // Download shares the item listener, so the subclass receives R.id.download in
        // onItemClicked and has to handle it itself; share cannot map that id to a platform.
        download.setOnClickListener(listener);

        findViewById(R.id.tvCancel).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });
        // Visibility is applied only in onCreate, which runs on the first show, so the show_type
        // set by the constructor is the one that counts.
        if (show_type == 0) {
            download.setVisibility(View.VISIBLE);
        } else if (show_type == 1) {
            download.setVisibility(View.GONE);

        }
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
                    // The post moves the toast onto the UI thread whatever thread the error
                    // callback arrives on.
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

        // requireNonNull throws for R.id.download or any other non-share id, since platformOf
        // returns null for them.
        Objects.requireNonNull(platform).setPlatformActionListener(listener);

        platform.share(shareParam);
    }

    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked(int id);
}

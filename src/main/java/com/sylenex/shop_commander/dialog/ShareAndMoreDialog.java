/*
 * Presents share targets and extra actions (favorite, feedback, line change, copy link), and
 * reports each tap by view ID through the abstract onItemClicked. The four share rows and cancel
 * dismiss the dialog, and copy link dismisses after reporting. Favorite, feedback and line change
 * leave the dialog open, so the subclass can update it, for example by toggling the star through
 * setisStar. Subclasses can then call share with a row ID and share parameters, which sends the
 * content through the ShareSDK platform that ShareDialog.platformOf maps the ID to.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.TipToast;

import java.util.HashMap;
import java.util.Objects;

public abstract class ShareAndMoreDialog extends BottomBaseDialog {

    private static final String TAG = ShareAndMoreDialog.class.getName();

    protected ShareAndMoreDialog(Context context, boolean isStar) {
        super(context);
        // The flag is only stored here and applied in onCreate, because the star image view does
        // not exist until the layout is set.
        this.isStar = isStar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_more);

        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                // The share rows dismiss first, so the subclass's onItemClicked runs while the
                // sheet is already closing.
                onItemClicked(v.getId());
            }
        };
        collection_image = findViewById(R.id.collection_image);
        // collection_image has to be looked up before this call, because setisStar dereferences
        // it.
        setisStar(isStar);
        findViewById(R.id.llWeChat).setOnClickListener(listener);
        findViewById(R.id.llMoment).setOnClickListener(listener);
        findViewById(R.id.llQQ).setOnClickListener(listener);
        findViewById(R.id.llQZone).setOnClickListener(listener);
        findViewById(R.id.collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClicked(v.getId());
            }
        });
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClicked(v.getId());
            }
        });
        findViewById(R.id.line_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClicked(v.getId());
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });
        findViewById(R.id.copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copy link is reported before dismissal, the reverse of the order the share rows
                // use.
                onItemClicked(v.getId());

                dismiss();
            }
        });
    }

    protected abstract void onItemClicked(int id);

    protected void share(int itemID, Platform.ShareParams sp) {
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, null, throwable);
                // Only a missing QQ client produces a toast, and other errors are only logged.
                // Posting to a Handler on the main Looper runs the toast on the UI thread,
                // whatever thread delivers onError.
                if (throwable instanceof QQClientNotExistException) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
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
        final Platform platform = ShareDialog.platformOf(itemID);
        // requireNonNull throws a NullPointerException when platformOf returns no platform for
        // itemID, before any listener is attached or any share is attempted.
        Objects.requireNonNull(platform).setPlatformActionListener(listener);
        platform.share(sp);
    }


    /**
     * Call only after onCreate, because collection_image is assigned there. The Boolean tag
     * mirrors the image so that code holding the view can read the current favorite state. For
     * example, setisStar(true) shows ic_star_orange3 and sets the tag to true.
     */
    public void setisStar(boolean isStar) {
        if (isStar) {
            collection_image.setImageResource(R.mipmap.ic_star_orange3);
            collection_image.setTag(true);
        } else {
            collection_image.setImageResource(R.mipmap.collection_image_no);
            collection_image.setTag(false);
        }
    }

    private ImageView collection_image;

    private boolean isStar;
}

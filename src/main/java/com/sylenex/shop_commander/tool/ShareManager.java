/*
 * Fetches each image URL through Glide on a background thread and turns each cached file into a
 * content URI. Then, on the main thread, it starts one multi-image send intent that carries all
 * the URIs and the text.
 */
package com.sylenex.shop_commander.tool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.sylenex.utils.TipToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares several images at once to WeChat ("wchat") or QQ ("qq"): the images are fetched into
 * Glide's cache, then handed to that app's share screen as CameraFileProvider URIs.
 */
public class ShareManager {
    private final Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    public void setShareImage(int flag, final List<String> imageUrls, final String text, final String type) {
        new Thread() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                try {
                    // Glide's get() blocks until the download ends, which is why the loop runs on
                    // its own thread; a single failed image ends the whole share after a toast.
                    for (String imageUrl : imageUrls) {
                        File file = Glide.with(context).asFile().load(imageUrl).submit().get();
                        uris.add(FileProvider.getUriForFile(context, "com.sylenex.shop_commander.fileprovider", file));
                    }
                } catch (Exception e) {
                    TipToast.show("图片获取失败：" + e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the type "qq" selects the first package; any other value selects
                        // the second. READ_URI_PERMISSION lets the receiving app open the
                        // FileProvider URIs, and NEW_TASK is needed because context need not be an
                        // activity.
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                                .setType("image/*")
                                .setPackage("qq".equals(type) ? "com.tencent.mobileqq" : "com.tencent.mm")
                                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                                .putExtra(Intent.EXTRA_TEXT, text)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // ActivityNotFoundException comes when no app matches the chosen package;
                        // a toast reports it instead of a crash.
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            TipToast.show("分享失败：" + e);
                        }
                    }
                });
            }
        }.start();
    }
}

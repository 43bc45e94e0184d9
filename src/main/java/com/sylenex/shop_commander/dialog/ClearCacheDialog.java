/*
 * Asks before emptying caches: Cancel only closes the dialog, while Confirm passes each cache
 * folder to FileTool.clearCacheDir on the main thread, closes the dialog and then tells the
 * subclass through onCacheCleared, so a screen can refresh the size it shows.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.tool.FileTool;

import java.io.File;

/**
 * 确认清除缓存. Confirming empties the internal cache, the external cache and the
 * Mob/&lt;package&gt; folder (the folders SettingsActivity measures), then calls onCacheCleared.
 */
public abstract class ClearCacheDialog extends BaseDialog {

    public ClearCacheDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_cache);

        findViewById(R.id.tvCancel).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                Context context = getContext();
                FileTool.clearCacheDir(context.getCacheDir());
                // getExternalCacheDir returns null when shared storage is not available, so that
                // folder is skipped rather than passed on; the Mob folder below is built from a
                // path and needs no such check.
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) FileTool.clearCacheDir(externalCacheDir);
                FileTool.clearCacheDir(new File(Environment.getExternalStorageDirectory(),
                        "Mob/" + context.getPackageName()));
                // Dismissing first means onCacheCleared runs with the dialog already closed.
                dismiss();
                onCacheCleared();
            }
        });
    }

    protected abstract void onCacheCleared();
}

/*
 * Prompts the user to download a newer app version, with an optional message and cancel/download
 * buttons. The dialog cannot be cancelled by back or outside touch. Callers configure it through
 * setMessage and setCanCancelDownload before showing it. Cancel dismisses the dialog and hands the
 * flag to the subclass, while download leaves the dialog open and calls onDownloadClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * 下载新版本弹窗
 */
public abstract class DownloadLatestVersionDialog extends BaseDialog {

    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvDownload;

    private String message;
    /**
     * Defaults to false. It is only passed through to onCancelClicked, and this class does not act
     * on it itself.
     */
    private boolean canCancelDownload;

    protected DownloadLatestVersionDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_latest_version);
        findViews();
        initViews();
        initViewListeners();
    }

    public void setCanCancelDownload(boolean canCancelDownload) {
        this.canCancelDownload = canCancelDownload;
    }

    /**
     * Returns this for chaining. It must be called before the dialog is first created, because
     * initViews reads the message only in onCreate.
     */
    public DownloadLatestVersionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    private void findViews() {
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvDownload = findViewById(R.id.tvDownload);
    }

    private void initViews() {
        // A null message keeps whatever text the layout defines.
        if (message != null) {
            tvMessage.setText(message);
        }
    }

    private void initViewListeners() {
        OnViewClickListener onViewClickListener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {

                // Any click that is not cancel is treated as download, and the dialog stays shown
                // so the subclass decides when to close it.
                if (v == tvCancel) {
                    dismiss();
                    onCancelClicked(canCancelDownload);
                } else {
                    onDownloadClicked();
                }
            }
        };

        tvCancel.setOnClickListener(onViewClickListener);
        tvDownload.setOnClickListener(onViewClickListener);
    }

    protected abstract void onCancelClicked(boolean canCancelDownload);

    protected abstract void onDownloadClicked();
}

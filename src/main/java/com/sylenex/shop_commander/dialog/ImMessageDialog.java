/*
 * Shows an incoming chat message as a banner at the top of the screen that closes itself after
 * three seconds, with a reply action handed to the subclass. show() positions the window and
 * starts the timer. The dismiss listener clears the shared static shown flag and cancels that
 * timer, so wasShown() tells callers whether any instance is on screen.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.databinding.DialogImMessageBinding;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.utils.ImageUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public abstract class ImMessageDialog extends BaseDialog {

    private final Context context;
    private final ImMessageData imMessageData;

    private Timer timer;

    /**
     * Static, so the flag is shared by every instance: it is set in show and cleared on dismiss.
     */
    private static boolean shown;

    private DialogImMessageBinding binding;

    protected ImMessageDialog(Context context, ImMessageData imMessageData) {
        super(context);

        this.context = context;
        this.imMessageData = imMessageData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogImMessageBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        initViews();
        initViewListeners();
    }

    @Override
    public void show() {
        super.show();

        // The window attributes are changed after super.show(), when the window exists, to pin the
        // dialog to the top edge.
        Window dialogWindow = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.TOP;
        dialogWindow.setAttributes(params);

        shown = true;
        // A new Timer is created on each show and dismisses the dialog 3000 ms later unless a
        // dismissal happens first.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3_000);
    }

    public static boolean wasShown() {
        return shown;
    }

    private void initViews() {
        // The message data must have a non-null sender. Its avatar falls back to ic_portrait, and
        // the time label is always "现在".
        ImMessageData.Sender sender = imMessageData.getSender();
        ImageUtils.loadInto(context, sender.getAvatar(), binding.civPortrait, R.mipmap.ic_portrait);
        binding.tvName.setText(sender.getNickname());
        binding.tvTime.setText("现在");
        binding.tvMessage.setText(ImMessageData.getMessageTypeText(imMessageData));
    }

    private void initViewListeners() {
        binding.tvReply.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                onReplyClicked();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shown = false;
                // Cancelling here stops the pending auto-dismiss when the user replies or the
                // dialog closes another way.
                timer.cancel();
            }
        });
    }

    protected abstract void onReplyClicked();
}

package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * Shows a non-cancelable bottom guide that tells the user where their messages are and closes
 * through a single acknowledge button that calls onIKnowClicked. onCreate finds the two views,
 * fills the tip text and attaches the handler.
 */
public abstract class MessageGuideDialog extends BottomBaseDialog {

    private TextView tvMessageTip;
    private FrameLayout flIKnow;

    protected MessageGuideDialog(Context context) {
        super(context);

        // Only flIKnow can close it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_guide);

        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        tvMessageTip = findViewById(R.id.tvMessageTip);
        flIKnow = findViewById(R.id.flIKnow);
    }

    private void initViews() {
        /* 您的<font color='#FF8800'>消息</font>都在这里哦~
        请注意查收！ */
        String messageTipText = "<font color='#FFFFFF'>" +
                "您的" +
                "</font>" +
                "<font color='#FF8800'>消息</font>" +
                "<font color='#FFFFFF'>" +
                "都在这里哦~" +
                "<br />请注意查收！" +
                "</font>";

        // Html.fromHtml turns the font tags into color spans, making the word 消息 orange (FF8800)
        // against white text, and the br tag into a line break.
        Spanned messageTipSpanned = Html.fromHtml(messageTipText);
        tvMessageTip.setText(messageTipSpanned);
    }

    private void initViewListeners() {
        flIKnow.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Dismisses before notifying the subclass.
                dismiss();
                onIKnowClicked();
            }
        });
    }

    protected abstract void onIKnowClicked();
}

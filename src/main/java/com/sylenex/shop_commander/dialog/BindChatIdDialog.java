/*
 * Two-button prompt whose message is supplied with each show(String) call. Cancel only closes it;
 * open closes it and then runs the subclass's onOpenClicked hook. The message is kept in a field
 * so that it reaches the view whether the view lookup in onCreate or the show call happens first.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class BindChatIdDialog extends BaseDialog {
    private String message;
    private TextView tvMessage;

    protected BindChatIdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_chat_id);
        findViews();
        initViews();
        initViewListeners();
    }

    public void show(String message) {
        this.message = message;
        // tvMessage is still null before the first show has created the dialog, and in that case
        // initViews applies the stored message during onCreate.
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        super.show();
    }

    private void findViews() {
        tvMessage = findViewById(R.id.tvMessage);
    }

    private void initViews() {
        tvMessage.setText(message);
    }

    private void initViewListeners() {
        OnViewClickListener confirmListener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // One listener serves both buttons: it always dismisses first, and it calls the
                // hook only for tvOpen.
                dismiss();
                if (view.getId() == R.id.tvOpen) {
                    onOpenClicked();
                }
            }
        };

        findViewById(R.id.tvCancel).setOnClickListener(confirmListener);
        findViewById(R.id.tvOpen).setOnClickListener(confirmListener);
    }

    protected abstract void onOpenClicked();
}

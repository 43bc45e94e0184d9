/*
 * Asks for feedback through good, bad and next-time buttons plus a close image. The dialog is not
 * cancellable, so one of these is the only way out. Each click forwards to an abstract hook, and
 * none of them dismiss the dialog, so the subclass must close it. The next-time button and the
 * close image both map to onCloseClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

public abstract class FeedBackDialog extends BaseDialog {

    private TextView send_good;
    private TextView send_bad;
    private TextView next_time;
    private ImageView feed_finsh;

    protected FeedBackDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedbacklayout);
        findViews();
        initViews();
    }

    private void findViews() {
        send_good = findViewById(R.id.send_good);
        send_bad = findViewById(R.id.send_bad);
        next_time = findViewById(R.id.next_time);
        feed_finsh = findViewById(R.id.feed_finsh);
        // Draws the close image at 70% opacity.
        feed_finsh.setAlpha(0.7f);

    }

    /**
     * Only attaches click listeners, so it must run after findViews has assigned the fields.
     */
    private void initViews() {
        send_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoodClicked();
            }
        });

        send_bad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBadClicked();
            }
        });

        next_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });

        feed_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });
    }

    protected abstract void onGoodClicked();

    protected abstract void onBadClicked();

    protected abstract void onCloseClicked();
}

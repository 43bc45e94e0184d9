/*
 * Shows an end-of-lesson prompt with a title supplied by the caller and three controls: close,
 * back and next. onCreate inflates the layout, then runs findViews, initViews and
 * initViewListeners in that order, because the later two need the views that findViews looks up.
 * Only the next control reaches the subclass, through onStudyNextClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class NextSectionDialog extends BaseDialog {

    private final String title;

    private FrameLayout flClose;
    private TextView tvTitle;
    private TextView tvBack, tvNext;

    protected NextSectionDialog(Context context, String title) {
        super(context);
        // Taps outside the dialog do not close it, so on screen the user has to pick one of the
        // three controls.
        this.setCanceledOnTouchOutside(false);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_next_section);
        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        flClose = findViewById(R.id.flClose);
        tvTitle = findViewById(R.id.tvTitle);
        tvBack = findViewById(R.id.tvBack);
        tvNext = findViewById(R.id.tvNext);
        tvBack.setText("返回课程表");
        tvNext.setText("学习下一课");
    }

    private void initViews() {
        tvTitle.setText(title);
    }

    private void initViewListeners() {
        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                // One listener serves all three views. It always dismisses, and only the next
                // view, matched by reference, triggers the hook.
                if (v == tvNext) onStudyNextClicked();
            }
        };
        flClose.setOnClickListener(listener);
        tvBack.setOnClickListener(listener);
        tvNext.setOnClickListener(listener);
    }

    protected abstract void onStudyNextClicked();
}

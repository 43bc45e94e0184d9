/*
 * Shows the pre-start view for a live: a title, a duration and a subscribe button. The setters
 * only replace text, and the button's label can be changed with updateSubscribeTextView. Taps on
 * the button go to the OnSubscribeClickListener.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * ViewGroup which mainly represents the layout of an end-user when the live has not started.
 *
 */
public class LiveNotStartedLayout extends LinearLayout {

    private TextView tvSubscribe;
    private TextView tvTitle;
    private TextView tvDuration;

    private OnSubscribeClickListener onSubscribeClickListener;

    public LiveNotStartedLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before findViews looks up its children. Otherwise
        // the fields would stay null.
        inflate(context, R.layout.live_not_started_layout, this);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        tvSubscribe = findViewById(R.id.tvSubscribe);
        tvTitle = findViewById(R.id.tvTitle);
        tvDuration = findViewById(R.id.tvDuration);
    }

    private void initViewListeners() {
        tvSubscribe.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // No null check is made, so setOnSubscribeClickListener must be called before the
                // button can be tapped.
                onSubscribeClickListener.onSubscribeClicked();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDuration(String duration) {
        tvDuration.setText(duration);
    }

    /**
     * Updates the text of the tvSubscribe
     *
     * @param text the text
     */
    public void updateSubscribeTextView(String text) {
        tvSubscribe.setText(text);
    }

    public void setOnSubscribeClickListener(OnSubscribeClickListener onSubscribeClickListener) {
        this.onSubscribeClickListener = onSubscribeClickListener;
    }

    public interface OnSubscribeClickListener {
        void onSubscribeClicked();
    }
}

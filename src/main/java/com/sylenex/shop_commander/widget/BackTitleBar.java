/*
 * Title bar that inflates a back button, a title and a share button, takes its title from the
 * BackTitleBar styleable attributes, and routes taps to optional listeners. With no back listener
 * set, a back tap finishes the activity reached from the view's context; a share tap does nothing
 * until a share listener is set. The click handlers read the listener fields on each tap, so a
 * listener can be set or replaced at any time after construction.
 */
package com.sylenex.shop_commander.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.ContextUtils;

import java.util.Objects;

public class BackTitleBar extends RelativeLayout {

    private FrameLayout flBack;
    private TextView tvTitle;
    private FrameLayout flShare;

    private OnBackClickListener onBackClickListener;
    private OnShareClickListener onShareClickListener;

    public BackTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        inflate(context, R.layout.back_title_bar ,this);
        findViews();
        initViews(context,attrs);
        initViewListeners();
    }

    private void findViews() {
        flBack = findViewById(R.id.flBack);
        tvTitle = findViewById(R.id.tvTitle);
        flShare = findViewById(R.id.flShare);
    }

    private void initViews(Context context,AttributeSet attrs) {
        // Index 1 of the styleable is read as the title; a missing attribute yields null, which
        // leaves the title blank.
        @SuppressLint("Recycle") TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BackTitleBar);
        tvTitle.setText(a.getString(1));
        a.getBoolean(0, false);
        a.recycle();
    }

    private void initViewListeners() {
        flBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (onBackClickListener == null) {
                    // requireNonNull throws here when the context does not lead to an activity, so
                    // the default back action needs a bar hosted in an activity.
                    Objects.requireNonNull(ContextUtils.getActivity(getContext())).finish();
                }else {
                    // A set listener replaces the default finish entirely; the activity is then
                    // left open unless the listener closes it.
                    onBackClickListener.onBackClicked();
                }
            }
        });
        flShare.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (onShareClickListener != null)
                    onShareClickListener.onShareClicked();
            }
        });
    }

    public void setText(String text) {
        // Overrides the title that was read from the attributes.
        tvTitle.setText(text);
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public interface OnBackClickListener {
        void onBackClicked();
    }

    public interface OnShareClickListener {
        void onShareClicked();
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }
}

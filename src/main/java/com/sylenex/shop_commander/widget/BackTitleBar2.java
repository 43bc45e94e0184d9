/*
 * Title bar like BackTitleBar, inflated from a different layout that also contains a status view
 * whose height is set to the system status bar height. It reads its title from the same
 * BackTitleBar styleable, finishes the host activity on a back tap unless a back listener is set,
 * and forwards share taps only when a share listener is set. getStatusBarHeight is static, so it
 * can be called without an instance, and looks the height up in the platform's dimension
 * resources.
 */
package com.sylenex.shop_commander.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.ContextUtils;

import java.util.Objects;

public class BackTitleBar2 extends RelativeLayout {

    private FrameLayout flBack;
    private TextView tvTitle;
    private FrameLayout flShare;

    private OnBackClickListener onBackClickListener;
    private OnShareClickListener onShareClickListener;
    View status;
    public BackTitleBar2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        inflate(context, R.layout.back_title_bar2 ,this);
        findViews();
        initViews(context,attrs);
        initViewListeners();
    }

    private void findViews() {
        flBack = findViewById(R.id.flBack);
        tvTitle = findViewById(R.id.tvTitle);
        flShare = findViewById(R.id.flShare);
        status = findViewById(R.id.status);
        // Sizing happens during construction, before any layout pass, so the status view already
        // has its height when first measured.
        int statusBarHeight = getStatusBarHeight(getContext());
        // Width stays WRAP_CONTENT and only the height is replaced; for example a
        // status_bar_height of 24dp on a 3x density screen gives 72 pixels.
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height=statusBarHeight;
        status.setLayoutParams(layoutParams);

    }

    private void initViews(Context context,AttributeSet attrs) {
        // The BackTitleBar styleable is reused, so this bar takes the same attributes; index 1 is
        // the title.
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
                    // requireNonNull throws if no activity is found from the context.
                    Objects.requireNonNull(ContextUtils.getActivity(getContext())).finish();
                }else {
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

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such platform dimension exists; the pixel size that
        // follows is rounded by the platform.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}

/*
 * Dialog with a close image and two buttons whose taps are handed to the subclass. The close image
 * dismisses it. circle_cancle calls onShareClicked and open_friend_circle calls onItemClicked;
 * neither dismisses, which leaves closing to the subclass.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

/**
 * 基类：分享窗
 */

public abstract class ShareIsVipDialog extends BaseDialog {


    private ImageView image_close;
    private TextView open_friend_circle, circle_cancle;

    Context mContext;

    /**
     * 构造函数
     *
     * @param context 环境
     */
    public ShareIsVipDialog(Context context) {
        super(context);
        this.mContext = context;
        // Set in the constructor, before onCreate, so touches outside the dialog are ignored from
        // its first show.
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_isvip_circle);
        findViews();
    }

    private void findViews() {

        image_close = findViewById(R.id.image_close);
        open_friend_circle = findViewById(R.id.open_friend_circle);
        circle_cancle = findViewById(R.id.circle_cancle);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        circle_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareClicked();
            }
        });
        open_friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked();
            }
        });

    }


    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked();

    protected abstract void onShareClicked();
}

/*
 * Has two buttons: Cancel just closes, and the other asks SharePersonCircleDialog.isWeixinAvilible
 * whether WeChat is installed, then either starts its launcher activity or shows a toast, and
 * closes the dialog in both cases. Touches outside do not close it, though the back key still
 * does.
 */
package com.sylenex.shop_commander.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * Shown after a comment was copied: offers to open WeChat so it can be pasted into Moments.
 */
public abstract class ShareCommentsCircleDialog extends BaseDialog {

    /**
     * @param type passed by the callers (always 1); the dialog does not read it
     */
    public ShareCommentsCircleDialog(Context context, int type) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comments_circle);

        findViewById(R.id.circle_cancle).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });
        findViewById(R.id.open_friend_circle).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                Context context = getContext();
                if (SharePersonCircleDialog.isWeixinAvilible(context)) {
                    // An explicit component with the MAIN action and LAUNCHER category opens
                    // WeChat's start screen; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });
    }

    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked(int id);
}

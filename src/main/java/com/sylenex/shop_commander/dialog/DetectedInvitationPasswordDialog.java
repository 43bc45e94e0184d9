/*
 * Shows a dialog with the inviter's avatar and phone number and a cancel/confirm pair, and leaves
 * the confirm action to subclasses. The InviterData comes in through the constructor. onCreate
 * inflates the layout, binds the views, fills them from that data, and then attaches one shared
 * click listener to both buttons. Either button dismisses the dialog, and only confirm goes on to
 * call onConfirmClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.InviterData;
import com.sylenex.utils.ImageUtils;

/**
 * “检测到邀请口令”弹窗
 */
public abstract class DetectedInvitationPasswordDialog extends BaseDialog {

    private ImageView civAvatar;
    private TextView tvWho;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Fixed at construction and read in initViews when the dialog is first created, so it must be
     * non-null by then.
     */
    private final InviterData inviterData;

    protected DetectedInvitationPasswordDialog(Context context, InviterData inviterData) {
        super(context);
        this.inviterData = inviterData;
        // Only outside touches are disabled here, so the dialog closes through its buttons or
        // whatever cancel behaviour BaseDialog keeps.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detected_invitation_password);
        // findViews must come first, because initViews and initViewListeners dereference the view
        // fields it assigns.
        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        civAvatar = findViewById(R.id.civAvatar);
        tvWho = findViewById(R.id.tvWho);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initViews() {
        //头像
        ImageUtils.loadInto(getContext(), inviterData.getAvatar(), civAvatar, R.mipmap.ic_portrait);
        //文字
        tvWho.setText(String.format("%s\n邀请你加入奋斗龟", inviterData.getPhone()));
    }

    private void initViewListeners() {
        OnViewClickListener onViewClickListener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Dismissal happens before the branch for both buttons, so onConfirmClicked runs
                // with the dialog already closed.
                dismiss();
                if (v == tvConfirm) {
                    onConfirmClicked();
                }
            }
        };

        tvCancel.setOnClickListener(onViewClickListener);
        tvConfirm.setOnClickListener(onViewClickListener);
    }

    /**
     * Called only for the confirm button, after the dialog has been dismissed.
     */
    protected abstract void onConfirmClicked();

}

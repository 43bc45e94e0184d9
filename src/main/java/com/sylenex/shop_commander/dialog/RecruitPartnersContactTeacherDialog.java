/*
 * Shows a background image with a close button. Tapping the image dismisses the dialog and opens
 * MembershipUpgradeActivity, while close only dismisses. The class is abstract even though its
 * constructor is public, so callers create it through a subclass that implements onViewClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class RecruitPartnersContactTeacherDialog extends BaseDialog {

    private ImageView ivClose, ivBackground;

    public RecruitPartnersContactTeacherDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recruit_partners_contact_teacher);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        ivClose = findViewById(R.id.ivClose);
        ivBackground = findViewById(R.id.ivBackground);
    }

    private void initViewListeners() {
        ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });
        ivBackground.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                // getContext() is read after dismiss(), and a Dialog keeps its context after
                // dismissal, so the activity can still start from it.
                MembershipUpgradeActivity.start(getContext());
            }
        });
    }

    protected abstract void onViewClicked();
}

/*
 * Shows a message from a teacher, with the title, portrait, name and body taken from a PopupData,
 * plus a close control and a view-now button. onCreate inflates the layout and then finds the
 * views, fills them and wires the listeners, in that order. Close only dismisses. View-now
 * dismisses and then calls onViewImmediatelyClicked so the subclass can act on the message.
 */
package com.sylenex.shop_commander.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.PopupData;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PopupMessageDialog extends BaseDialog {

    private final Activity activity;
    private final PopupData popupData;

    private FrameLayout flClose;
    private CircleImageView civPortrait;
    private TextView tvTitle, tvName, tvMessage, tvViewImmediately;

    protected PopupMessageDialog(Activity activity, PopupData popupData) {
        // The Activity is passed to BaseDialog as its context and is also kept for the image
        // loader in initViews.
        super(activity);
        this.activity = activity;
        this.popupData = popupData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup_message);
        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        flClose = findViewById(R.id.flClose);
        civPortrait = findViewById(R.id.civPortrait);
        tvTitle = findViewById(R.id.tvTitle);
        tvName = findViewById(R.id.tvName);
        tvMessage = findViewById(R.id.tvMessage);
        tvViewImmediately = findViewById(R.id.tvViewImmediately);
    }

    private void initViews() {
        final String title = popupData.getTitle();
        tvTitle.setText(title);
        // getTeacher() and getMessage() are dereferenced without checks, so popupData must carry
        // both or onCreate throws a NullPointerException.
        final PopupData.Teacher teacher = popupData.getTeacher();
        final String avatar = teacher.getAvatar();
        // The avatar string and the ic_portrait resource go to the loader together, the resource
        // as its placeholder argument.
        ImageUtils.loadInto(activity, avatar, civPortrait, R.mipmap.ic_portrait);
        final String name = teacher.getName();
        tvName.setText(name);
        final String body = popupData.getMessage().getBody();
        tvMessage.setText(body);
    }

    private void initViewListeners() {
        flClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });
        tvViewImmediately.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                onViewImmediatelyClicked();
            }
        });
    }

    protected abstract void onViewImmediatelyClicked();
}

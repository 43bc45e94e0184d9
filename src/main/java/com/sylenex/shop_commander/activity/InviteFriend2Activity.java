/*
 * Shows invitation posters in a pager filled from the view model's invites reply. The message text
 * below follows the selected poster. Tapping the message copies it. Both share triggers copy the
 * message and open a share dialog, which renders the current poster's view to a JPEG in the
 * external cache and passes its path as an image share.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.InvitationFragmentPagerAdapter;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.InvitesData;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.ScaleAlphaPageTransformer;
import com.sylenex.shop_commander.tool.FileTool;
import com.sylenex.utils.PixelUtils;
import com.sylenex.utils.TipToast;
import com.sylenex.utils.ViewUtils;

import java.io.File;
import java.util.List;

public class InviteFriend2Activity extends HandleBackActivity {
    private BackTitleBar titleBar;
    private ViewPager vpInvitation;
    private TextView tvInvitationMessage;
    private TextView tvInviteImmediately;

    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Holds the list from the latest reply and stays null until the first reply arrives; share
     * checks this.
     */
    private List<InvitesData.Invite> invites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend_2);
        findViews();
        initViews();
        initViewListeners();
        addOnPageChangeListener();
        observeReplyData();
        // After a recreation no request is sent, so the pager is filled only if the observed data
        // already holds a value.
        if (savedInstanceState == null) getHttpServiceViewModel().getInvites();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener added in onCreate from the pager.
        removeOnPageChangeListener();
    }

    private void findViews() {
        titleBar = findViewById(R.id.titleBar);
        vpInvitation = findViewById(R.id.vpInvitation);
        tvInvitationMessage = findViewById(R.id.tvInvitationMessage);
        tvInviteImmediately = findViewById(R.id.tvInviteImmediately);

        titleBar.findViewById(R.id.share_image).setVisibility(View.VISIBLE);
        titleBar.findViewById(R.id.rule).setVisibility(View.GONE);
    }

    private void initViews() {
        // Adds an 18 dp gap between posters.
        vpInvitation.setPageMargin(PixelUtils.dpToPx(this, 18));
        vpInvitation.setPageTransformer(true, new ScaleAlphaPageTransformer(0.93f, 0.5f));
    }

    private void initViewListeners() {
        titleBar.setOnShareClickListener(new BackTitleBar.OnShareClickListener() {
            @Override
            public void onShareClicked() {
                share();
            }
        });
        tvInvitationMessage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                copyCopywriting();
            }
        });
        tvInviteImmediately.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                share();
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().invitesReplyData.observe(this, new Observer<InvitesData>() {
            @Override
            public void onChanged(InvitesData invitesData) {
                // Each reply rebuilds the adapter; the message shown is the first invite's,
                // matching the page the new adapter starts on.
                invites = invitesData.getList();

                vpInvitation.setAdapter(new InvitationFragmentPagerAdapter(getSupportFragmentManager(), invites));
                InvitesData.Invite invite = invites.get(0);
                tvInvitationMessage.setText(invite.getMessage());
            }
        });
    }

    private void addOnPageChangeListener() {
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Indexes the latest list, so the text always matches the poster being shown.
                InvitesData.Invite invite = invites.get(position);
                tvInvitationMessage.setText(invite.getMessage());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vpInvitation.addOnPageChangeListener(onPageChangeListener);
    }

    private void removeOnPageChangeListener() {
        vpInvitation.removeOnPageChangeListener(onPageChangeListener);
    }

    private void share() {
        // The message goes to the clipboard before the dialog opens, so it is available whichever
        // target is picked.
        copyCopywriting();
        new ShareDialog(this) {
            @Override
            protected void onItemClicked(int position) {
                // Does nothing until the invites reply has arrived.
                if (invites == null) return;
                Platform.ShareParams sharePrams = new Platform.ShareParams();

                // A fixed name, so each share overwrites the previous image.
                File file = new File(getExternalCacheDir(), "share_image.jpg");
                // Uses the view of the current item's page as the image to share.
                Fragment page = (Fragment) vpInvitation.getAdapter().instantiateItem(vpInvitation, vpInvitation.getCurrentItem());
                View child = page.getView();
                Bitmap bitmap = ViewUtils.getDrawingCache(child);
                FileTool.writeBitmapToFile(bitmap, file);

                sharePrams.setImagePath(file.getAbsolutePath());
                sharePrams.setShareType(Platform.SHARE_IMAGE);

                // Passes the tapped dialog item's position and the image params to the dialog's
                // share method.
                share(position, sharePrams);
            }
        }.show();
    }

    private void copyCopywriting() {
        // Copies whatever text is displayed, which is the selected poster's message.
        ClipboardUtils.copyText(this, tvInvitationMessage.getText());
        TipToast.show("已复制邀请文案");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriend2Activity.class);
        context.startActivity(intent);
    }
}

/*
 * Shows a swipeable pager of invite pages loaded through the shared HttpServiceViewModel, and
 * shares the page on screen as an image. The LiveData reply installs a new adapter each time it
 * changes, and the page transformer reads that adapter to set the margins of the settled page and
 * its two neighbours. Both share entry points open a ShareDialog. When a platform is picked, the
 * current page's view is drawn into a bitmap, written to the external cache and handed on as an
 * image share.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.InviteFriendFragmentPagerAdapter;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.fragment.InviteFriendFragment;
import com.sylenex.shop_commander.reply.InvitesData;
import com.sylenex.shop_commander.tool.FileTool;
import com.sylenex.shop_commander.tool.PixelTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.ShareBackTitleBar;

import java.io.File;
import java.util.List;

public class InviteFriendActivity extends BaseActivity {
    private static final String TAG = InviteFriendActivity.class.getCanonicalName();

    private ShareBackTitleBar sbtb;
    private ViewPager vpFriend;
    private HttpServiceViewModel httpServiceViewModel;
    private List<InvitesData.Invite> invites;

    /**
     * Views and listeners are set up before the reply is observed, so the observer can always
     * assume vpFriend exists.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        findViews();
        initViews();
        initViewListeners();

        httpServiceViewModel = getHttpServiceViewModel();
        // The invites are observed on every creation and fetched on a fresh start or when no reply
        // is held yet. Each reply replaces the list and installs a new adapter.
        httpServiceViewModel.invitesReplyData.observe(this, new Observer<InvitesData>() {
            @Override
            public void onChanged(@Nullable InvitesData invitesData) {
                invites = invitesData.getList();
                vpFriend.setAdapter(new InviteFriendFragmentPagerAdapter(getSupportFragmentManager(), invites));
            }
        });
        // Fetching only when no reply is held stops a recreated activity, for example after
        // rotation, from requesting the list again while the view model still holds it.
        if (savedInstanceState == null || httpServiceViewModel.invitesReplyData.getValue() == null) {
            httpServiceViewModel.getInvites();
        }
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }

    private void findViews() {
        sbtb = findViewById(R.id.sbtb);
        vpFriend = findViewById(R.id.vpFriend);
    }

    private void initViews() {
        // Keeps up to three pages on each side attached, so the neighbours reached through the
        // adapter in the transformer usually have their views built.
        vpFriend.setOffscreenPageLimit(3);
        vpFriend.setPageMargin((int) PixelTool.dpToPx(this, 12));
        vpFriend.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Only the exact settled position is handled, so margins change once a swipe ends,
                // not on every scroll frame. For example, with currentItem 2, pages 1 and 3 get
                // 30dp as their first margin argument and 0 as their second, and page 2 gets 0 and
                // 36dp. A null neighbour at either end is skipped.
                if (position == 0) {
                    page.setTranslationY(0);

                    int currentItem = vpFriend.getCurrentItem();
                    InviteFriendFragmentPagerAdapter adapter = (InviteFriendFragmentPagerAdapter) vpFriend.getAdapter();
                    InviteFriendFragment previousFragment = adapter.getItem(currentItem - 1);
                    if (previousFragment != null)
                        previousFragment.setTopBottomMargin((int) PixelTool.dpToPx(page.getContext(), 30), 0);
                    InviteFriendFragment nextFragment = adapter.getItem(currentItem + 1);
                    if (nextFragment != null)
                        nextFragment.setTopBottomMargin((int) PixelTool.dpToPx(page.getContext(), 30), 0);
                    adapter.getItem(currentItem).setTopBottomMargin(0, (int) PixelTool.dpToPx(page.getContext(), 36));
                }
            }
        });
    }

    private void initViewListeners() {
        sbtb.setOnShareClickListener(new ShareBackTitleBar.OnShareClickListener() {
            @Override
            public void onShareClicked() {
                // The title-bar share button and the invite button both lead to the same dialog.
                share();
            }
        });
        findViewById(R.id.tvInviteImmediately).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    private void share() {
        ShareDialog shareDialog = new ShareDialog(InviteFriendActivity.this) {
            @Override
            protected void onItemClicked(int item) {
                // 可能启动时invites为空，所以这里要判null
                if (invites != null) {
                    int currentItem = vpFriend.getCurrentItem();
                    View currentItemView = ((InviteFriendFragmentPagerAdapter) vpFriend.getAdapter()).getItem(currentItem).getView();
                    // The bitmap matches the page view's current size in pixels, so the page must
                    // already be laid out when this runs.
                    Bitmap bitmap = Bitmap.createBitmap(currentItemView.getWidth(), currentItemView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // White is painted before the view is drawn, so any transparent parts of the
                    // page come out white in the image.
                    canvas.drawColor(0xFFFFFFFF);
                    currentItemView.draw(canvas);

                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    // The same cache file name is used on every share, so each share overwrites
                    // the previous image.
                    File shareFile = new File(getExternalCacheDir(), "share_image.jpg");
                    FileTool.writeBitmapToFile(bitmap, shareFile);
                    shareParams.setImagePath(shareFile.getAbsolutePath());
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    // Passes the tapped dialog item and the image params to the dialog's own share
                    // method.
                    share(item, shareParams);
                }
            }
        };
        shareDialog.show();
    }
}

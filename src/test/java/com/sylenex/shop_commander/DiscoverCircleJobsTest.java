/*
 * Robolectric tests that drive the app from its launch guide through login into the discover tab
 * or the circle tab. They tap, drag and select real views, then check what adapters, dialogs,
 * toasts, the clipboard, started intents and saved files show. Each test goes through open()
 * first, which logs in a different phone number, so each test sees that account's own served
 * content. The helpers share no fields; they only reach the Robolectric shadows of the activity
 * and application. started() empties the pending-intent queues, so tests call it once before an
 * action to drop older intents.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sylenex.shop_commander.activity.DiscoverActivity;
import com.sylenex.shop_commander.activity.ImagePreviewActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.StartVideoActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.dialog.PermissionsDialog;
import com.sylenex.shop_commander.dialog.ShareCommentsCircleDialog;
import com.sylenex.shop_commander.dialog.SharePersonCircleDialog;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The discover grid and its video player, the circle's posts and
 * what a post offers (copy, share, save, image preview, video).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoverCircleJobsTest {

    @Test
    public void discoverTabShowsTheGridAndPlaysLikesStarsAndOpensTheCourse() throws Exception {
        // R.id.rbDiscover is tapped after login, so the discover tab's fragment has already loaded
        // when the grid is read.
        Activity main = open("13817170001", R.id.rbDiscover);
        View tab = DiscoverFragment.getInstance().getView();
        GridView grid = tab.findViewById(R.id.gvDiscover);
        TextView badge = tab.findViewById(R.id.tvMessageCount);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("5", badge.getText().toString());
        assertTrue(badge.isShown());

        grid.getChildAt(0).performClick();
        // The test takes Phone.next's result as the player screen that the first cell opened, so
        // page 0 of its pager is the tapped video.
        Activity player = Phone.next(main);
        View page = page(player, 0);
        assertEquals("三分钟看懂选品", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        TextView likes = page.findViewById(R.id.tvLikeCount), stars = page.findViewById(R.id.tvStarCount);
        // The starting counts are read first, so the later checks compare against them rather than
        // against fixed numbers.
        int liked = Integer.parseInt(likes.getText().toString()), starred = Integer.parseInt(stars.getText().toString());
        page.findViewById(R.id.ivLike).performClick();
        page.findViewById(R.id.ivStar).performClick();
        // A 300 ms idle lets the work queued by both taps run before the counts are read.
        Phone.idle(300);
        assertEquals(liked + 1 + "", likes.getText().toString());
        assertEquals(starred + 1 + "", stars.getText().toString());
        // The like icon's tag holds its toggle state: true after one tap, false after a second
        // tap, which also takes the count back to its start.
        assertEquals(true, page.findViewById(R.id.ivLike).getTag());
        page.findViewById(R.id.ivLike).performClick();
        Phone.idle(300);
        assertEquals(liked + "", likes.getText().toString());
        assertEquals(false, page.findViewById(R.id.ivLike).getTag());

        // The hot-course link must open VideoPlaying2Activity without raising any toast on the
        // way.
        page.findViewById(R.id.llHotCourse).performClick();
        Activity course = Phone.next(player);
        assertTrue(course instanceof VideoPlaying2Activity);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discoverPagesUntilAnEmptyPageRefreshStartsOverAndThePlayerLoadsOnAtTheEnd() throws Exception {
        Activity main = open("13817170002", R.id.rbDiscover);
        DiscoverFragment tab = DiscoverFragment.getInstance();
        GridView grid = tab.getView().findViewById(R.id.gvDiscover);
        View refresh = tab.getView().findViewById(R.id.srlDiscover);
        // The view model's LiveData keeps the last discover reply, whose getPage() shows which
        // page was last asked for.
        LiveData<? extends com.sylenex.shop_commander.view_model.ReplyDataWrapper<?, ?>> pages = tab.getHttpServiceViewModel().discoversReplyDataWrapper;
        // page 2 holds the fifth, page 3 is empty: no more pages are asked for after it
        int[] counts = {5, 5, 5}, pageNumbers = {2, 3, 3};
        // Each round scrolls to the last cell and drags up by 500 px to load more. Round one gives
        // 5 items and page 2. Round two asks for page 3, which is empty, so the count stays 5.
        // Round three still reports page 3, because no further page is asked for.
        for (int i = 0; i < counts.length; i++) {
            grid.setSelection(grid.getCount() - 1);
            Phone.idle(100);
            pull(refresh, -500);
            Phone.idle(500);
            assertEquals(counts[i], grid.getAdapter().getCount());
            assertEquals(pageNumbers[i], pages.getValue().getPage());
        }
        // From the top, a downward drag refreshes: the grid drops back to the first page's 4 items
        // and page 1.
        grid.setSelection(0);
        Phone.idle(100);
        pull(refresh, 500);
        Phone.idle(500);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(1, pages.getValue().getPage());

        // DiscoverActivity, opened from home over the tab, pages its own list in the player
        main.findViewById(R.id.rbFirst).performClick();
        Phone.idle(300);
        // tvQuestionAnswerViewMore on the home tab opens DiscoverActivity, whose grid is separate
        // from the tab's.
        main.findViewById(R.id.tvQuestionAnswerViewMore).performClick();
        Activity discover = Phone.next(main);
        assertTrue(discover instanceof DiscoverActivity);
        GridView own = discover.findViewById(R.id.gvDiscover);
        // Tapping index 3 opens the player at item 3, so the pager position matches the grid
        // position.
        own.getChildAt(3).performClick();
        Activity player = Phone.next(discover);
        ViewPager2 pager = player.findViewById(R.id.vp2DiscoverVideo);
        assertEquals(3, pager.getCurrentItem());
        // An upward drag on the player's root loads the next page into DiscoverActivity's grid (4
        // to 5). That is what lets the pager move to index 4 and show the new title.
        pull(player.findViewById(R.id.rlDiscoverVideo), -500);
        Phone.idle(500);
        assertEquals(5, own.getAdapter().getCount());
        pager.setCurrentItem(4);
        Phone.idle(300);
        assertEquals("直通车出价", ((TextView) page(player, 4).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void circleShowsBothCategoriesCopiesSavesAndOpensImagesAndVideo() throws Exception {
        // R.id.rbHairbacds opens the circle tab, whose first tab lists three posts for this
        // account.
        Activity main = open("13800000002", R.id.rbHairbacds);
        TabLayout tabs = main.findViewById(R.id.tab_circle);
        assertEquals("今日素材", tabs.getTabAt(0).getText());
        assertEquals("导师分享", tabs.getTabAt(1).getText());
        RecyclerView today = main.findViewById(R.id.rvStudy);
        assertEquals(3, today.getAdapter().getItemCount());

        // Selecting the second tab loads its own list; the 500 ms idle lets that list's reply
        // arrive.
        tabs.getTabAt(1).select();
        Phone.idle(500);
        RecyclerView person = main.findViewById(R.id.person_rvStudy);
        assertEquals(2, person.getAdapter().getItemCount());
        // Copy on the second post puts its text on the clipboard and also shows
        // ShareCommentsCircleDialog. The dialog is dismissed so it no longer shows.
        row(person, 1).findViewById(R.id.copy_comments).performClick();
        assertEquals("标题要包含核心关键词", clipboard(main));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareCommentsCircleDialog);
        ShadowDialog.getLatestDialog().dismiss();

        tabs.getTabAt(0).select();
        Phone.idle(300);
        // Storage is granted before saving, and the returned camera folder is where the saved file
        // is counted.
        File camera = grantStorage(main);
        View post = row(today, 1);
        // The download target in the share dialog saves the post's image. The 2000 ms idle covers
        // the save before the toast and the single file are checked.
        share(post, R.id.download);
        Phone.idle(2000);
        assertEquals("图片已经保存相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, camera.list().length);

        // The preview screen gets the post's image URLs in "imageList"; the video post starts
        // StartVideoActivity with its URL in "videourl".
        post.findViewById(R.id.only_item_image).performClick();
        Activity preview = Phone.next(main);
        assertTrue(preview instanceof ImagePreviewActivity);
        assertTrue(preview.getIntent().getStringArrayListExtra("imageList").get(0).endsWith("/img/post_802_1.png"));
        row(today, 0).findViewById(R.id.circle_item_video).performClick();
        Activity video = Phone.next(main);
        assertTrue(video instanceof StartVideoActivity);
        assertTrue(video.getIntent().getStringExtra("videourl").endsWith("/media/post_803.mp4"));
    }

    @Test
    public void circleListsAreOnePageAndARefreshShowsTheCountedShare() throws Exception {
        Activity main = open("13800000004", R.id.rbHairbacds);
        grantStorage(main);
        HttpServiceViewModel viewModel = ((MainActivity) main).getHttpServiceViewModel();
        TabLayout tabs = main.findViewById(R.id.tab_circle);
        int[] lists = {R.id.rvStudy, R.id.person_rvStudy}, layouts = {R.id.srlStudy, R.id.person_srlStudy};
        // The two reply LiveData fields line up by index with lists and layouts: index 0 is the
        // first tab, index 1 the second.
        Object[] replies = {viewModel.getListByCidList, viewModel.getListByCidListPerson};
        for (int i = 0; i < lists.length; i++) {
            tabs.getTabAt(i).select();
            Phone.idle(300);
            RecyclerView list = main.findViewById(lists[i]);
            View layout = main.findViewById(layouts[i]);
            LiveData<?> reply = (LiveData<?>) replies[i];
            // The reply object is kept. An upward drag must not post a new one, and assertSame
            // proves the list asked for no second page.
            Object shown = reply.getValue();
            pull(layout, -500);
            Phone.idle(300);
            assertSame(shown, reply.getValue());

            // The share count is read before sharing. A downward drag afterwards posts a new reply
            // (assertNotSame), and its first row shows the count plus one.
            int shares = Integer.parseInt(((TextView) row(list, 0).findViewById(R.id.sharenumber)).getText().toString());
            row(list, 0).findViewById(R.id.share_circle_item).performClick();
            Phone.idle(300);
            ShadowDialog.getLatestDialog().dismiss();
            pull(layout, 500);
            Phone.idle(500);
            assertNotSame(shown, reply.getValue());
            assertEquals(shares + 1 + "", ((TextView) row(list, 0).findViewById(R.id.sharenumber)).getText().toString());
        }
    }

    @Test
    public void shareAndSaveFollowTheCircleRightTheStoragePermissionAndTheInstalledApps() throws Exception {
        Activity main = open("13817170003", R.id.rbHairbacds);
        RecyclerView today = main.findViewById(R.id.rvStudy);
        // Row 2 is the post with several images; later checks count two of them.
        View several = row(today, 2);

        // without the circle right the member is offered the upgrade first
        started(main);
        // The call just above empties the intent queues, so the first intent started after
        // open_friend_circle is the one checked: MembershipUpgradeActivity.
        several.findViewById(R.id.share_circle_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open_friend_circle).performClick();
        assertEquals(MembershipUpgradeActivity.class.getName(), started(main).get(0).getComponent().getClassName());
        // without storage: asked once, then sent to the settings dialog
        share(several, 0);
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions.length > 0);
        share(several, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // With storage granted but neither package installed, the llWeChat target only shows the
        // not-installed toast.
        File camera = grantStorage(main);
        share(several, R.id.llWeChat);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Registering a PackageInfo for each package name makes the shadow package manager report
        // both as installed.
        for (String app : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(main.getPackageManager()).installPackage(installed);
        }
        // several images: WeChat and QQ get them all at once, Moments and QZone find them saved
        String[] apps = {"com.tencent.mm", "com.tencent.mobileqq"};
        int[] targets = {R.id.llWeChat, R.id.llQQ};
        // Each round empties the queues, shares, and idles 2000 ms while the images are prepared.
        // The first intent is then ACTION_SEND_MULTIPLE aimed at that package with both image
        // Uris, and the post text is on the clipboard.
        for (int i = 0; i < targets.length; i++) {
            started(main);
            share(several, targets[i]);
            Phone.idle(2000);
            Intent sent = started(main).get(0);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            ArrayList<Uri> images = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals(2, images.size());
            assertEquals("今日主推：夏季新款T恤，文案可直接复制", clipboard(main));
        }
        targets = new int[]{R.id.llMoment, R.id.llQZone};
        // The llMoment and llQZone targets save the two images and show SharePersonCircleDialog
        // instead. The folder therefore holds 2 files after the first round and 4 after the
        // second, which is 2 * (i + 1).
        for (int i = 0; i < targets.length; i++) {
            share(several, targets[i]);
            Phone.idle(2000);
            assertTrue(ShadowDialog.getLatestDialog() instanceof SharePersonCircleDialog);
            assertEquals(2 * (i + 1), camera.list().length);
        }

        // one image goes to the platform itself, the text waits on the clipboard
        started(main);
        // A single-image post sent to the llWeChat target starts no screen; it only copies the
        // text and shows a toast.
        share(row(today, 1), R.id.llWeChat);
        assertEquals("文案已复制，分享后长按可粘贴", ShadowToast.getTextOfLatestToast());
        assertEquals("限时活动素材：满199减30", clipboard(main));
        assertTrue(started(main).isEmpty());

        // a video is downloaded first and offered to WeChat once the download completes
        share(row(today, 0), R.id.llWeChat);
        // The shadow DownloadManager keeps enqueued requests by id. The loop probes ids 0, 1 and 2
        // and stops at the first one found, which leaves id set to that request. The test needs
        // the video request among those three ids.
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request download = null;
        long id = -1;
        while (download == null && ++id < 3) {
            download = shadowOf(downloads).getRequest(id);
        }
        assertTrue(shadowOf(download).getUri().toString().endsWith("/media/post_803.mp4"));
        shadowOf(download).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Phone.idle(200);
        Intent chooser = started(main).get(0);
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", offered.getComponent().getPackageName());
        assertEquals("video/*", offered.getType());
        assertEquals(downloads.getUriForDownloadedFile(id), offered.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * From the start: the guide, the login screen's agreement, a login of phone, then tab.
     */
    private static Activity open(String phone, int tab) throws Exception {
        // Glide is static: one of an earlier test would keep that test's cache folder
        Glide.tearDown();
        // The steps run in a fixed order: guide, its third page, the start button, then the
        // agreement box on the next screen, then login. A second Phone.start is made, and the
        // screen after it is taken as the main screen.
        Activity guide = Phone.start();
        ((ViewPager) guide.findViewById(R.id.vpLaunchPage)).setCurrentItem(2);
        Phone.idle(100);
        guide.findViewById(R.id.tvStartImmediately).performClick();
        Phone.next(guide).findViewById(R.id.cbAgree).performClick();
        Phone.logIn(phone);
        Activity main = Phone.next(Phone.start());
        main.findViewById(tab).performClick();
        // A 1000 ms idle lets the chosen tab load its content before the caller reads it.
        Phone.idle(1000);
        return main;
    }

    /** A finger drags down the middle of view by dy pixels (up when negative) and lets go. */
    private static void pull(View view, float dy) {
        // Four events 20 ms apart: down at the centre, a move half-way, a move to the full offset,
        // and up there. For example, dy = -500 gives y offsets 0, -250, -500 and -500. Each event
        // is recycled after dispatch.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] steps = {0, dy / 2, dy, dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 20L, actions[i], x, y + steps[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, hence the scroll and
     * idle first.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Phone.idle(200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * ViewPager2's first child is its inner RecyclerView, so its layout manager finds the page
     * view. The result is null when that page is not laid out.
     */
    private static View page(Activity player, int position) {
        ViewPager2 pager = player.findViewById(R.id.vp2DiscoverVideo);
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Taps the post's share button, goes on past the member offer when it shows, and taps target
     * in the share dialog (none when 0).
     */
    private static void share(View post, int target) {
        post.findViewById(R.id.share_circle_item).performClick();
        Phone.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog that has circle_cancle is taken as the member offer; tapping that
        // button goes on to the share dialog.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.circle_cancle) != null) {
            dialog.findViewById(R.id.circle_cancle).performClick();
            Phone.idle(300);
        }
        if (target != 0) {
            ShadowDialog.getLatestDialog().findViewById(target).performClick();
            Phone.idle(300);
        }
    }

    /** The user grants storage; the phone's camera folder is where saved images go. */
    private static File grantStorage(Activity activity) {
        // Both storage permissions are granted on the application shadow. mkdirs makes sure the
        // folder exists, so a later list() has a directory to read.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        return camera;
    }

    /** The screens asked for since the last call, first asked first. */
    private static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // The condition checks the activity's queue first, then the application's, until both are
        // empty. Intents for MainActivity are dropped. An intent with no component compares
        // against null and is kept, which is how the chooser of the video share gets through.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null
                || (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            if (!MainActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                intents.add(next);
            }
        }
        return intents;
    }

    private static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read, and it is turned to a String.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}

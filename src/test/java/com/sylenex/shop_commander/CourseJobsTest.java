package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylenex.shop_commander.activity.AllCourses2Activity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 11-16 from the start: all courses, free courses, the course player with its trial and
 * permission gating and comment paging, writing a comment, articles, study and stars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CourseJobsTest {

    @After
    public void closeScreens() {
        Phone.close();
    }

    @Test
    public void allCoursesShowATabPerCategoryTheirChaptersAndOpenASection() throws Exception {
        Activity all = tapAndFollow(home("13800001101"), "全部课程");
        assertTrue(all instanceof AllCourses2Activity);
        TabLayout tabs = all.findViewById(R.id.tlCategory);
        assertEquals(5, tabs.getTabCount());
        assertEquals("推广引流实战", tabs.getTabAt(2).getText().toString());
        ViewPager pager = all.findViewById(R.id.vp2Course);
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertNotNull(find(first, "第二章"));
        assertNotNull(find(first, "商品上架与定价"));
        tap(tabs.getTabAt(2).view);
        Phone.idle(1000);
        View third = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertNotNull(find(third, "站内推广"));
        Phone.photograph(all, "j11-all-courses");
        Activity player = tapAndFollow(third, "活动报名", all);
        assertTrue(player instanceof VideoPlaying2Activity);
        assertEquals("活动报名", text(player, R.id.superPlayerTitle));
    }

    @Test
    public void freeOpenCoursesPageLikeAndOpenTheirVideo() throws Exception {
        Activity free = tapAndFollow(home("13800001201"), "公开课");
        assertTrue(free instanceof FreeOpenCoursesActivity);
        RecyclerView list = free.findViewById(R.id.rvFreeOpenCourse);
        assertEquals(4, list.getAdapter().getItemCount());
        pullUp(free.findViewById(R.id.rflFreeOpenCourses), list);
        assertEquals(5, list.getAdapter().getItemCount());
        pullUp(free.findViewById(R.id.rflFreeOpenCourses), list);
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        Phone.idle(100);
        View row = list.getChildAt(0);
        TextView likes = row.findViewById(R.id.tvLikeCount);
        assertEquals("88", likes.getText().toString());
        row.findViewById(R.id.llLike).performClick();
        Phone.idle(500);
        assertEquals("89", likes.getText().toString());
        assertEquals(true, row.findViewById(R.id.ivLike).getTag());
        Phone.photograph(free, "j12-free-courses");
        row.findViewById(R.id.flVideoPlaying).performClick();
        Activity player = Phone.next(free);
        assertEquals("开店第一步", text(player, R.id.superPlayerTitle));
    }


    @Test
    public void coursePlayerPlaysSwitchesSectionsLikesStarsSharesAndRecordsPlayback() throws Exception {
        Activity player = tapAndFollow(home("13800000004"), "推荐课程");
        SuperPlayerView view = player.findViewById(R.id.spvCourse);
        assertEquals("选品思路", text(player, R.id.superPlayerTitle));
        assertFalse(player.findViewById(R.id.rbDetails).isShown());
        assertFalse(player.findViewById(R.id.llConsultAndOpenMembership).isShown());
        tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        assertEquals(1, view.getPlayState());
        assertFalse(player.findViewById(R.id.superPlayerCover).isShown());
        Phone.photograph(player, "j13-playing");

        tap(player.findViewById(R.id.vpCourseListTab), "店铺装修");
        Phone.idle(1000);
        assertEquals("店铺装修", text(player, R.id.superPlayerTitle));
        HttpServiceViewModel account = new HttpServiceViewModel(RuntimeEnvironment.getApplication(), new LoadingViewModel());
        account.getMyStudies(1);
        assertEquals("选品思路", Phone.await(account.myStudiesReplyDataWrapper).getTotalList().get(0).getResourceName());

        tap(player.findViewById(R.id.flLike));
        assertEquals(true, player.findViewById(R.id.ivLike).getTag());
        tap(player.findViewById(R.id.flStar));
        assertEquals(true, player.findViewById(R.id.ivStar).getTag());
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        tap(player.findViewById(R.id.flShare));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.copy_link));
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://shop-app.example/"));
    }

    @Test
    public void aCourseWithoutPermissionPlaysOnlyItsTrialSectionsAndOffersMembership() throws Exception {
        Activity player = tapAndFollow(home("13800001301"), "推荐课程");
        SuperPlayerView view = player.findViewById(R.id.spvCourse);
        // A trial section plays; the course's details and the membership offer show.
        assertTrue(player.findViewById(R.id.rbDetails).isShown());
        assertTrue(player.findViewById(R.id.flOpenMembership).isShown());
        tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        assertEquals(1, view.getPlayState());
        assertEquals("评论", text(player, R.id.rbCommentsOrQuestions));
        // Its other sections are refused, with the membership offer in the player.
        tap(player.findViewById(R.id.vpCourseListTab), "店铺装修");
        Phone.idle(1000);
        assertEquals("店铺装修", text(player, R.id.superPlayerTitle));
        assertTrue(player.findViewById(R.id.superPlayerNoPermission).isShown());
        tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        assertEquals(0, view.getPlayState());
        Phone.photograph(player, "j13-no-permission");
        tap(player.findViewById(R.id.superPlayerOpenMembership));
        assertTrue(Phone.next(player) instanceof MembershipUpgradeActivity);
        tap(player.findViewById(R.id.flOpenMembership));
        assertTrue(Phone.next(player) instanceof MembershipUpgradeActivity);
        Phone.close();

        // A member whose level holds the course plays every section of it, without the offer.
        player = tapAndFollow(home("13800000002"), "推荐课程");
        view = player.findViewById(R.id.spvCourse);
        tap(player.findViewById(R.id.vpCourseListTab), "店铺装修");
        Phone.idle(1000);
        assertFalse(player.findViewById(R.id.superPlayerNoPermission).isShown());
        assertFalse(player.findViewById(R.id.llConsultAndOpenMembership).isShown());
        assertFalse(player.findViewById(R.id.rbDetails).isShown());
        tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        assertEquals(1, view.getPlayState());
    }

    @Test
    public void courseCommentsComePageByPageAndTakeLikes() throws Exception {
        Activity player = tapAndFollow(home("13800001302"), "推荐课程");
        tap(player.findViewById(R.id.rbCommentsOrQuestions));
        Phone.idle(1000);
        RecyclerView list = player.findViewById(R.id.rvComment);
        View comments = player.findViewById(R.id.rlComments);
        assertEquals(4, list.getAdapter().getItemCount());
        Phone.photograph(player, "j13-comments");
        pullUp(comments, list);
        assertEquals(5, list.getAdapter().getItemCount());
        assertNotNull(find(list, "选品思路讲得很清楚"));
        pullUp(comments, list);
        pullUp(comments, list);
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        Phone.idle(100);
        pull(comments, 400);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        TextView likes = first.findViewById(R.id.tvLikeCount);
        assertEquals("0", likes.getText().toString());
        tap(first.findViewById(R.id.ivLike));
        assertEquals("1", likes.getText().toString());
        assertFalse(first.findViewById(R.id.ivLike).isEnabled());
        pull(comments, 400);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tvLikeCount)).getText().toString());
    }

    // ---- the phone's hands ----

    /** MainActivity of phone, logged in, on its home tab. */
    private static MainActivity home(String phone) throws Exception {
        Phone.start();
        Phone.logIn(phone);
        MainActivity main = (MainActivity) Phone.next(Phone.start());
        Phone.idle(1000);
        return main;
    }

    private static Activity tapAndFollow(Activity activity, String text) throws Exception {
        return tapAndFollow(activity.getWindow().getDecorView(), text, activity);
    }

    private static Activity tapAndFollow(View root, String text, Activity from) throws Exception {
        tap(root, text);
        return Phone.next(from);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root: the nearest view around it that takes taps. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " on screen", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A finger down and up on view (a disabled view takes no tap). */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Phone.idle(300);
    }

    /** Scrolls list to its end and drags a finger up over layout: the gesture that loads more. */
    static void pullUp(View layout, RecyclerView list) {
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 1000);
            Phone.idle(50);
        }
        pull(layout, -400);
    }

    /** Drags a finger dy pixels over the middle of view (negative: up) and waits for replies. */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        Phone.idle(800);
    }
}

/*
 * Course journeys are run as a user would: each test logs a phone number in through home, taps
 * shown text or views, follows each started activity with Phone.next and checks views, toasts,
 * dialogs, the clipboard and WebView URLs. The helpers at the end supply the hands: find walks the
 * view tree for shown text, tap climbs to a clickable ancestor and sends a finger down and up, and
 * pullUp scrolls a list to its end before dragging up to load more. Some tests also call
 * HttpServiceViewModel directly to read server data or to add records and stars before opening a
 * screen. find and tap are package-visible; BackgroundJobsTest taps through them.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylenex.shop_commander.activity.AllCourses2Activity;
import com.sylenex.shop_commander.activity.ArticleActivity;
import com.sylenex.shop_commander.activity.ArticleVideoActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.SendCommentActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * All courses, free courses, the course player with its trial and
 * permission gating and comment paging, writing a comment, articles, study and stars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseJobsTest {

    @Test
    public void allCoursesShowATabPerCategoryTheirChaptersAndOpenASection() throws Exception {
        // tapAndFollow searches the whole window for the label and returns the activity the tap
        // starts.
        Activity all = tapAndFollow(home("13800001101"), "全部课程");
        assertTrue(all instanceof AllCourses2Activity);
        TabLayout tabs = all.findViewById(R.id.tlCategory);
        assertEquals(5, tabs.getTabCount());
        assertEquals("推广引流实战", tabs.getTabAt(2).getText().toString());
        ViewPager pager = all.findViewById(R.id.vp2Course);
        // The first category's fragment must hold its chapter and section rows before any tab is
        // tapped.
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertNotNull(find(first, "第二章"));
        assertNotNull(find(first, "商品上架与定价"));
        // The tab's own view takes the tap, as a finger would, and the third fragment is searched
        // only after the wait lets it load.
        tap(tabs.getTabAt(2).view);
        Phone.idle(1000);
        View third = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertNotNull(find(third, "站内推广"));
        Phone.photograph(all, "j11-all-courses");
        // The section row lies in the fragment's view, so that view is the search root while the
        // activity is still what Phone.next follows.
        Activity player = tapAndFollow(third, "活动报名", all);
        assertTrue(player instanceof VideoPlaying2Activity);
        assertEquals("活动报名", text(player, R.id.superPlayerTitle));
    }

    @Test
    public void freeOpenCoursesPageLikeAndOpenTheirVideo() throws Exception {
        Activity free = tapAndFollow(home("13800001201"), "公开课");
        assertTrue(free instanceof FreeOpenCoursesActivity);
        RecyclerView list = free.findViewById(R.id.rvFreeOpenCourse);
        // Four rows make the first page; one pull-up adds a fifth, and a second pull-up adds none,
        // so the list has reached its end.
        assertEquals(4, list.getAdapter().getItemCount());
        pullUp(free.findViewById(R.id.rflFreeOpenCourses), list);
        assertEquals(5, list.getAdapter().getItemCount());
        pullUp(free.findViewById(R.id.rflFreeOpenCourses), list);
        assertEquals(5, list.getAdapter().getItemCount());
        // Scrolling back to the top makes getChildAt(0) the first row, whose like and video views
        // are used below.
        list.scrollToPosition(0);
        Phone.idle(100);
        View row = list.getChildAt(0);
        TextView likes = row.findViewById(R.id.tvLikeCount);
        // The count is read before the tap so the check holds for any starting number: 7 likes
        // must become 8.
        int before = Integer.parseInt(likes.getText().toString());
        tap(row.findViewById(R.id.llLike));
        assertEquals("" + (before + 1), likes.getText().toString());
        // The like icon's tag is set to Boolean true to mark the liked state, so the tag is
        // compared, not the image.
        assertEquals(true, row.findViewById(R.id.ivLike).getTag());
        Phone.photograph(free, "j12-free-courses");
        tap(row.findViewById(R.id.flVideoPlaying));
        Activity player = Phone.next(free);
        assertEquals("开店第一步", text(player, R.id.superPlayerTitle));
    }

    @Test
    public void coursePlayerPlaysSwitchesSectionsLikesStarsSharesAndRecordsPlayback() throws Exception {
        // This user's recommended course opens with the details tab and the membership bar hidden,
        // unlike the trial-only user of the next test.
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

        // The section is tapped by its text inside the course list pager, and the player's title
        // must follow it.
        tap(player.findViewById(R.id.vpCourseListTab), "店铺装修");
        Phone.idle(1000);
        assertEquals("店铺装修", text(player, R.id.superPlayerTitle));
        // A fresh view model asks the server for page 1 of this user's studies.
        HttpServiceViewModel account = new HttpServiceViewModel(RuntimeEnvironment.getApplication(), new LoadingViewModel());
        account.getMyStudies(1);
        // The section played before the switch heads the list, so leaving it recorded the
        // playback.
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
        // Copy link must place a link in the primary clip; only its prefix is checked, not the
        // course-specific rest.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://shop-app.example/"));
    }

    @Test
    public void aCourseWithoutPermissionPlaysOnlyItsTrialSectionsAndOffersMembership() throws Exception {
        Activity player = tapAndFollow(home("13800001301"), "推荐课程");
        SuperPlayerView view = player.findViewById(R.id.spvCourse);
        // A trial section plays; the course's details and the membership offer show.
        assertTrue(player.findViewById(R.id.rbDetails).isShown());
        // One row of course details shows for a course this user may only try.
        assertEquals(1, ((RecyclerView) player.findViewById(R.id.rvCourseInfo)).getAdapter().getItemCount());
        assertTrue(player.findViewById(R.id.flOpenMembership).isShown());
        tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        assertEquals(1, view.getPlayState());
        // The comments button reads "评论" on a trial section and "问答" on a locked one, so its label
        // shows which kind is open.
        assertEquals("评论", text(player, R.id.rbCommentsOrQuestions));
        // Its other sections are refused, with the membership offer in the player.
        tap(player.findViewById(R.id.vpCourseListTab), "店铺装修");
        Phone.idle(1000);
        assertEquals("店铺装修", text(player, R.id.superPlayerTitle));
        assertEquals("问答", text(player, R.id.rbCommentsOrQuestions));
        assertTrue(player.findViewById(R.id.superPlayerNoPermission).isShown());
        tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        // State 0 means the play tap was refused; the locked section never starts.
        assertEquals(0, view.getPlayState());
        Phone.photograph(player, "j13-no-permission");
        // Both the player's offer and the bar below it must start the membership upgrade page;
        // Phone.next is taken from player each time.
        tap(player.findViewById(R.id.superPlayerOpenMembership));
        assertTrue(Phone.next(player) instanceof MembershipUpgradeActivity);
        tap(player.findViewById(R.id.flOpenMembership));
        assertTrue(Phone.next(player) instanceof MembershipUpgradeActivity);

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
        // Four comments make the first page; one pull-up adds a fifth and two more add none.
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
        // A positive dy drags down from the top of the list, the refresh gesture, which brings the
        // list back to its first page of four.
        pull(comments, 400);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        TextView likes = first.findViewById(R.id.tvLikeCount);
        // The expected count is worked out before the tap: 12 likes must read 13 after it.
        String liked = "" + (Integer.parseInt(likes.getText().toString()) + 1);
        tap(first.findViewById(R.id.ivLike));
        assertEquals(liked, likes.getText().toString());
        // After the tap the like icon is disabled, so the same user can't like the comment twice.
        assertFalse(first.findViewById(R.id.ivLike).isEnabled());
        // The count survives a refresh, so the like was kept by the server and not only drawn on
        // the screen.
        pull(comments, 400);
        assertEquals(liked, ((TextView) list.getChildAt(0).findViewById(R.id.tvLikeCount)).getText().toString());
    }

    @Test
    public void aCommentWithTagsIsPostedAndShowsInTheListAndAnEmptyOneIsRefused() throws Exception {
        Activity free = tapAndFollow(home("13800001401"), "公开课");
        RecyclerView courses = free.findViewById(R.id.rvFreeOpenCourse);
        // The second free course row opens a course with no comments, so the posted one is the
        // only one shown.
        tap(courses.getChildAt(1).findViewById(R.id.flVideoPlaying));
        Activity player = Phone.next(free);
        assertEquals("爆款是怎样炼成的", text(player, R.id.superPlayerTitle));
        tap(player.findViewById(R.id.rbCommentsOrQuestions));
        Phone.idle(1000);
        assertEquals("暂无评论", text(player, R.id.tvNoPermissions));
        tap(player.findViewById(R.id.tvWantToSay));
        Activity send = Phone.next(player);
        assertTrue(send instanceof SendCommentActivity);
        RecyclerView tags = send.findViewById(R.id.rvCommentTag);
        assertEquals(4, tags.getAdapter().getItemCount());
        // Nothing to send: the button takes no tap; blanks only: the server's refusal shows.
        tap(send.findViewById(R.id.tvSubmit));
        assertFalse(send.isFinishing());
        EditText comment = send.findViewById(R.id.etComment);
        // Blanks alone do reach the server, whose refusal comes back as a toast while the page
        // stays open.
        comment.setText("     ");
        tap(send.findViewById(R.id.tvSubmit));
        Phone.idle(500);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());

        comment.setText("爆款思路讲得很透彻");
        // The tag is tapped by its text within the tag list, which selects it for the comment.
        tap(send.findViewById(R.id.rvCommentTag), "很实用");
        Phone.photograph(send, "j14-send-comment");
        tap(send.findViewById(R.id.tvSubmit));
        Phone.idle(500);
        assertEquals("评价已发表", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        // The result is not handed back by the test runner on its own, so SendCommentActivity's
        // result code and intent are passed to the player as its activity result.
        shadowOf(player).receiveResult(send.getIntent(), shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        Phone.idle(1000);
        RecyclerView list = player.findViewById(R.id.rvComment);
        // After the result the list reloads to exactly the posted comment, with its text and its
        // chosen tag.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "爆款思路讲得很透彻"));
        assertNotNull(find(list, "很实用"));
        Phone.photograph(player, "j14-comment-shown");

        // The next section shows its own comments, and one written there shows there.
        tap(player.findViewById(R.id.rbCourseList));
        tap(player.findViewById(R.id.vpCourseListTab), "新手常见误区");
        Phone.idle(1000);
        tap(player.findViewById(R.id.rbCommentsOrQuestions));
        Phone.idle(1000);
        assertEquals("暂无评论", text(player, R.id.tvNoPermissions));
        tap(player.findViewById(R.id.tvWantToSay));
        send = Phone.next(player);
        ((EditText) send.findViewById(R.id.etComment)).setText("误区讲得很准");
        // Submitting without a tag works the same way, and the result is again passed back by
        // hand.
        tap(send.findViewById(R.id.tvSubmit));
        Phone.idle(500);
        shadowOf(player).receiveResult(send.getIntent(), shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        Phone.idle(1000);
        list = player.findViewById(R.id.rvComment);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "误区讲得很准"));
    }

    @Test
    public void anArticleOpensItsPageWithTheAppsParametersAndSharesWhatThePagePasses() throws Exception {
        MainActivity main = home("13800001501");
        RecyclerView news = main.findViewById(R.id.rvIndustryHotspot);
        // Tapping the first industry news row opens its article page.
        tap(news.getChildAt(0));
        Activity article = Phone.next(main);
        assertTrue(article instanceof ArticleActivity);
        WebView page = article.findViewById(R.id.wvArticle);
        String url = shadowOf(page).getLastLoadedUrl();
        // The loaded URL carries a timestamp first, the stored login token, and the article id
        // last.
        assertTrue(url, url.startsWith("https://shop-app.example/app/pages/app-article.html?timestamp="));
        assertTrue(url, url.contains("&token=" + UserPreferences.getToken(article)) && url.endsWith("&id=2001"));
        tap(article.findViewById(R.id.flShare));
        // Sharing before the page has passed its parameters fails with an error toast.
        assertEquals("分享参数有误", ShadowToast.getTextOfLatestToast());
        Object bridge = shadowOf(page).getJavascriptInterface("JSI");
        // The bridge method takes four strings, called here as the page's script would before
        // sharing can work.
        Method passShareParams = bridge.getClass().getMethod("passShareParams", String.class, String.class, String.class, String.class);
        passShareParams.setAccessible(true);
        passShareParams.invoke(bridge, "平台新规解读：运费险", "https://shop-app.example/a.png", "https://shop-app.example/a.html", "运费险");
        tap(article.findViewById(R.id.flShare));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.llWeChat));
        // Choosing WeChat in the share dialog closes it.
        assertFalse(share.isShowing());
    }

    @Test
    public void aShortVideoArticlePlaysTakesCommentsLikesAndStars() throws Exception {
        MainActivity main = home("13800001502");
        tap(main.findViewById(R.id.click));
        Activity search = Phone.next(main);
        // The keyword field is found as the first EditText inside cetKeyword, whatever views wrap
        // it.
        EditText keyword = (EditText) first(search.findViewById(R.id.cetKeyword), EditText.class);
        keyword.setText("选品");
        // Sending IME_ACTION_SEARCH acts as the keyboard's search key and starts the search.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Phone.idle(1000);
        Activity video = tapAndFollow(search, "三分钟看懂选品");
        assertTrue(video instanceof ArticleVideoActivity);
        assertEquals("三分钟看懂选品", text(video, R.id.tvTitle));
        // The short video is already playing on open, with no play tap.
        assertEquals(1, ((SuperPlayerView) video.findViewById(R.id.playerView)).getPlayState());
        assertTrue(video.findViewById(R.id.llNoComments).isShown());
        ((EditText) video.findViewById(R.id.etComment)).setText("三分钟就学会了");
        tap(video.findViewById(R.id.tvSend));
        Phone.idle(1000);
        assertEquals("评论已发表", ShadowToast.getTextOfLatestToast());
        // One posted comment makes the comment counter read 1 and puts the text in the list.
        assertEquals("1", text(video, R.id.tvCommentCount));
        assertNotNull(find(video.findViewById(R.id.rvComment), "三分钟就学会了"));
        tap(video.findViewById(R.id.ivLike));
        assertEquals(true, video.findViewById(R.id.ivLike).getTag());
        tap(video.findViewById(R.id.ivStar));
        assertEquals(true, video.findViewById(R.id.ivStar).getTag());
        Phone.photograph(video, "j15-article-video");
        // A recommendation: a section of the video's course, in the course player.
        Activity player = tapAndFollow(video.findViewById(R.id.rvRecommendation), "店铺装修", video);
        Phone.idle(1000);
        assertEquals("店铺装修", text(player, R.id.superPlayerTitle));
        video.onBackPressed();
        Phone.idle(1000);
        // Back finishes the short video page rather than only leaving a state within it.
        assertTrue(video.isFinishing());
    }

    @Test
    public void theStudyTabMyStudyAndMyStarsPageAndOpenTheirItems() throws Exception {
        MainActivity main = home("13800001601");
        tap(main.findViewById(R.id.rbStudy));
        Phone.idle(1000);
        // The study tab's view is reached through StudyFragment's static instance after the tab
        // tap.
        View study = StudyFragment.getInstance().requireView();
        RecyclerView studies = study.findViewById(R.id.rvStudy);
        assertEquals(4, studies.getAdapter().getItemCount());
        assertEquals("5", ((TextView) study.findViewById(R.id.tvMessageCount)).getText().toString());
        // Four rows stay after a pull-up, so the first page already holds every study record.
        pullUp(main.findViewById(R.id.srlStudy), studies);
        assertEquals(4, studies.getAdapter().getItemCount());
        studies.scrollToPosition(0);
        Phone.idle(100);
        tap(studies.getChildAt(0));
        Activity player = Phone.next(main);
        assertEquals("选品思路", text(player, R.id.superPlayerTitle));
        tap(player.findViewById(R.id.superPlayerPlay));
        // The player is left with Phone.back before the member's data is added below.
        Phone.back(player);
        Phone.idle(500);
        // More of the member's own: four records and five stars, the last a short video.
        HttpServiceViewModel account = new HttpServiceViewModel(RuntimeEnvironment.getApplication(), new LoadingViewModel());
        // Four playing records of 30 out of 300 are uploaded for the ids listed.
        for (int id : new int[]{1101, 1102, 1103, 3001}) {
            account.uploadPlayingRecord(id, 30, 300);
        }
        // Five stars are added, so the stars list needs a second page.
        for (int id : new int[]{1101, 1102, 1103, 2002, 3002}) {
            account.star(id);
        }
        // Gives the uploads and stars time for their replies before the pages that list them open.
        Phone.idle(1000);

        tap(main.findViewById(R.id.rbMine));
        tap(main.findViewById(R.id.llMyStudy));
        Activity myStudy = Phone.next(main);
        RecyclerView days = myStudy.findViewById(R.id.rvMyStudyItem);
        // This section is not shown in the first page of days; it shows only after the pull-up
        // below.
        assertNull(find(days, "选品思路"));
        pullUp(myStudy.findViewById(R.id.rlMyStudy), days);
        Phone.photograph(myStudy, "j16-my-study");
        Activity replay = tapAndFollow(days, "选品思路", myStudy);
        assertEquals("选品思路", text(replay, R.id.superPlayerTitle));

        // The mine tab is still showing on main, so its stars entry can be tapped straight after
        // the study page.
        tap(main.findViewById(R.id.llMyStars));
        Activity myStars = Phone.next(main);
        RecyclerView stars = myStars.findViewById(R.id.rvMyStar);
        assertEquals(4, stars.getAdapter().getItemCount());
        pullUp(myStars.findViewById(R.id.srlMyStars), stars);
        // The fifth star arrives only with the second page.
        assertEquals(5, stars.getAdapter().getItemCount());
        stars.scrollToPosition(0);
        Phone.idle(100);
        Phone.photograph(myStars, "j16-my-stars");
        assertTrue(tapAndFollow(stars, "主图怎么拍", myStars) instanceof ArticleVideoActivity);
        Activity article = tapAndFollow(stars, "双十一备货清单", myStars);
        // The star added for id 2002 opens an article whose URL ends in that id.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wvArticle)).getLastLoadedUrl().endsWith("&id=2002"));
    }

    // ---- the phone's hands ----

    /** MainActivity of phone, logged in, on its home tab. */
    private static MainActivity home(String phone) throws Exception {
        Phone.start();
        Phone.logIn(phone);
        // Phone.start runs twice; the activity following the launch made after login is taken as
        // MainActivity.
        MainActivity main = (MainActivity) Phone.next(Phone.start());
        // Gives the home tab time to load its lists before a test reads them.
        Phone.idle(1000);
        return main;
    }

    private static Activity tapAndFollow(Activity activity, String text) throws Exception {
        // The whole window is searched, and the new activity is followed from the one tapped.
        return tapAndFollow(activity.getWindow().getDecorView(), text, activity);
    }

    private static Activity tapAndFollow(View root, String text, Activity from) throws Exception {
        tap(root, text);
        return Phone.next(from);
    }

    /** The first view of type under root, or null. */
    private static View first(View root, Class<?> type) {
        // A depth-first search in child order, so the root itself wins if it matches and the first
        // match in layout order is returned.
        if (type.isInstance(root)) {
            return root;
        }
        // The instanceof check in the loop condition leaves plain views with no children to
        // search.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is text, or null. */
    static TextView find(View root, String text) {
        // isShown also requires every ancestor visible, so hidden text is skipped; the match is on
        // the whole text, not part of it.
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
        // Climbs until a clickable view; if none is found the topmost view with a View parent
        // takes the tap.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A finger down and up on view (a disabled view takes no tap). */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Events go straight to the view, so the coordinates are its own centre: a 200 by 80 view
        // is tapped at 100, 40.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms after going down at the same point, a short press and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Leaves time for the work the tap sets off to run before the test reads the screen.
        Phone.idle(300);
    }

    /** Scrolls list to its end and drags a finger up over layout: the gesture that loads more. */
    static void pullUp(View layout, RecyclerView list) {
        // Scrolls in 1000-pixel steps until the list can go no further down, so the pull that
        // follows starts at its end.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 1000);
            Phone.idle(50);
        }
        // A negative dy drags up, the gesture that loads the next page.
        pull(layout, -400);
    }

    /** Drags a finger dy pixels over the middle of view (negative: up) and waits for replies. */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart each cover a tenth of dy: for dy -400, y falls by 40 per move
            // and reaches y-400 at 200 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger lifts at the drag's end point 20 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The longer wait leaves time for the page or refresh the drag requested to arrive.
        Phone.idle(800);
    }
}

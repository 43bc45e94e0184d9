/*
 * Robolectric tests of the home tab, its menu entries and search. They run against a backend whose
 * data file each test builds by laying home-content.json over stubs/backend-data.json.
 * startLoggedIn writes the merged JSON under target, points BackendServer.DATA_FILE at it, resets
 * the server and logs in. The @After method clears the property and resets again, so later tests
 * get the default data. The merged JSON stays in the content field, so checks compare screens
 * against the same data that was served.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylenex.shop_commander.activity.ArticleActivity;
import com.sylenex.shop_commander.activity.ArticleVideoActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.dialog.PopupDialog;
import com.sylenex.shop_commander.dialog.PopupMessageDialog;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

/**
 * The home tab and search, against the backend stand-in serving this test's own content
 * (home-content.json over stubs/backend-data.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    /**
     * This field is set by startLoggedIn, so it can only be read after that call.
     */
    private JsonObject content;

    @After
    public void serveDefaultContent() throws Exception {
        System.clearProperty(BackendServer.DATA_FILE);
        BackendServer.shared().reset();
    }

    @Test
    public void homeTabShowsTheServersHomeAndOpensWhatItOffers() throws Exception {
        Activity main = startLoggedIn("13811110901");
        JsonObject home = content.getAsJsonObject("home");
        // Both the popup message title and the menu names come from the data, in the order of
        // home.subMenuList.data.
        assertEquals("夜市开张", ((TextView) dialog(PopupMessageDialog.class).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(names(home.getAsJsonObject("subMenuList").getAsJsonArray("data")), texts(main.findViewById(R.id.home_recyclerview), R.id.home_name));
        // The unread badge must equal the number of entries in the messages array.
        assertEquals(content.getAsJsonArray("messages").size() + "", ((TextView) main.findViewById(R.id.tvMessageCount)).getText().toString());
        // the lives not ended yet and the paid courses of stubs/backend-data.json
        assertEquals(4, ((UltraViewPager) main.findViewById(R.id.uvpLive)).getAdapter().getCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rvRanking)).getAdapter().getItemCount());
        // texts gathers every shown tvOldPrice under the ranking list, so contains checks any
        // ranked course.
        assertTrue("a whole price shows as it is", texts(main.findViewById(R.id.rvRanking), R.id.tvOldPrice).contains("¥499"));
        assertEquals(Arrays.asList("夜市出摊要带什么？"), texts(main.findViewById(R.id.vpQuestionAnswer), R.id.tvTitle));
        assertEquals(Arrays.asList("直通车新规解读", "摆摊复盘", "摆摊进货"), texts(main.findViewById(R.id.rvIndustryHotspot), R.id.tvTitle));

        // The popup image opens FreeOpenCoursesActivity.
        dialog(PopupDialog.class).findViewById(R.id.ivPopup).performClick();
        assertTrue(Phone.next(main) instanceof FreeOpenCoursesActivity);

        // The banner view's first child is a ViewPager. Its item 1 is laid out after
        // setCurrentItem(1), and it opens VideoPlaying2Activity.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.bnrScrollPic)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.setCurrentItem(1);
        banner.getChildAt(1).performClick();
        assertTrue(Phone.next(main) instanceof VideoPlaying2Activity);

        // After the flLive tap, UpdateAppDialog shows. Its button starts an ACTION_VIEW intent for
        // the apk under the server's host.
        main.findViewById(R.id.flLive).performClick();
        Phone.idle(500);
        Dialog update = dialog(UpdateAppDialog.class);
        assertEquals("新版上线：首页改版", ((TextView) update.findViewById(R.id.update_app_context)).getText().toString());
        update.findViewById(R.id.tvbutton).performClick();
        Intent download = started(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(BackendServer.shared().host() + "/files/shop_commander-2.3.0.apk", download.getDataString());

        ((RecyclerView) main.findViewById(R.id.rvIndustryHotspot)).getChildAt(0).performClick();
        // The first hotspot row opens ArticleActivity.
        assertTrue(Phone.next(main) instanceof ArticleActivity);

        // The rankings' "查看更多" shows the study tab with its courses.
        main.findViewById(R.id.tvRankingViewMore).performClick();
        // The ranking view-more link switches to the study tab; after 1000 ms its radio button is
        // checked and its list is not empty.
        Phone.idle(1000);
        assertTrue(((RadioButton) main.findViewById(R.id.rbStudy)).isChecked());
        assertTrue(StudyFragment.getInstance().isVisible());
        assertTrue(((RecyclerView) main.findViewById(R.id.rvStudy)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void eachMenuEntryOpensTheScreenItsUrlTypeNames() throws Exception {
        Activity main = startLoggedIn("13811110902");
        // Each row holds a menu name, then the expected activity's simple name, or null when no
        // screen opens. A row may also hold an extra's key suffix and the prefix its value must
        // start with. Web URLs are compared by prefix only, because a timestamp follows.
        String[][] expected = {
                {"网页", "WebViewActivity", "UrlExtra", "https://shop-app.example/t/a.html?timestamp="},
                {"空网页", null},
                {"邀请", "InviteFriend2Activity"},
                {"视频", "VideoPlaying2Activity", "SectionIdExtra", "1003"},
                {"公开课", "FreeOpenCoursesActivity"},
                {"会员", "MembershipUpgradeActivity"},
                {"待定", null},
                {"攻略", "WebViewActivity", "UrlExtra", "https://shop-app.example/t/b.html?timestamp="},
                {"直播", "LivingActivity", "LiveIdExtra", "503"},
                {"全部课程", "AllCourses2Activity"},
                {"发现", "DiscoverActivity"}};
        RecyclerView menu = main.findViewById(R.id.home_recyclerview);
        // getChildAt(i) expects all eleven entries to be laid out as children of the menu at once.
        for (int i = 0; i < expected.length; i++) {
            View entry = menu.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) entry.findViewById(R.id.home_name)).getText().toString());
            entry.performClick();
            Intent intent = started(main);
            if (expected[i][1] == null) {
                assertNull(expected[i][0], intent);
                continue;
            }
            assertEquals(expected[i][0], "com.sylenex.shop_commander.activity." + expected[i][1], intent.getComponent().getClassName());
            if (expected[i].length > 2) {
                // The extra key is the package name plus the suffix. String.valueOf lets a number
                // such as the section id be compared as the text "1003".
                String extra = String.valueOf(intent.getExtras().get("com.sylenex.shop_commander." + expected[i][2]));
                assertTrue(expected[i][0] + ": " + extra, extra.startsWith(expected[i][3]));
            }
        }
        // Tapping the first entry again shows that its URL ends with the app version and the
        // stored login token.
        String url = started(main, menu.getChildAt(0)).getStringExtra("com.sylenex.shop_commander.UrlExtra");
        assertTrue(url, url.endsWith("&version=2.2.9&token=" + UserPreferences.getToken(main)));
    }

    @Test
    public void searchFromTheHomeBoxOpensEachKindOfResultAndKeepsItsHistory() throws Exception {
        Activity main = startLoggedIn("13811110903");
        // Visibility 8 is View.GONE: the history block stays hidden while no search has been made.
        Activity search = open(main, main.findViewById(R.id.click));
        assertEquals(8, search.findViewById(R.id.llSearchHistoryContainer).getVisibility());
        assertEquals(names(content.getAsJsonArray("hot_keywords")), texts(search.findViewById(R.id.rvHotKeyword), 0));
        search(search, "直通车");
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        // The three results line up by index with screens, and each kind opens a different
        // activity.
        assertEquals(Arrays.asList("直通车基础", "直通车出价技巧", "直通车新规解读"), texts(results, R.id.tvTitle));
        Class<?>[] screens = {VideoPlaying2Activity.class, ArticleVideoActivity.class, ArticleActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(screens[i].isInstance(open(search, results.getChildAt(i))));
        }
        search.findViewById(R.id.tvCancel).performClick();
        assertTrue(search.isFinishing());

        // After a fresh start, the search history still holds "直通车", so history outlives the
        // search screen.
        main = Phone.next(Phone.start());
        search = open(main, main.findViewById(R.id.click));
        assertEquals(Arrays.asList("直通车"), texts(search.findViewById(R.id.rvHistoryKeyword), 0));
    }

    @Test
    public void searchResultsComeInPagesUntilAnEmptyOneAndANewSearchStartsAgain() throws Exception {
        Activity main = startLoggedIn("13811110904");
        Activity search = open(main, main.findViewById(R.id.click));
        search(search, "摆摊");
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        View end = search.findViewById(R.id.tvLoadCompleted), none = search.findViewById(R.id.llNoResults);
        View layout = search.findViewById(R.id.srlSearchResults);
        // The first page gives 4 results, and an upward drag adds a fifth. A second drag gets an
        // empty page: the count stays 5 and tvLoadCompleted shows. A downward drag refreshes back
        // to 4 and hides it.
        assertEquals(4, results.getAdapter().getItemCount());
        assertEquals(View.GONE, end.getVisibility());
        pull(layout, -400);
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals(View.GONE, end.getVisibility());
        pull(layout, -400);
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, end.getVisibility());
        pull(layout, 400);
        assertEquals(4, results.getAdapter().getItemCount());
        assertEquals(View.GONE, end.getVisibility());

        // A keyword with no results shows llNoResults and a message quoting the keyword while
        // hiding the list; the next search that finds something hides the message again.
        search(search, "没有的词");
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("找不到与“没有的词”相关的内容", ((TextView) search.findViewById(R.id.tvMessage)).getText().toString());
        search(search, "夜市");
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(Arrays.asList("夜市出摊要带什么？", "店主说：夜市一年"), texts(results, R.id.tvTitle));
    }

    /** The start with a stored login of phone, content of this test's own served. */
    private Activity startLoggedIn(String phone) throws Exception {
        Phone.start();
        // The shared data is read by a path relative to the working directory; home-content.json
        // is read as a resource beside this class.
        content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject own = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("home-content.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each top-level key of home-content.json replaces the whole value of the same key,
        // because JsonObject.add overwrites; keys it lacks are kept from the shared file.
        for (Map.Entry<String, JsonElement> entry : own.entrySet()) {
            content.add(entry.getKey(), entry.getValue());
        }
        File file = new File("target/home-content.json");
        Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set before reset, the same order the @After method relies on when
        // clearing it.
        System.setProperty(BackendServer.DATA_FILE, file.getPath());
        BackendServer.shared().reset();
        Phone.logIn(phone);
        Activity main = Phone.next(Phone.start());
        Phone.idle(500);
        // Each loop pass idles 100 ms and takes one pending intent, so the loop ends once no
        // intent is queued anywhere.
        while (started(main) != null) {
            // MainActivity.start again, on the member information reply
        }
        return main;
    }

    private static Intent started(Activity from) {
        // The idle lets queued work post its intents. The activity's queue is checked before the
        // application's, and null means neither holds one.
        Phone.idle(100);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent started(Activity from, View tapped) {
        tapped.performClick();
        return started(from);
    }

    private static Activity open(Activity from, View tapped) throws ClassNotFoundException {
        tapped.performClick();
        return Phone.next(from);
    }

    private static Dialog dialog(Class<?> type) {
        // The first shown dialog of the type is returned; if none is showing, an AssertionError
        // naming the type is thrown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void search(Activity search, String keyword) {
        // cetKeyword is a container whose first child is the EditText; IME_ACTION_SEARCH runs the
        // search as the keyboard's search key would.
        EditText box = (EditText) ((ViewGroup) search.findViewById(R.id.cetKeyword)).getChildAt(0);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Phone.idle(500);
    }

    /** A finger drawn dy pixels down (up when negative) over view. */
    private static void pull(View view, float dy) {
        // Twelve events: a down, ten moves each a tenth further at 10 ms steps, and an up at the
        // full offset at 120 ms. For example, dy = -400 moves -40, -80 ... -400. The trailing 500
        // ms idle means callers need no idle of their own.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        Phone.idle(500);
    }

    private static List<String> names(JsonArray array) {
        List<String> names = new ArrayList<>();
        // Elements are either objects, whose "name" is taken, or plain strings such as the hot
        // keywords.
        for (JsonElement e : array) {
            names.add(e.isJsonObject() ? e.getAsJsonObject().get("name").getAsString() : e.getAsString());
        }
        return names;
    }

    /** The texts of the TextViews with id (any TextView for 0) shown under view, in order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        // Views are walked depth-first with the parent before its children. Only shown TextViews
        // count, and id 0 matches any TextView.
        if (view instanceof TextView && (id == 0 || view.getId() == id) && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }
}

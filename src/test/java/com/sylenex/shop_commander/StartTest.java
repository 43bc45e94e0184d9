/*
 * Drives the app's start-up through the Phone helper on a 360x640dp screen. A first start shows
 * the three-page guide and leads to WeChat login, and a second start skips the guide. With a
 * stored login, the start leads to MainActivity, whose tabs are clicked in turn; each click must
 * leave exactly one visible fragment, of the matching class. Phone.next follows the activity a
 * given one started.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.activity.CustomerServiceActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.WeChatLoginActivity;
import com.sylenex.shop_commander.fragment.CircleFragment;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first-run guide, later starts, and the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @After
    public void closeTheApp() {
        Phone.leave();
    }

    @Test
    public void firstStartShowsTheThreeGuidePagesThenWeChatLogin() throws Exception {
        Activity guide = Phone.start();
        ViewPager pages = guide.findViewById(R.id.vpLaunchPage);
        View startNow = guide.findViewById(R.id.tvStartImmediately);
        assertEquals(3, pages.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            Phone.idle(100);
            assertTrue(pages.isShown());
            // page == 2 is true only on the last page, so the start button must be hidden on pages
            // 0 and 1 and shown on page 2.
            assertEquals(page == 2, startNow.isShown());
        }
        startNow.performClick();
        Activity login = Phone.next(guide);
        assertTrue(guide.isFinishing());
        assertTrue(login instanceof WeChatLoginActivity);
        assertTrue(login.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void secondStartSkipsTheGuide() throws Exception {
        Phone.start();
        Activity second = Phone.start();
        // The earlier start used up the first run, so this start's screen has no guide pager at
        // all.
        assertNull(second.findViewById(R.id.vpLaunchPage));
        assertTrue(Phone.next(second) instanceof WeChatLoginActivity);
    }

    @Test
    public void storedLoginStartsMainActivityWhoseTabsOpenTheirScreens() throws Exception {
        Phone.start();
        Phone.logIn("13800000001");
        Activity main = Phone.next(Phone.start());
        assertTrue(main instanceof MainActivity);
        // tabs[i] pairs with screens[i], so rbHairbacds must open CircleFragment. rbFirst is
        // repeated at the end to check that going back to the first tab shows FirstFragment again.
        int[] tabs = {R.id.rbFirst, R.id.rbDiscover, R.id.rbStudy, R.id.rbHairbacds, R.id.rbMine, R.id.rbFirst};
        Class<?>[] screens = {FirstFragment.class, DiscoverFragment.class, StudyFragment.class, CircleFragment.class, MineFragment.class, FirstFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Phone.idle(300);
            Fragment shown = null;
            for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    assertNull("two tabs shown", shown);
                    shown = fragment;
                }
            }
            // If no fragment was visible, shown stays null, isInstance(null) is false, and the &&
            // stops before shown.getView() is called.
            assertTrue(screens[i].isInstance(shown) && shown.getView().isShown());
        }
        main.findViewById(R.id.flConsultOnline).performClick();
        assertTrue(Phone.next(main) instanceof CustomerServiceActivity);
        // The message tab opens the conversation too; leaving it checks the tab before again.
        main.findViewById(R.id.rbMessage).performClick();
        // The activity the message tab started must be a CustomerServiceActivity, and pressing
        // back on it returns to main.
        Phone.back(Phone.next(main, CustomerServiceActivity.class));
        assertTrue(((RadioButton) main.findViewById(R.id.rbFirst)).isChecked());
        // No activity beyond those already followed may have been started from main.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Two tests drive what the system, not a tap, sets off: a sign-in request from the H5 page's JSI
 * bridge, and Wi-Fi connectivity broadcasts reaching the course player. The douYinAuth helper
 * calls the bridge method by reflection, then the test follows the activity that call starts and
 * checks its toast and the script URL loaded back into the WebView. The wifi helper builds a
 * NetworkInfo and broadcasts it. The account system property and sticky String events on the
 * default EventBus are shared state, so leave clears them after each test.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sylenex.shop_commander.douyinapi.DouYinEntryActivity;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The parts the system drives: the Douyin sign-in answer reaching the H5 page, and the
 * course player's network listener. (The playback record upload, the IM message and notification
 * receivers and the file provider run in CourseJobsTest, MessageJobsTest and DiscoverCircleJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BackgroundJobsTest {

    /**
     * Runs after every test, so a later test starts with no account property and no sticky String
     * event left over from this one.
     */
    @After
    public void leave() {
        Phone.leave();
        System.clearProperty("shop_commander.douyin.account");
        EventBus.getDefault().removeStickyEvent(String.class);
    }

    @Test
    public void douyinSignInAnswersThePageOrIsRefusedWhenNoAccountIsSet() throws Exception {
        Phone.start();
        Phone.logIn("13832320001");
        // The menu is tapped on the activity that follows the second launch, made after the login.
        Activity web = Phone.tapMenu(Phone.next(Phone.start()), "我要开户");
        WebView wv = web.findViewById(R.id.wv);
        // Saved so the refused attempt can be shown to leave the page's URL as it was.
        String page = shadowOf(wv).getLastLoadedUrl();

        // No account property is set yet, so this attempt must end in the failure toast.
        douYinAuth(wv);
        Activity entry = Phone.next(web);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertEquals(page, shadowOf(wv).getLastLoadedUrl());

        System.setProperty("shop_commander.douyin.account", "dy_13832320001");
        douYinAuth(wv);
        // peekNextStartedActivity leaves the intent queued for Phone.next; resolveActivity
        // returning non-null shows the intent matches an activity the package declares.
        Intent answer = shadowOf(web).peekNextStartedActivity();
        assertNotNull(web.getPackageManager().resolveActivity(answer, 0));
        entry = Phone.next(web);
        assertTrue(entry instanceof DouYinEntryActivity);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The account value comes back to the page wrapped in double quotes as the argument of the
        // page's callback function.
        assertEquals("javascript:douYinAuthCallBack(\"dy_13832320001\")", shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void theCoursePlayerPausesWhenWifiDropsAndDropsItsWarningWhenWifiReturns() throws Exception {
        Phone.start();
        Phone.logIn("13832320002");
        Activity main = Phone.next(Phone.start());
        Phone.idle(1000);
        CourseJobsTest.tap(main.getWindow().getDecorView(), "推荐课程");
        Activity player = Phone.next(main);
        SuperPlayerView view = player.findViewById(R.id.spvCourse);
        CourseJobsTest.tap(player.findViewById(R.id.superPlayerPlay));
        Phone.idle(1000);
        // 1 is the state these tests read as playing.
        assertEquals(1, view.getPlayState());
        View warning = player.findViewById(R.id.superPlayerNetwork);

        wifi(NetworkInfo.DetailedState.DISCONNECTED);
        assertNotEquals(1, view.getPlayState());
        assertTrue(warning.isShown());
        Phone.photograph(player, "j32-wifi-lost");
        wifi(NetworkInfo.DetailedState.CONNECTED);
        assertFalse(warning.isShown());
    }

    /** What the system broadcasts when Wi-Fi comes or goes. */
    private static void wifi(NetworkInfo.DetailedState state) {
        // Only CONNECTED maps to State.CONNECTED; every other detailed state maps to DISCONNECTED,
        // with subtype 0 and the network marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The legacy connectivity broadcast carries the NetworkInfo under EXTRA_NETWORK_INFO,
        // where a listener for this action reads it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        Phone.idle(300);
    }

    /** The page asks for a Douyin sign-in through the activity's JSI bridge. */
    private static void douYinAuth(WebView wv) throws Exception {
        Object bridge = shadowOf(wv).getJavascriptInterface("JSI");
        Method method = bridge.getClass().getMethod("douYinAuth", String.class);
        // WebView exposes only methods with this annotation to page script, so the check shows the
        // page could really call it.
        assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
        // Invoking a public method fails if the bridge's own class is not public, so access is
        // forced.
        method.setAccessible(true);
        method.invoke(bridge, "user_info");
        Phone.idle(300);
    }
}

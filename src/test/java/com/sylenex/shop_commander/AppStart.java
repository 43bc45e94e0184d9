package com.sylenex.shop_commander;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): mvn -B test -Dtest=AppStart. The backend stand-in runs on loopback, the
 * app starts from its launcher entry on a 720x1280 phone as a new user's would, and each screen it
 * shows is saved as a PNG in target/screens: the three guide pages, then the screen "start now"
 * leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity guide = Phone.start();
        ViewPager pages = guide.findViewById(R.id.vpLaunchPage);
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false);
            Phone.idle(100);
            System.out.println("screen: " + Phone.photograph(guide, "1-guide-" + (page + 1)));
        }
        View startNow = guide.findViewById(R.id.tvStartImmediately);
        startNow.performClick();
        Activity next = Phone.next(guide);
        System.out.println("screen: " + Phone.photograph(next, "2-" + next.getClass().getSimpleName()));
    }
}

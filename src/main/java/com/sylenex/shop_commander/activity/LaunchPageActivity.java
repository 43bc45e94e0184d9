/*
 * On first launch, shows a three-page image pager with a dot indicator and a start button on the
 * last page, then sends the user to the main screen or to login. On every later launch, it
 * forwards at once and shows no layout. The image set is chosen from the screen's aspect ratio.
 * Three actions all lead to gotoMainActivityOrLogin, which also finishes this activity: the start
 * button, a long left swipe on the last page, and a non-first launch. The first-launch flag is
 * cleared only after the pager has been set up.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.LaunchPageFragmentPagerAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.swipe_back.app.SwipeBackXActivity;
import com.sylenex.utils.PixelUtils;

public class LaunchPageActivity extends SwipeBackXActivity {

    /**
     * These views are assigned only on the first-launch path, so they stay null when the activity
     * just forwards.
     */
    private ViewPager vpLaunchPage;
    private TextView tvStartImmediately;
    private RadioGroup rgDotIndicator;

    @Override
    protected int getStatusBarColorId() {
        return 0;
    }

    @Override
    protected boolean shouldMakeStatusBarView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this;
        // The else branch never calls setContentView; the activity opens the next screen and
        // finishes without showing anything.
        if (UserPreferences.isFirstLaunch(context)) {
            setContentView(R.layout.activity_launch_page);

            findViews();

            int[] resIds = getLaunchPageResIds();
            // The adapter takes exactly three image ids, which matches the three pages that
            // onPageSelected and the swipe check assume.
            vpLaunchPage.setAdapter(new LaunchPageFragmentPagerAdapter(
                    getSupportFragmentManager(), resIds[0], resIds[1], resIds[2]));
            vpLaunchPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Nothing to do
                }

                @Override
                public void onPageSelected(int position) {
                    // Page index 2 is the last of the three pages, so the start button appears
                    // only there.
                    switch (position) {
                        case 2:
                            tvStartImmediately.setVisibility(View.VISIBLE);
                            break;

                        default:
                            tvStartImmediately.setVisibility(View.GONE);
                            break;
                    }

                    // Each page index checks the matching radio button. Any index outside 0 to 2
                    // leaves the current check unchanged.
                    switch (position) {
                        case 0:
                            rgDotIndicator.check(R.id.rbDotIndicator1);
                            break;

                        case 1:
                            rgDotIndicator.check(R.id.rbDotIndicator2);
                            break;

                        case 2:
                            rgDotIndicator.check(R.id.rbDotIndicator3);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Nothing to do
                }
            });
            vpLaunchPage.setOnTouchListener(new View.OnTouchListener() {
                private float downX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Listen for the "swipe left" gesture on the last page
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The down position is kept between events so that ACTION_UP can
                            // measure the horizontal distance of the whole gesture.
                            downX = event.getX();
                            break;

                        case MotionEvent.ACTION_UP:
                            float upX = event.getX();

                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            LaunchPageActivity.this.getWindowManager().getDefaultDisplay().
                                    getMetrics(displayMetrics);
                            // downX minus upX is positive only when the finger moved left. On a
                            // 1080-pixel-wide screen the threshold is 1080 / 4 = 270 pixels, so a
                            // 300-pixel left swipe on page 2 leaves, while a 200-pixel one does
                            // not.
                            if (vpLaunchPage.getCurrentItem() == 2 && downX - upX >= displayMetrics.widthPixels / 4f) {
                                gotoMainActivityOrLogin();
                                LaunchPageActivity.this.overridePendingTransition(
                                        R.anim.slide_right_in, R.anim.slide_left_out);
                            }
                            break;
                    }

                    // Returning false leaves the event unconsumed, so the ViewPager still gets
                    // every touch and keeps paging normally.
                    return false;
                }
            });
            tvStartImmediately.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClicked(View view) {
                    gotoMainActivityOrLogin();
                }
            });

            // The flag is cleared once the pager is ready, so any later launch takes the
            // forwarding branch even if the user never reached the last page.
            UserPreferences.setFirstLaunch(context, false);
        } else {
            gotoMainActivityOrLogin();
        }
    }

    private void findViews() {
        vpLaunchPage = findViewById(R.id.vpLaunchPage);
        tvStartImmediately = findViewById(R.id.tvStartImmediately);
        rgDotIndicator = findViewById(R.id.rgDotIndicator);
    }

    /**
     * Picks the destination from the stored login state. It finishes this activity in both cases,
     * so Back does not return to the launch pages.
     */
    private void gotoMainActivityOrLogin() {
        Context context = LaunchPageActivity.this;
        if (LoginHelper.wasLoggedIn(context)) {
            MainActivity.start(context);
        } else {
            WeChatLoginActivity.startWeChatActivity(context);
        }

        LaunchPageActivity.this.finish();
    }

    /**
     * Math.round of height / width × 9 maps the screen onto 720-pixel-wide image sets. For
     * example, 1080×2340 gives 2340 / 1080 × 9 = 19.5, which rounds to 20 and selects 720×1600.
     * 1080×1920 gives 16 and keeps the 720×1280 default. 1080×2160 gives 18. Any value outside 16
     * to 20 also falls back to the 720×1280 set.
     */
    private int[] getLaunchPageResIds() {
        // 720 * 1280
        int[] resIds = {
                R.mipmap.ic_launch_page_1_720x1280,
                R.mipmap.ic_launch_page_2_720x1280,
                R.mipmap.ic_launch_page_3_720x1280,
        };

        int screenWidth = PixelUtils.getDisplayWidth(this);
        int screenHeight = PixelUtils.getDisplayHeight(this);
        int scaleValue = (int) Math.round((double) screenHeight / screenWidth * 9);

        switch (scaleValue) {
            case 16:
                break;

            case 17:
                /* 720 * 1360 */
                resIds = new int[]{
                        R.mipmap.ic_launch_page_1_720x1360,
                        R.mipmap.ic_launch_page_2_720x1360,
                        R.mipmap.ic_launch_page_3_720x1360
                };
                break;

            case 18:
                /* 720 * 1440 */
                resIds = new int[]{
                        R.mipmap.ic_launch_page_1_720x1440,
                        R.mipmap.ic_launch_page_2_720x1440,
                        R.mipmap.ic_launch_page_3_720x1440
                };
                break;

            case 19:
                /* 720 * 1520 */
                resIds = new int[]{
                        R.mipmap.ic_launch_page_1_720x1520,
                        R.mipmap.ic_launch_page_2_720x1520,
                        R.mipmap.ic_launch_page_3_720x1520
                };
                break;

            case 20:
                /* 720 * 1600 */
                resIds = new int[]{
                        R.mipmap.ic_launch_page_1_720x1600,
                        R.mipmap.ic_launch_page_2_720x1600,
                        R.mipmap.ic_launch_page_3_720x1600
                };
                break;

            default:
                // Nothing to do
                break;
        }

        return resIds;
    }

    public static void start(Context context) {
        // Uses a plain intent with no flags. A non-Activity context would need
        // FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        context.startActivity(new Intent(context, LaunchPageActivity.class));
    }
}

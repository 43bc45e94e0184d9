/*
 * Shows coupon pages in a ViewPager under a RadioGroup of tabs, kept in step in both directions by
 * child index. Checking the third radio button selects page 2, and swiping to page 2 checks the
 * third button. The order of tabs in the layout must match the page order of
 * CouponPageFragmentPagerAdapter.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CouponPageFragmentPagerAdapter;

public class CouponActivity extends BaseActivity {
    private RadioGroup rgCouponTab;
    private ViewPager vpCouponPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        findViewById(R.id.flBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rgCouponTab = findViewById(R.id.rgCouponTab);
        vpCouponPage = findViewById(R.id.vpCouponPage);

        vpCouponPage.setAdapter(new CouponPageFragmentPagerAdapter(
                getSupportFragmentManager()));

        rgCouponTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild returns -1 when the checked id is not a direct child of the group,
                // and then the page stays as it is.
                int index = group.indexOfChild(group.findViewById(checkedId));
                if (index >= 0) {
                    vpCouponPage.setCurrentItem(index);
                }
            }
        });

        vpCouponPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View child = rgCouponTab.getChildAt(position);
                // A page with no matching tab leaves the check state as it is. Checking here fires
                // the tab listener, which sets the same page again, so the two listeners do not
                // loop.
                if (child != null) {
                    rgCouponTab.check(child.getId());
                }
            }
        });
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }
}

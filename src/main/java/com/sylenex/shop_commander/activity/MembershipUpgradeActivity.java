/*
 * Shows membership tiers as tabs over a ViewPager, with a price panel and a purchase button. On
 * creation it requests member-level data. Each reply is stored, posted as a sticky EventBus event
 * and used to rebuild the tab titles, prices and one page fragment per tier. Tab selection and
 * page changes keep the current index, tab styling and price panel in step, and post a sticky
 * PositionEvent. The purchase button opens PaymentActivity for a result, passing an id, name and
 * price picked by the current index.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.MembershipUpgradeFragment;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.shop_commander.reply.PositionEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * getHttpServiceViewModel is inherited and supplies both the member-level request and the LiveData
 * that answers it.
 */
public class MembershipUpgradeActivity extends HandleBackActivity {
    private static final String TAG = MembershipUpgradeActivity.class.getName();

    TabLayout tabLayout;
    ViewPager viewPager;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private MembershipUpgradeFragment membershipUpgradeFragment;
    private List<String> titles;
    private MemberLevelData memberLevelData;
    private TextView beenOpened, resentPrice, originalPrice, nowOpen;
    private LinearLayout beenPrice;
    /**
     * Position of the selected tab. It is reset to 0 on each rebuild and updated in onTabSelected,
     * and it picks what the purchase button pays for.
     */
    private int index;
    /**
     * Parallel to titles: entry i holds the regular price shown on tab i.
     */
    private List<String> moneyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_upgrade);
        tabLayout = findViewById(R.id.tl_title);
        viewPager = findViewById(R.id.viewPager);
        beenOpened = findViewById(R.id.been_opened);
        beenPrice = findViewById(R.id.been_price);
        resentPrice = findViewById(R.id.resent_price);
        originalPrice = findViewById(R.id.original_price);
        // Strikes through the regular price, which is shown next to a discounted price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
        nowOpen = findViewById(R.id.now_open);
        // Hides the indicator, since the selected tab is marked by swapping its custom view's
        // colours and backgrounds instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Registering the observer first means the reply to the request below reaches tabview.
        observeReplyData();
        getHttpServiceViewModel().getMemberLevel();
        nowOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // memberLevelData is assigned only by the observer, so this handler depends on a
                // reply having arrived. Position 0 pays for the getQuanZhanVip entry rather than
                // list entry 0.
                if (index == 0) {
                    // Price priority is upgrade price, then discount price, then old price; for
                    // example, a non-upgradable discounted tier is charged getDiscountPrice.
                    if (memberLevelData.getQuanZhanVip().canUpgrade()) {
                        PaymentActivity.startForResult(MembershipUpgradeActivity.this , memberLevelData.getQuanZhanVip().getId() , memberLevelData.getQuanZhanVip().getName() , memberLevelData.getQuanZhanVip().getUpgradePrice());
                        /*升级*/
                    } else if (memberLevelData.getQuanZhanVip().isDiscount()) {
                        /*打折*/
                        PaymentActivity.startForResult(MembershipUpgradeActivity.this , memberLevelData.getQuanZhanVip().getId() , memberLevelData.getQuanZhanVip().getName() , memberLevelData.getQuanZhanVip().getDiscountPrice());
                    } else {
                        /*原价*/
                        PaymentActivity.startForResult(MembershipUpgradeActivity.this , memberLevelData.getQuanZhanVip().getId() , memberLevelData.getQuanZhanVip().getName() , memberLevelData.getQuanZhanVip().getOldPrice());

                    }
                } else {
                    // Every other position pays for the list entry at index: the discount price if
                    // discounted, otherwise the regular price.
                    if (memberLevelData.getFenLeiVipList().get(index).isDiscount()) {
                        /*打折*/
                        PaymentActivity.startForResult(MembershipUpgradeActivity.this , memberLevelData.getFenLeiVipList().get(index).getId() ,  memberLevelData.getFenLeiVipList().get(index).getName() , memberLevelData.getFenLeiVipList().get(index).getDiscountPrice());
                    } else {
                        /*原价*/
                        PaymentActivity.startForResult(MembershipUpgradeActivity.this , memberLevelData.getFenLeiVipList().get(index).getId() ,  memberLevelData.getFenLeiVipList().get(index).getName() , memberLevelData.getFenLeiVipList().get(index).getPrice());

                    }
                }
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().memberLevelReplyData.observe(this, new Observer<MemberLevelData>() {
            @Override
            public void onChanged(MemberLevelData replyData) {
                memberLevelData = replyData;
                // Posted sticky, so subscribers that register later still receive the latest data.
                EventBus.getDefault().postSticky(memberLevelData);
                tabview();
            }
        });
    }

    private void tabview() {
        // Copies each tier's name and regular price into titles and moneyList, which MyAdapter and
        // the tab loop below read by position.
        List<MemberLevelData.FenLeiVip> fenLeiVipList = memberLevelData.getFenLeiVipList();
        titles = new ArrayList<>();
        moneyList = new ArrayList<>();
        for (int j = 0; j < fenLeiVipList.size(); j++) {
            titles.add(fenLeiVipList.get(j).getName());
            moneyList.add(fenLeiVipList.get(j).getPrice());
        }
        // Must come after titles is filled, because the adapter's constructor creates one fragment
        // per title.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        /**初始化TAbLayout*/
        viewPager.setAdapter(myAdapter);
        // Creates one tab per adapter page, so getTabAt(i) returns a tab for every i below
        // getCount.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < myAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            // Only the first tab gets selected styling here; the other tabs keep the layout's
            // defaults until onTabUnselected styles them.
            if (i == 0) {

                index = 0;
                // Resets the purchase index and tells subscribers that page 0 is current after a
                // rebuild.
                EventBus.getDefault().postSticky(new PositionEvent(0));


                TextView tabTitle = (TextView) tab.getCustomView().findViewById(R.id.textView);
                TextView tabMoney = (TextView) tab.getCustomView().findViewById(R.id.tv_money);
                tabTitle.setTextColor(getResources().getColor(R.color.tab_title_name));
                tabMoney.setTextColor(getResources().getColor(R.color.tab_price_color));
                tab.getCustomView().findViewById(R.id.image).setBackground(getResources().getDrawable(R.mipmap.member_iv_not_background_is));
                tab.getCustomView().findViewById(R.id.icon).setBackground(getResources().getDrawable(R.mipmap.member_iv_icon));

                // Fills the price panel for page 0 here, since onPageSelected, which fills it on
                // later page changes, is not called for the initial page.
                if (memberLevelData.getFenLeiVipList().get(0).hasPrivilege()) {
                    beenPrice.setVisibility(View.GONE);
                    beenOpened.setVisibility(View.VISIBLE);
                    beenOpened.setText("您已开通" + memberLevelData.getFenLeiVipList().get(0).getName());
                } else {
                    beenPrice.setVisibility(View.VISIBLE);
                    beenOpened.setVisibility(View.GONE);
                    if (memberLevelData.getFenLeiVipList().get(0).isDiscount()) {
                        // With a discount price of 199 and a price of 299, this shows "¥ 199/年"
                        // next to a struck-through "¥299".
                        resentPrice.setText(String.format("¥ %s" + "/年", memberLevelData.getFenLeiVipList().get(0).getDiscountPrice()));
                        originalPrice.setText(String.format("¥%s", memberLevelData.getFenLeiVipList().get(0).getPrice()));
                        originalPrice.setVisibility(View.VISIBLE);
                    } else {
                        resentPrice.setText(String.format("¥ %s" + "/年", memberLevelData.getFenLeiVipList().get(0).getPrice()));
                        originalPrice.setVisibility(View.GONE);
                    }
                }
            }

            // Runs for every tab, including tab 0, setting its name and regular price from the
            // parallel lists.
            TextView tabTitle = tab.getCustomView().findViewById(R.id.textView);
            TextView tabMoney = tab.getCustomView().findViewById(R.id.tv_money);
            tabTitle.setText(titles.get(i));
            tabMoney.setText(moneyList.get(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Applies the same selected styling that tab 0 receives during the rebuild.
                if (tab != null) {
                    tab.getCustomView().findViewById(R.id.image).setBackground(getResources().getDrawable(R.mipmap.member_iv_not_background_is));
                    tab.getCustomView().findViewById(R.id.icon).setBackground(getResources().getDrawable(R.mipmap.member_iv_icon));
                    TextView textView = tab.getCustomView().findViewById(R.id.textView);
                    TextView tv_money = tab.getCustomView().findViewById(R.id.tv_money);
                    textView.setTextColor(getResources().getColor(R.color.tab_title_name));
                    tv_money.setTextColor(getResources().getColor(R.color.tab_price_color));
                    // Moves the pager to the tapped tab, which fires onPageSelected and refreshes
                    // the price panel.
                    viewPager.setCurrentItem(tab.getPosition());
                    // Keeps the purchase button's index aligned with the visible tab.
                    index = tab.getPosition();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores unselected styling: unselected backgrounds, and the primary colour for
                // both texts.
                tab.getCustomView().findViewById(R.id.image).setBackground(getResources().getDrawable(R.mipmap.member_iv_not_background));
                tab.getCustomView().findViewById(R.id.icon).setBackground(getResources().getDrawable(R.mipmap.member_not_iv_background));
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                TextView tv_money = tab.getCustomView().findViewById(R.id.tv_money);
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_money.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Posted sticky, so fragments created after this page change can still read the
                // current position.
                EventBus.getDefault().postSticky(new PositionEvent(i));

                // Same panel logic as the tab-0 setup. A tier already held shows the opened
                // message with its name and hides the price, while a tier not held shows its price
                // as in the discount example above.
                if (memberLevelData.getFenLeiVipList().get(i).hasPrivilege()) {
                    Log.e(TAG,"1");
                    beenPrice.setVisibility(View.GONE);
                    beenOpened.setVisibility(View.VISIBLE);
                    beenOpened.setText("您已开通" + memberLevelData.getFenLeiVipList().get(i).getName());
                } else {
                    Log.e(TAG,"2");
                    beenPrice.setVisibility(View.VISIBLE);
                    beenOpened.setVisibility(View.GONE);
                    if (memberLevelData.getFenLeiVipList().get(i).isDiscount()) {
                        resentPrice.setText(String.format("¥ %s" + "/年", memberLevelData.getFenLeiVipList().get(i).getDiscountPrice()));
                        originalPrice.setText(String.format("¥%s", memberLevelData.getFenLeiVipList().get(i).getPrice()));
                        originalPrice.setVisibility(View.VISIBLE);
                    } else {
                        resentPrice.setText(String.format("¥ %s" + "/年", memberLevelData.getFenLeiVipList().get(i).getPrice()));
                        originalPrice.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public class MyAdapter extends FragmentPagerAdapter {

        /**
         * Holds pre-built fragments, so getItem hands back an existing instance instead of
         * creating one.
         */
        private List<Fragment> fragmentList = new ArrayList<>();

        public MyAdapter(FragmentManager fm) {
            super(fm);
            // All pages are identical MembershipUpgradeFragment instances, one per title, and the
            // field ends up holding the last one created.
            for (int i = 0; i < titles.size(); i++) {
                membershipUpgradeFragment = new MembershipUpgradeFragment();
                fragmentList.add(membershipUpgradeFragment);
            }
        }

        @Override
        public Fragment getItem(int i) {
            // Throws IndexOutOfBoundsException for any position outside 0 to getCount minus 1.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Needs no extras, because the activity fetches all of its data itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MembershipUpgradeActivity.class);
        context.startActivity(intent);
    }
}

/*
 * Shows two membership tiers as swipeable cards, with a linked benefits pager under them and a
 * bottom bar that shows either a price with an open button or an already-opened message. Member
 * data arrives through the memberLevelReplyData observer, which stores the tiers, builds both
 * pager adapters and fills the bottom bar. Radio buttons, card swipes and category clicks in the
 * benefits pager all update the current selection and redraw the bottom bar. The open button
 * launches PaymentActivity for a result, and a successful return requests the data again. The last
 * reply is saved across recreation and replayed into the same LiveData, so no new request is made.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.EquityFragmentPagerAdapter;
import com.sylenex.shop_commander.adapter.MemberLevelFragmentPagerAdapter;
import com.sylenex.shop_commander.fragment.FenLeiMemberLevelFragment;
import com.sylenex.shop_commander.fragment.QuanZhanTongMemberLevelFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.shop_commander.widget.LinkageViewPager;
import com.sylenex.shop_commander.widget.ScaleAlphaPageTransformer;
import com.sylenex.utils.PixelUtils;
import com.sylenex.utils.TipToast;

public class MemberLevel2Activity extends HandleBackActivity {

    /**
     * Bundle key for the last member-level reply, written in onSaveInstanceState and read in
     * restoreInstanceState.
     */
    private static final String KEY_MEMBER_LEVEL_DATA = "MemberLevelDataKey";
    /**
     * onActivityResult only re-requests member data when a successful result carries this request
     * code.
     */
    public static final int REQUEST_CODE_PAYMENT = 10;

    private RadioButton rbSuperVip;
    private RadioButton rbSeniorVip;
    private LinkageViewPager vpMemberLevel;
    private LinkageViewPager vpEquity;
    private LinearLayout llOpenImmediately;
    private FrameLayout flOpenedVip;
    private FrameLayout flConsult;

    private RelativeLayout rlOldPrice;
    private TextView tvOpenedVip;
    private TextView tvPrice;
    private TextView tvOldPrice;
    private TextView tvTimeRemaining;
    private TextView tvOpenImmediately;

    /**
     * Whole last reply, kept only so onSaveInstanceState can store it; it stays null until the
     * first reply arrives.
     */
    private MemberLevelData memberLevelData;
    /**
     * Tier shown on card 0. The swipe handler and open button check it for null because they can
     * run before any reply.
     */
    private MemberLevelData.QuanZhanVip quanZhanVip;
    /**
     * Category shown on card 1. It starts as the first list entry and is replaced whenever a
     * category is clicked in the benefits pager, so the open button pays for the clicked one.
     */
    private MemberLevelData.FenLeiVip fenLeiVip;
    /**
     * Only one countdown may write to tvTimeRemaining at a time, so every redraw and onDestroy
     * cancels this first.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_level_2);

        findViews();
        initViews();
        initViewListeners();
        observeReplyData();

        // A null bundle means a fresh start, so data is requested. Otherwise the saved reply is
        // replayed, which skips the network request.
        if (savedInstanceState == null) {
            getHttpServiceViewModel().getMemberLevel();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores null when no reply has come yet; restoreInstanceState skips a null value.
        outState.putSerializable(KEY_MEMBER_LEVEL_DATA, memberLevelData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAYMENT) {
            getHttpServiceViewModel().getMemberLevel();
        }
    }

    private void findViews() {
        rbSuperVip = findViewById(R.id.rbSuperVip);
        rbSeniorVip = findViewById(R.id.rbSeniorVip);
        vpMemberLevel = findViewById(R.id.vpMemberLevel);
        vpEquity = findViewById(R.id.vpEquity);
        llOpenImmediately = findViewById(R.id.llOpenImmediately);
        flOpenedVip = findViewById(R.id.flOpenedVip);
        flConsult = findViewById(R.id.flConsult);

        rlOldPrice = findViewById(R.id.rlOldPrice);
        tvOpenedVip = findViewById(R.id.tvOpenedVip);
        tvPrice = findViewById(R.id.tvPrice);
        tvOldPrice = findViewById(R.id.tvOldPrice);
        tvTimeRemaining = findViewById(R.id.tvTimeRemaining);
        tvOpenImmediately = findViewById(R.id.tvOpenImmediately);
    }

    /**
     * Margins, page transformer and linking are set before any adapter exists, so the pagers are
     * ready when the first reply installs adapters.
     */
    private void initViews() {
        setCardViewPagerKeepLeft();
        initCardViewPager();
        linkEquityViewPagers();
    }

    private void initViewListeners() {
        CompoundButton.OnCheckedChangeListener radioButtonCheckedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One listener serves both buttons. Unchecking the partner fires it again with
                // isChecked false, and both branches ignore that call.
                if (buttonView == rbSuperVip) {
                    if (isChecked) {
                        rbSeniorVip.setChecked(false);
                        // setCurrentItem leads to onPageSelected, which checks this same button
                        // again. setChecked on a button that is already checked fires no callback,
                        // so the two handlers do not loop.
                        vpMemberLevel.setCurrentItem(0);
                        // The countdown line is visible only under the same condition that starts
                        // the timer in updateBottomViewWithQuanZhanVipData: not owned and
                        // upgradable.
                        tvTimeRemaining.setVisibility(quanZhanVip != null && !quanZhanVip.hasPrivilege() && quanZhanVip.canUpgrade() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (isChecked) {
                        rbSuperVip.setChecked(false);
                        vpMemberLevel.setCurrentItem(1);
                        // Card 1 never uses the countdown, so its line is hidden. A running timer
                        // keeps ticking but cannot be seen.
                        tvTimeRemaining.setVisibility(View.GONE);
                    }
                }
            }
        };

        rbSuperVip.setOnCheckedChangeListener(radioButtonCheckedListener);
        rbSeniorVip.setOnCheckedChangeListener(radioButtonCheckedListener);

        vpMemberLevel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page order follows the adapter built in the observer: the QuanZhanTong fragment
                // first, the FenLei fragment second.
                if (position == 0) {
                    // 全站通 VIP 卡片
                    setCardViewPagerKeepLeft();
                    setSuperVipRadioButtonChecked();
                    // Before the first reply the bottom bar stays untouched; only the margins and
                    // radio buttons change.
                    if (quanZhanVip != null)
                        updateBottomViewWithQuanZhanVipData(quanZhanVip);
                } else {
                    // 分类资深 VIP 卡片
                    setCardViewPagerKeepRight();
                    setSeniorVipRadioButtonChecked();
                    if (fenLeiVip != null)
                        updateBottomViewWithFenLeiVipData(fenLeiVip);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        flConsult.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                getHttpServiceViewModel().getContactMethod();
            }
        });

        tvOpenImmediately.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The price sent to payment follows the same priority the bottom bar displays, so
                // the amount paid matches the one shown. Card 0 uses the upgrade price, then the
                // discount price, then the old price. Card 1 uses the discount price, then the
                // regular price.
                if (vpMemberLevel.getCurrentItem() == 0) {
                    if (quanZhanVip == null) {
                        TipToast.show("未选择");
                    } else if (quanZhanVip.canUpgrade()) {
                        PaymentActivity.startForResult(MemberLevel2Activity.this, quanZhanVip.getId(), quanZhanVip.getName(), quanZhanVip.getUpgradePrice());
                    } else if (quanZhanVip.isDiscount()) {
                        PaymentActivity.startForResult(MemberLevel2Activity.this, quanZhanVip.getId(), quanZhanVip.getName(), quanZhanVip.getDiscountPrice());
                    } else {
                        PaymentActivity.startForResult(MemberLevel2Activity.this, quanZhanVip.getId(), quanZhanVip.getName(), quanZhanVip.getOldPrice());
                    }
                } else {
                    if (fenLeiVip == null) {
                        TipToast.show("未选择");
                    } else if (fenLeiVip.isDiscount()) {
                        PaymentActivity.startForResult(MemberLevel2Activity.this, fenLeiVip.getId(), fenLeiVip.getName(), fenLeiVip.getDiscountPrice());
                    } else {
                        PaymentActivity.startForResult(MemberLevel2Activity.this, fenLeiVip.getId(), fenLeiVip.getName(), fenLeiVip.getPrice());
                    }
                }
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().memberLevelReplyData.observe(this, new Observer<MemberLevelData>() {
            @Override
            public void onChanged(MemberLevelData memberLevelData) {
                // The reply may be a fresh network result or a value replayed by
                // restoreInstanceState; both take this path.
                MemberLevel2Activity.this.memberLevelData = memberLevelData;

                MemberLevelData.QuanZhanVip quanZhanVip = memberLevelData.getQuanZhanVip();
                MemberLevel2Activity.this.quanZhanVip = quanZhanVip;
                // The first category is the default selection, so the list must hold at least one
                // entry or get(0) throws.
                MemberLevel2Activity.this.fenLeiVip = memberLevelData.getFenLeiVipList().get(0);

                final MemberLevelData.FenLeiVip initialFenLeiVip = MemberLevel2Activity.this.fenLeiVip;
                // The fragment is kept in a final local so the category-click callback below
                // updates the very instance shown in the card pager.
                final FenLeiMemberLevelFragment fragment = FenLeiMemberLevelFragment.newInstance(initialFenLeiVip);

                // Every reply, including the one requested after a successful payment, replaces
                // both adapters, so the cards and benefits are rebuilt from fresh data.
                vpMemberLevel.setAdapter(new MemberLevelFragmentPagerAdapter(getSupportFragmentManager(),
                        QuanZhanTongMemberLevelFragment.newInstance(quanZhanVip),
                        fragment));

                EquityFragmentPagerAdapter adapter = new EquityFragmentPagerAdapter(getSupportFragmentManager(), memberLevelData) {
                    @Override
                    protected void onSeniorVipCategoryItemClicked(MemberLevelData.FenLeiVip fenLeiVip) {
                        // It does the same bottom-bar work as updateBottomViewWithFenLeiVipData,
                        // plus it pushes the clicked category into the card fragment. It runs
                        // whichever card is currently shown.
                        MemberLevel2Activity.this.fenLeiVip = fenLeiVip;
                        fragment.updateCategoryView(MemberLevel2Activity.this.fenLeiVip);
                        fragment.updatePriceView(MemberLevel2Activity.this.fenLeiVip);
                        if (fenLeiVip.hasPrivilege()) {
                            llOpenImmediately.setVisibility(View.GONE);
                            flOpenedVip.setVisibility(View.VISIBLE);
                            tvOpenedVip.setText("您已开通" + fenLeiVip.getName());
                        } else {
                            flOpenedVip.setVisibility(View.GONE);
                            llOpenImmediately.setVisibility(View.VISIBLE);
                            if (fenLeiVip.isDiscount()) {
                                tvPrice.setText(String.format("¥ %s/年", fenLeiVip.getDiscountPrice()));
                                tvOldPrice.setText(String.format("¥%s", fenLeiVip.getPrice()));
                                rlOldPrice.setVisibility(View.VISIBLE);
                            } else {
                                tvPrice.setText(String.format("¥ %s/年", fenLeiVip.getPrice()));
                                rlOldPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                };
                vpEquity.setAdapter(adapter);

                // The bottom bar starts with the card-0 tier, which also starts its countdown when
                // the tier is upgradable.
                updateBottomViewWithQuanZhanVipData(quanZhanVip);
            }
        });
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        MemberLevelData memberLevelData = (MemberLevelData) savedInstanceState.getSerializable(KEY_MEMBER_LEVEL_DATA);
        if (memberLevelData != null) {
            // setValue feeds the observer registered earlier in onCreate. LiveData delivers it
            // once the activity is started, so restored data goes through the same rebuild as a
            // network reply.
            getHttpServiceViewModel().memberLevelReplyData.setValue(memberLevelData);
        }
    }

    /**
     * The swipe handler calls this so the radio buttons follow the visible card. Checking
     * rbSuperVip also triggers its listener, which sets the page and the countdown visibility.
     */
    private void setSuperVipRadioButtonChecked() {
        rbSuperVip.setChecked(true);
        rbSeniorVip.setChecked(false);
    }

    private void setSeniorVipRadioButtonChecked() {
        rbSeniorVip.setChecked(true);
        rbSuperVip.setChecked(false);
    }

    /**
     * A 10dp left and 30dp right margin keeps card 0 to the left, so the next card can peek in on
     * the right. setCardViewPagerKeepRight mirrors this for card 1.
     */
    private void setCardViewPagerKeepLeft() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpMemberLevel.getLayoutParams();
        layoutParams.leftMargin = PixelUtils.dpToPx(this, 10.0f);
        layoutParams.rightMargin = PixelUtils.dpToPx(this, 30.0f);
        vpMemberLevel.setLayoutParams(layoutParams);
    }

    private void initCardViewPager() {
        // The page margin is the 8dp gap between neighbouring cards.
        vpMemberLevel.setPageMargin(PixelUtils.dpToPx(this, 8.0f));
        vpMemberLevel.setPageTransformer(true, new ScaleAlphaPageTransformer(0.8f, 0.5f));
    }

    /**
     * The link is set in both directions so that scrolling either pager can be mirrored by the
     * other.
     */
    private void linkEquityViewPagers() {
        vpMemberLevel.setLinkedViewPager(vpEquity);
        vpEquity.setLinkedViewPager(vpMemberLevel);
    }

    private void setCardViewPagerKeepRight() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpMemberLevel.getLayoutParams();
        layoutParams.leftMargin = PixelUtils.dpToPx(this, 30.0f);
        layoutParams.rightMargin = PixelUtils.dpToPx(this, 10.0f);
        vpMemberLevel.setLayoutParams(layoutParams);
    }

    private void updateBottomViewWithQuanZhanVipData(MemberLevelData.QuanZhanVip quanZhanVip) {
        // Cancelling here means a tier that is now owned or no longer upgradable stops the old
        // countdown, and a redraw never leaves two timers running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // An owned tier hides the price row and shows the opened message with the tier name.
        if (quanZhanVip.hasPrivilege()) {
            llOpenImmediately.setVisibility(View.GONE);
            flOpenedVip.setVisibility(View.VISIBLE);
            tvOpenedVip.setText("您已开通" + quanZhanVip.getName());
        } else {
            llOpenImmediately.setVisibility(View.VISIBLE);
            flOpenedVip.setVisibility(View.GONE);
            if (quanZhanVip.canUpgrade()) {
                tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getUpgradePrice()));
                tvOldPrice.setText(String.format("¥%s", quanZhanVip.getOldPrice()));
                rlOldPrice.setVisibility(View.VISIBLE);
                tvTimeRemaining.setVisibility(View.VISIBLE);

                // The end time is multiplied from seconds to milliseconds because it is compared
                // with System.currentTimeMillis(). An end 90 seconds away gives last = 90000.
                final long endTime = quanZhanVip.getUpgradeDiscountEndTime() * 1000L;
                long last = endTime - System.currentTimeMillis();

                // The 1 ms interval redraws as often as the main thread allows. If the end has
                // already passed, last is zero or negative, and start() goes straight to the empty
                // onFinish, leaving the text unchanged.
                countDownTimer = new CountDownTimer(last, 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into parts. For example, 90061005 ms gives 5
                        // ms, 1 s, 1 min, 1 h and 1 day.
                        long milliseconds = millisUntilFinished % 1000;
                        long seconds = millisUntilFinished / 1000 % 60;
                        long minutes = millisUntilFinished / 1000 / 60 % 60;
                        long hours = millisUntilFinished / 1000 / 60 / 60 % 24;
                        long days = millisUntilFinished / 1000 / 60 / 60 / 24;
                        // The milliseconds are padded to three digits by hand: 5 ms prints as
                        // .005, 42 ms as .042 and 123 ms as .123.
                        if (milliseconds >= 100) {
                            tvTimeRemaining.setText(String.format("还剩：%d天%d小时%d分%d.%d", days, hours, minutes, seconds, milliseconds));
                        } else if (milliseconds >= 10) {
                            tvTimeRemaining.setText(String.format("还剩：%d天%d小时%d分%d.0%d", days, hours, minutes, seconds, milliseconds));
                        } else {
                            tvTimeRemaining.setText(String.format("还剩：%d天%d小时%d分%d.00%d", days, hours, minutes, seconds, milliseconds));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            } else {
                tvTimeRemaining.setVisibility(View.GONE);
                // Without an upgrade, a discount shows the discount price with the old price
                // beside it; otherwise the old price is the only price.
                if (quanZhanVip.isDiscount()) {
                    tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getDiscountPrice()));
                    tvOldPrice.setText(String.format("¥%s", quanZhanVip.getOldPrice()));
                    rlOldPrice.setVisibility(View.VISIBLE);
                } else {
                    tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getOldPrice()));
                    rlOldPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unlike the card-0 version, this leaves countDownTimer and tvTimeRemaining alone. The radio
     * listener hides the countdown line when card 1 is chosen.
     */
    private void updateBottomViewWithFenLeiVipData(MemberLevelData.FenLeiVip fenLeiVip) {
        if (fenLeiVip.hasPrivilege()) {
            llOpenImmediately.setVisibility(View.GONE);
            flOpenedVip.setVisibility(View.VISIBLE);
            tvOpenedVip.setText("您已开通" + fenLeiVip.getName());
        } else {
            flOpenedVip.setVisibility(View.GONE);
            llOpenImmediately.setVisibility(View.VISIBLE);
            if (fenLeiVip.isDiscount()) {
                tvPrice.setText(String.format("¥ %s/年", fenLeiVip.getDiscountPrice()));
                tvOldPrice.setText(String.format("¥%s", fenLeiVip.getPrice()));
                rlOldPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setText(String.format("¥ %s/年", fenLeiVip.getPrice()));
                rlOldPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The launch passes no extras; onCreate requests all data itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberLevel2Activity.class);
        context.startActivity(intent);
    }
}

/*
 * Shows the membership-level screen: a two-page pager holding a QuanZhanVip page and a FenLeiVip
 * page, kept in step with two radio buttons and with horizontal flings anywhere on screen.
 * onCreate builds the views, asks the shared HttpServiceViewModel for member levels and, on each
 * reply, rebuilds the equity grids, remark lists and the shared price bar. The fields quanZhanVip
 * and fenLeiVip hold the current selection, which the page listener and the pay button read. A
 * RESULT_OK for REQUEST_CODE_PAYMENT requests the levels again so the observer repaints. A single
 * CountDownTimer field shows the time left on the upgrade discount; it is cancelled before each
 * replacement and in onDestroy.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.FenLeiVipCategoryGridViewAdapter;
import com.sylenex.shop_commander.adapter.FenleiVipEquityGridViewAdapter;
import com.sylenex.shop_commander.adapter.MemberLevelFragmentPagerAdapter;
import com.sylenex.shop_commander.adapter.PrivilegeRemarkRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.QuanZhanTongEquityGridViewAdapter;
import com.sylenex.shop_commander.adapter.QuanZhanTongSpecialEquityGridViewAdapter;
import com.sylenex.shop_commander.dialog.OpenChatAppDialog;
import com.sylenex.shop_commander.fragment.FenLeiMemberLevelFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.QuanZhanTongMemberLevelFragment;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.shop_commander.tool.PixelTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.TipToast;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级
 */
public class MemberLevelActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; a RESULT_OK with this code fetches the member
     * levels again.
     */
    public static final int REQUEST_CODE_PAYMENT = 10;

    /**
     * Receives every touch through dispatchTouchEvent; only onFling does anything, turning a wide
     * horizontal fling into a radio-button switch.
     */
    private GestureDetector gestureDetector;
    private static final String TAG = MemberLevelActivity.class.getName();

    private BackTitleBar btb;
    private RadioButton rbAllAvailable, rbCategory;
    private ViewPager vpMemberLevel;
    private LinearLayout llOpenImmediately;
    private FrameLayout flQuanZhanTongOpened, flConsult;
    private TextView tvOpenedVip, tvPrice, tvOldPrice;
    private RelativeLayout rlOldPrice;

    private LinearLayout layoutQuanZhanTongLegalRight, layoutFenLeiLegalRight;

    private GridView gvPrivilege, gvSpecialPrivilege, gvCategory, gvEquity;
    private TextView tvPrivilege, tvSpecialPrivilege, tvTimeRemaining;
    private TextView tvCategory, tvEquity;
    private RecyclerView rvRemark, rvPrivilegeRemark;


    /**
     * Last QuanZhanVip delivered by the observer; it is null until the first reply, which is why
     * the page listener and the pay button check it.
     */
    private MemberLevelData.QuanZhanVip quanZhanVip;
    /**
     * Category level currently chosen: the first list entry on each reply, then whatever the
     * category grid reports as checked. It stays null if every reply so far had an empty list.
     */
    private MemberLevelData.FenLeiVip fenLeiVip;

    private HttpServiceViewModel httpServiceViewModel;

    /**
     * At most one live timer is kept here, so updateQuanZhanVipData and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_level);

        // findViews must run first, because initViews and initViewListeners dereference the fields
        // it fills.
        findViews();
        initViews();
        initViewListeners();

        httpServiceViewModel = getHttpServiceViewModel();
        // The request and the observer are set up on every creation, including a recreated
        // activity.
        httpServiceViewModel.getMemberLevel();
        // Runs for every reply, including the refetch after a payment, and rebuilds every adapter
        // from scratch rather than updating existing ones.
        httpServiceViewModel.memberLevelReplyData.observe(this, new Observer<MemberLevelData>() {
            @Override
            public void onChanged(@Nullable MemberLevelData data) {
                MemberLevelData.QuanZhanVip quanZhanVip = data.getQuanZhanVip();
                MemberLevelActivity.this.quanZhanVip = quanZhanVip;
                // Page 0 is the QuanZhan fragment and page 1 the FenLei fragment; the page
                // listener, the radio buttons, the fling handler and the pay button all rely on
                // that order.
                vpMemberLevel.setAdapter(new MemberLevelFragmentPagerAdapter(getSupportFragmentManager(),
                        QuanZhanTongMemberLevelFragment.getInstance(quanZhanVip),
                        FenLeiMemberLevelFragment.getInstance()
                ));
                final List<MemberLevelData.QuanZhanVip.UserEquity> userEquities = quanZhanVip.getUserEquities();
                // Count label built from the list size, e.g. 6 equities gives "6大权益".
                tvPrivilege.setText(userEquities.size() + "大权益");
                gvPrivilege.setAdapter(new QuanZhanTongEquityGridViewAdapter(MemberLevelActivity.this,
                        userEquities));

                final List<MemberLevelData.QuanZhanVip.SpecialEquity> specialEquities = quanZhanVip.getSpecialEquities();
                tvSpecialPrivilege.setText(specialEquities.size() + "大专属权益");
                gvSpecialPrivilege.setAdapter(new QuanZhanTongSpecialEquityGridViewAdapter(MemberLevelActivity.this,
                        specialEquities));


                rvRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(quanZhanVip.getRemarks()));

                // Paints the price bar with the QuanZhan state whichever page is showing;
                // selecting a page later reapplies the state for that page.
                updateQuanZhanVipData(quanZhanVip);

                final List<MemberLevelData.FenLeiVip> fenLeiVipList = data.getFenLeiVipList();
                tvCategory.setText(fenLeiVipList.size() + "大分类");
                // With an empty list nothing below runs, so fenLeiVip keeps its earlier value and
                // the category grid keeps its old adapter.
                if (!fenLeiVipList.isEmpty()) {
                    //保存默认选项
                    final MemberLevelData.FenLeiVip defaultFenLeiVip = fenLeiVipList.get(0);
                    fenLeiVip = defaultFenLeiVip;


                    FenLeiMemberLevelFragment fenLeiMemberLevelFragment = FenLeiMemberLevelFragment.getInstance();
                    fenLeiMemberLevelFragment.updateCategoryView(defaultFenLeiVip);
                    fenLeiMemberLevelFragment.updatePriceView(defaultFenLeiVip);

                    rvPrivilegeRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(defaultFenLeiVip.getRemarks()));

                    // Marks the first entry as checked on the same list object that the category
                    // grid adapter is built from below.
                    defaultFenLeiVip.setChecked(true);

                    final List<MemberLevelData.FenLeiVip.UserEquity> defaultEquityList = defaultFenLeiVip.getUserEquities();
                    // When the QuanZhan level is already owned, the category equity grid shows the
                    // QuanZhan equities instead, copied into FenLeiVip.UserEquity objects (title,
                    // subtitle, icon) so the same adapter type can render them; the count label
                    // uses that list's size.
                    if (quanZhanVip.hasPrivilege()) {
                        tvEquity.setText(userEquities.size() + "大权益");
                        List<MemberLevelData.FenLeiVip.UserEquity> l = new ArrayList<>();
                        for (MemberLevelData.QuanZhanVip.UserEquity userEquity : userEquities) {
                            l.add(new MemberLevelData.FenLeiVip.UserEquity(userEquity.getTitle(),
                                    userEquity.getSubtitle(),
                                    userEquity.getIcon()));
                        }
                        gvEquity.setAdapter(new FenleiVipEquityGridViewAdapter(MemberLevelActivity.this, l));

                    } else {
                        tvEquity.setText(defaultEquityList.size() + "大权益");
                        gvEquity.setAdapter(new FenleiVipEquityGridViewAdapter(MemberLevelActivity.this, defaultEquityList));

                    }


                    // Each pick in the grid replaces fenLeiVip and repaints the fragment, equity
                    // grid, remarks and price bar. Unlike the first setup above, this always shows
                    // the picked level's own equities, even when the QuanZhan level is owned.
                    gvCategory.setAdapter(new FenLeiVipCategoryGridViewAdapter(MemberLevelActivity.this, fenLeiVipList) {
                        @Override
                        protected void onItemChecked(MemberLevelData.FenLeiVip fenLeiVip) {
                            MemberLevelActivity.this.fenLeiVip = fenLeiVip;
                            FenLeiMemberLevelFragment fenLeiMemberLevelFragment = FenLeiMemberLevelFragment.getInstance();
                            fenLeiMemberLevelFragment.updateCategoryView(fenLeiVip);
                            fenLeiMemberLevelFragment.updatePriceView(fenLeiVip);

                            final List<MemberLevelData.FenLeiVip.UserEquity> userEquities = fenLeiVip.getUserEquities();

                            tvEquity.setText(userEquities.size() + "大权益");
                            gvEquity.setAdapter(new FenleiVipEquityGridViewAdapter(MemberLevelActivity.this, userEquities));


                            rvPrivilegeRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(fenLeiVip.getRemarks()));

                            // Same price-bar logic as the page-1 branch of onPageSelected, so the
                            // two must change together. Example: a discounted level with discount
                            // price 99 and price 199 shows "¥ 99/年" with "¥199" in the old-price
                            // row.
                            if (fenLeiVip.hasPrivilege()) {
                                llOpenImmediately.setVisibility(View.GONE);
                                flQuanZhanTongOpened.setVisibility(View.VISIBLE);
                                tvOpenedVip.setText("您已开通" + fenLeiVip.getName());
                            } else {
                                flQuanZhanTongOpened.setVisibility(View.GONE);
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
                    });
                }

            }
        });
    }

    /**
     * Every id must exist in activity_member_level; otherwise findViewById returns null and later
     * calls on that field fail.
     */
    private void findViews() {
        btb = findViewById(R.id.btb);
        rbAllAvailable = findViewById(R.id.rbAllAvailable);
        rbCategory = findViewById(R.id.rbCategory);
        vpMemberLevel = findViewById(R.id.vpMemberLevel);

        llOpenImmediately = findViewById(R.id.llOpenImmediately);
        flQuanZhanTongOpened = findViewById(R.id.flQuanZhanTongOpened);
        flConsult = findViewById(R.id.flConsult);
        rlOldPrice = findViewById(R.id.rlOldPrice);
        tvPrice = findViewById(R.id.tvPrice);
        tvOldPrice = findViewById(R.id.tvOldPrice);
        tvOpenedVip = findViewById(R.id.tvOpenedVip);

        layoutQuanZhanTongLegalRight = findViewById(R.id.layoutQuanZhanTongLegalRight);
        layoutFenLeiLegalRight = findViewById(R.id.layoutFenLeiLegalRight);

        tvPrivilege = findViewById(R.id.tvPrivilege);
        tvSpecialPrivilege = findViewById(R.id.tvSpecialPrivilege);
        tvCategory = findViewById(R.id.tvCategory);
        tvEquity = findViewById(R.id.tvEquity);
        tvTimeRemaining = findViewById(R.id.tvTimeRemaining);

        gvPrivilege = findViewById(R.id.gvPrivilege);
        gvSpecialPrivilege = findViewById(R.id.gvSpecialPrivilege);
        gvCategory = findViewById(R.id.gvCategory);
        gvEquity = findViewById(R.id.gvEquity);


        rvRemark = findViewById(R.id.rvRemark);
        rvPrivilegeRemark = findViewById(R.id.rvPrivilegeRemark);
    }


    private void initViews() {
        rvRemark.setLayoutManager(new LinearLayoutManager(this));
        rvPrivilegeRemark.setLayoutManager(new LinearLayoutManager(this));

        // Gap of 14 dp between pages, converted to pixels and truncated to int.
        vpMemberLevel.setPageMargin((int) PixelTool.dpToPx(this, 14));
        vpMemberLevel.setPageTransformer(true, new MemberLevelFragmentPagerAdapter.DepthPageTransformer());
    }

    private void initViewListeners() {
        flConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // The stored member information is a JSON string parsed with Gson; when parsing
                // yields null, the user is sent to log in instead.
                String memberInformation = UserPreferences.getMemberInformation(context);
                Gson gson = new Gson();
                MemberInformationData memberInformationData = gson.fromJson(memberInformation, MemberInformationData.class);
                if (memberInformationData == null) {
                    MineFragment.getInstance(MemberLevelActivity.this).startLoginActivity();
                } else {
                    // A "qq" contact method opens a web view with the contact id; any other method
                    // is treated as a WeChat id, which is copied to the clipboard and explained in
                    // a dialog.
                    if (memberInformationData.getContactMethod().equals("qq")) {
                        QQWebViewActivity.startWithUrl(context, memberInformationData.getContactId());
                    } else {
                        String id = memberInformationData.getContactId();
                        //1复制
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, id);
                        clipboardManager.setPrimaryClip(clipData);

                        //2提示
                        final String wxName = "微信";
                        String textTitle = String.format("%s号%s已复制", wxName, id);
                        String textContent = String.format("打开%s，即可到%s添加朋友页粘贴搜索",
                                wxName, wxName);
                        String chatApp = "WeChat";
                        if (chatApp.equals("QQ")) {
                            new OpenChatAppDialog(v.getContext()).show(textTitle, textContent,
                                    chatApp, id);
                        } else {
                            new OpenChatAppDialog(v.getContext()).show(textTitle, textContent, chatApp);
                        }
                    }
                }
            }
        });
        vpMemberLevel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast requires the pager's parent to be a FrameLayout. Margins mirror each
                // other, 20 dp left and 45 dp right on page 0 and the reverse on page 1, and the
                // params are set back at the end so the new margins take effect.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpMemberLevel.getLayoutParams();
                if (position == 0) {
                    layoutParams.leftMargin = (int) PixelTool.dpToPx(MemberLevelActivity.this, 20);
                    layoutParams.rightMargin = (int) PixelTool.dpToPx(MemberLevelActivity.this, 45);
                    // Checking the button fires checkedChangeListener, which sets the current item
                    // to the page already shown and swaps the legal-right layouts.
                    rbAllAvailable.setChecked(true);

                    if (quanZhanVip != null) {
                        updateQuanZhanVipData(quanZhanVip);
                    }
                } else {
                    layoutParams.leftMargin = (int) PixelTool.dpToPx(MemberLevelActivity.this, 45);
                    layoutParams.rightMargin = (int) PixelTool.dpToPx(MemberLevelActivity.this, 20);
                    rbCategory.setChecked(true);

                    if (fenLeiVip != null) {


                        if (fenLeiVip.hasPrivilege()) {
                            llOpenImmediately.setVisibility(View.GONE);
                            flQuanZhanTongOpened.setVisibility(View.VISIBLE);
                            tvOpenedVip.setText("您已开通" + fenLeiVip.getName());
                        } else {
                            flQuanZhanTongOpened.setVisibility(View.GONE);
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
                    // The countdown only concerns the QuanZhan upgrade, so its text is hidden on
                    // page 1; the timer keeps running, and returning to page 0 goes through
                    // updateQuanZhanVipData, which cancels it and starts a new one.
                    tvTimeRemaining.setVisibility(View.GONE);

                }

                vpMemberLevel.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One listener serves both buttons and keeps them mutually exclusive by unchecking the
        // other. The uncheck callback arrives with isChecked false and does nothing, so the
        // chained calls stop there.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any button other than rbAllAvailable is treated as rbCategory.
                if (buttonView == rbAllAvailable) {
                    if (isChecked) {
                        rbCategory.setChecked(false);
                        vpMemberLevel.setCurrentItem(0);

                        layoutQuanZhanTongLegalRight.setVisibility(View.VISIBLE);
                        layoutFenLeiLegalRight.setVisibility(View.GONE);
                    }
                } else {
                    if (isChecked) {
                        rbAllAvailable.setChecked(false);
                        vpMemberLevel.setCurrentItem(1);

                        layoutQuanZhanTongLegalRight.setVisibility(View.GONE);
                        layoutFenLeiLegalRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        rbAllAvailable.setOnCheckedChangeListener(checkedChangeListener);
        rbCategory.setOnCheckedChangeListener(checkedChangeListener);

        findViewById(R.id.tvOpenImmediately).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page index decides which level is bought: page 0 buys the QuanZhan level,
                // any other page the selected category level.
                if (vpMemberLevel.getCurrentItem() == 0) {
                    //全站通会员

                    if (quanZhanVip == null) {
                        TipToast.show("未选择");
                    } else {
                        // Price order for the QuanZhan level is upgrade price, then discount
                        // price, then old price, the same order updateQuanZhanVipData uses to fill
                        // tvPrice.
                        if (quanZhanVip.canUpgrade()) {
                            PaymentActivity.startForResult(MemberLevelActivity.this, quanZhanVip.getId(),
                                    quanZhanVip.getName(), quanZhanVip.getUpgradePrice());
                        } else {
                            if (quanZhanVip.isDiscount()) {
                                PaymentActivity.startForResult(MemberLevelActivity.this, quanZhanVip.getId(),
                                        quanZhanVip.getName(), quanZhanVip.getDiscountPrice());
                            } else {
                                PaymentActivity.startForResult(MemberLevelActivity.this, quanZhanVip.getId(),
                                        quanZhanVip.getName(), quanZhanVip.getOldPrice());
                            }
                        }
                    }
                } else {
                    //分类会员

                    if (fenLeiVip == null) {
                        TipToast.show("未选择");
                    } else {
                        // A category level is charged its discount price when isDiscount is true
                        // and its regular price otherwise, matching the price bar.
                        if (fenLeiVip.isDiscount()) {
                            PaymentActivity.startForResult(MemberLevelActivity.this, fenLeiVip.getId(),
                                    fenLeiVip.getName(), fenLeiVip.getDiscountPrice());
                        } else {
                            PaymentActivity.startForResult(MemberLevelActivity.this, fenLeiVip.getId(),
                                    fenLeiVip.getName(), fenLeiVip.getPrice());
                        }
                    }
                }
            }
        });



        // Every callback except onFling returns false or does nothing, so taps, scrolls and long
        // presses are left to the normal touch handling.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float x1 = e1.getX();
                float x2 = e2.getX();

                DisplayMetrics dm = new DisplayMetrics();

                MemberLevelActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

                int width = dm.widthPixels;
                boolean result = false;
                // A fling counts only if the horizontal travel exceeds a quarter of the screen
                // width (integer division); e.g. 1080 px wide needs more than 270 px. Right to
                // left (x1 > x2) selects the category page, left to right the all-available page.
                if (x1 - x2 > width / 4) {
                    // The check is skipped when the button is already checked, so a repeated fling
                    // in the same direction changes nothing.
                    if (!rbCategory.isChecked()) {
                        rbCategory.setChecked(true);
                    }
                    result = true;
                } else if (x2 - x1 > width / 4) {
                    if (!rbAllAvailable.isChecked()) {
                        rbAllAvailable.setChecked(true);
                    }
                    result = true;
                }

                return result;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful payment refetches; the observer then rebuilds every view, including a
        // fresh countdown.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PAYMENT) {
                //刷新界面会员状态


                httpServiceViewModel.getMemberLevel();
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Stops pending ticks so that onTick no longer writes to the views once the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event first, but its return value is ignored, so normal dispatch
        // to the pager and buttons still happens; one fling can both swipe the pager and toggle
        // the buttons.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Paints the shared price bar for a QuanZhanVip. An owned level shows the "opened" frame; an
     * upgradable one shows the upgrade price, the old price and a live countdown; otherwise the
     * discount price or the old price is shown. Called by the observer and when page 0 is
     * selected.
     */
    private void updateQuanZhanVipData(MemberLevelData.QuanZhanVip quanZhanVip) {
        // Cancelled first so that selecting page 0 again never leaves two timers writing to the
        // same TextView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (quanZhanVip.hasPrivilege()) {
            llOpenImmediately.setVisibility(View.GONE);
            flQuanZhanTongOpened.setVisibility(View.VISIBLE);
            tvOpenedVip.setText("您已开通" + quanZhanVip.getName());
        } else {
            llOpenImmediately.setVisibility(View.VISIBLE);
            flQuanZhanTongOpened.setVisibility(View.GONE);
            if (quanZhanVip.canUpgrade()) {
                tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getUpgradePrice()));
                tvOldPrice.setText(String.format("¥%s", quanZhanVip.getOldPrice()));
                rlOldPrice.setVisibility(View.VISIBLE);
                tvTimeRemaining.setVisibility(View.VISIBLE);

                long upgradeDiscountEndTime = quanZhanVip.getUpgradeDiscountEndTime();


                // The end time is in seconds, hence the multiplication by 1000 before subtracting
                // currentTimeMillis. If the end has already passed, l is zero or negative and
                // CountDownTimer finishes at once without a tick, leaving tvTimeRemaining with its
                // earlier text.
                long l = upgradeDiscountEndTime * 1000 - System.currentTimeMillis();


                // A 1 ms interval makes ticks arrive as often as the main thread allows, so the
                // millisecond digits keep changing. The timer is kept in a field, so each call to
                // this method cancels the previous one and the last one is cancelled at destroy.
                countDownTimer = new CountDownTimer(l, 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Splits the remaining milliseconds by repeated division and remainder.
                        // Example: 90,061,005 ms gives 5 ms and 90,061 s, that gives 1 s and 1,501
                        // min, that gives 1 min and 25 h, and that gives 1 h and 1 day.
                        long remainingMSec = millisUntilFinished % 1000;
                        long remainingTotalSec = millisUntilFinished / 1000;

                        long sec = remainingTotalSec % 60;
                        long remainingTotalMin = remainingTotalSec / 60;

                        long min = remainingTotalMin % 60;
                        long remainingTotalHour = remainingTotalMin / 60;

                        long hour = remainingTotalHour % 24;
                        long totalDay = remainingTotalHour / 24;

                        // Pads the milliseconds to three digits: 123 shows ".123", 42 shows
                        // ".042", 5 shows ".005", so the example above reads "还剩：1天1小时1分1.005".
                        if (remainingMSec >= 100) {
                            tvTimeRemaining.setText(String.format("还剩：%d天%d小时%d分%d.%d",
                                    totalDay, hour, min, sec, remainingMSec));
                        } else if (remainingMSec >= 10){
                            tvTimeRemaining.setText(String.format("还剩：%d天%d小时%d分%d.0%d",
                                    totalDay, hour, min, sec, remainingMSec));
                        } else {
                            tvTimeRemaining.setText(String.format("还剩：%d天%d小时%d分%d.00%d",
                                    totalDay, hour, min, sec, remainingMSec));
                        }


                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            } else {
                tvTimeRemaining.setVisibility(View.GONE);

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

}

/*
 * Builds the member "mine" screen: the profile and member card, invitation password, income and
 * team figures, a message badge, a picture banner with indicator dots, and a list of
 * sub-navigation entries. On view creation it sends member-information and sub-navigation requests
 * through the HttpServiceViewModel owned by the hosting MainActivity. It then finds the views,
 * fills them from the member data cached in UserPreferences, and wires click handlers that open
 * other screens. The sub-navigation list arrives through a LiveData observer that builds its
 * adapter, and a type 7 entry starts an update check whose reply is handled by a second observer.
 * update() re-requests member information when the fragment is shown again or the message center
 * returns a result.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.AllCourses2Activity;
import com.sylenex.shop_commander.activity.DiscoverActivity;
import com.sylenex.shop_commander.activity.EnterInvitationPasswordActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.HelpCenterActivity;
import com.sylenex.shop_commander.activity.InviteFriend2Activity;
import com.sylenex.shop_commander.activity.LivingActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.MessageCenterActivity;
import com.sylenex.shop_commander.activity.MyStarsActivity;
import com.sylenex.shop_commander.activity.MyStudyActivity;
import com.sylenex.shop_commander.activity.MyWalletActivity;
import com.sylenex.shop_commander.activity.PersonalProfileActivity;
import com.sylenex.shop_commander.activity.SetInvitationPasswordActivity;
import com.sylenex.shop_commander.activity.SettingsActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.adapter.LiveIndicatorRecyclerViewBannerAdapter;
import com.sylenex.shop_commander.adapter.MineRecyclerAdapter;
import com.sylenex.shop_commander.custom_view.CustomClickListener;
import com.sylenex.shop_commander.dialog.RecruitPartnersContactTeacherDialog;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.listener.OnPageChangeListener;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.model.Indicator;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.DateFormatter;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.TipToast;
import com.hitomi.cslibrary.CrazyShadow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The layout comes from getLayoutResource, and super.onCreateView hands back the view that every
 * lookup below searches, so the view fields are only usable after onCreateView has run findViews.
 */
public class MineFragment extends BaseFragment {

    /**
     * Gets an adapter and a vertical layout manager only when a non-empty sub-navigation list
     * arrives. Until then it has neither.
     */
    private RecyclerView mine_recyclerview ;
    private static final String TAG = MineFragment.class.getName();

    /**
     * 会员等级
     */
    private TextView tvMemberLevel;
    /**
     * 开通会员/升级会员
     */
    private TextView tvOpenVip;
    /**
     * 文字描述
     */
    private TextView tvStub;
    /**
     * 到期
     */
    private TextView tvTimeExpired;
    private TextView tvMessageCount;
    RecyclerView rvLiveIndicatorbanner;
    /**
     * Replaced on each setToLoggedInView call that has at least one banner picture. The banner's
     * page listener reads it to mark the dot for the current page.
     */
    private LiveIndicatorRecyclerViewBannerAdapter liveIndicatorRecyclerViewBannerAdapter;
    /**
     * Set in onAttach, which runs before onCreateView. getHttpServiceViewModel casts it to
     * MainActivity, so this fragment must be hosted by that activity.
     */
    private Context context;
    /**
     * Shared by getInstance and cleared by cleanup in onDestroy.
     */
    private static MineFragment instance;


    private LinearLayout llOpenAccount;

    private ImageView mine_banner_layout ,mine_top_message ,mine_top_setting ;
    private TextView   total_income ,month_income,people_number;



    private Banner bnrScrollPic;

    /**
     * 头像
     */
    private CircleImageView civPortrait;

    /**
     * 编辑按钮
     */
    private FrameLayout flEdit;
    /**
     * 昵称
     */
    private TextView tvNickname;

    /**
     * 未设置
     */
    private TextView tvSetInvitationPassword;

    /**
     * 已设置，则显示的邀请口令
     */
    private LinearLayout llInvitationPassword;

    /**
     * 邀请页面 
     */
    RelativeLayout invitation_jump ;
    /**
     * 复制
     */
    private TextView tvCopy;

    /**
     * 皇冠图标
     */
    private ImageView ivCrown;

    /**
     * 我的推荐人；未绑定时点击进入填写邀请口令界面
     */
    private LinearLayout llMyRecommender;

    /**
     * 我的推荐人字样后面的箭头
     */
    private ImageView ivNextMyRecommender;

    /**
     * 我的推荐人码
     */
    private TextView tvInviter;

    /**
     * 会员卡片
     */
    private LinearLayout llCard;
    /**
     * 邀请口令
     */
    private TextView tvInvitationPassword;

    /**
     * Live id stored by a type 7 sub-navigation tap or a type 7 banner tap. The check-updates
     * observer reads it when it opens the live screen.
     */
    int startlivingid;

    /**
     * Set just before a list-triggered update check. The observer acts only while it is true and
     * clears it first, because LiveData hands its last value to each new observer. Without the
     * flag, recreating the view would reopen the dialog or the live screen.
     */
    private boolean checkUpdatesPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Member information is requested with the stored token before any view is found. The
        // reply is not read here. initViews fills the views from the copy already cached in
        // UserPreferences.
        String token = UserPreferences.getToken(context);
        getHttpServiceViewModel().getMemberInformation(token);

        // findViews must run first, because initViews and initViewListeners dereference the fields
        // it assigns. findViews also fires the sub-navigation request.
        findViews(view);
        initViews();
        initViewListeners(view);

        // The observers are registered after the requests have been sent. LiveData still delivers
        // a reply that arrives later, and it also delivers a value that was already set before
        // registration.
        observeReplyData();
        return view ;
    }

    private void observeReplyData() {
        // A null reply, null data or an empty list changes nothing, so any adapter already set on
        // the list stays in place.
        getHttpServiceViewModel().getIndexSubNavList.observe(getViewLifecycleOwner(), indexSubNavListData -> {

            if (null != indexSubNavListData && null != indexSubNavListData.getData() && !indexSubNavListData.getData().isEmpty() ) {
                // A fresh adapter is built on each emission, so the click handling below is
                // rebuilt with it.
                MineRecyclerAdapter bookshelfcourseAdapter = new MineRecyclerAdapter(context,indexSubNavListData.getData());
                bookshelfcourseAdapter.setOnItmeClickListener(new MineRecyclerAdapter.ClickListener() {
                    @Override
                    public void onItmeClickListener(int lid, int type) {

                        // Type 7 stores the id and asks for an update check, and the live screen
                        // opens only from that reply. Type 9 switches the hosting MainActivity,
                        // reached through its static accessor, to the discover tab. Any other type
                        // does nothing here.
                        if (7 == type) {
                            startlivingid = lid;
                            checkUpdatesPending = true;
                            getHttpServiceViewModel().checkUpdatesmine();
                        } else if (9 == type) {
                            MainActivity.getInstance().checkRbDiscover();
                            MainActivity.getInstance().doSwitchFragment(R.id.rbDiscover);
                        }
                    }
                });
                mine_recyclerview.setAdapter(bookshelfcourseAdapter);
                LinearLayoutManager dataLayoutManager = new LinearLayoutManager(context);
                mine_recyclerview.setLayoutManager(dataLayoutManager);
            }

        });


        // This observer is bound to the view's lifecycle, like the list observer above, and acts
        // only on a reply to a check this fragment requested.
        getHttpServiceViewModel().checkUpdatesReplyDatamine.observe(getViewLifecycleOwner(), checkUpdatesReplyData -> {
            if (checkUpdatesReplyData != null && checkUpdatesPending) {
                checkUpdatesPending = false;
                // The reply's version code is compared with a fixed 229. A value of 230 shows the
                // download dialog, while 229 or lower opens the live screen instead.
                if (checkUpdatesReplyData.getLatestVersionCode() > 229) {
                    // "Close" only dismisses the dialog. "Download" dismisses it and opens the
                    // reply's download URL in the default browser.
                    new UpdateAppDialog(getContext(), checkUpdatesReplyData.getUpdataDescription()) {

                        @Override
                        protected void onCloseClicked() {
                            dismiss();
                        }

                        @Override
                        protected void onDownloadClicked() {
                            dismiss();

                            ContextUtils.openUrlWithDefaultBrowser(getContext(), checkUpdatesReplyData.getDownloadUrl());
                        }
                    }.setMessage("检测到最新版\n是否下载？").show();
                } else {
                    // This uses whatever id is stored at the moment the requested check-updates
                    // reply arrives, 0 if none was stored.
                    LivingActivity.start(getActivity(),startlivingid);
                }
            }
        });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "hidden: " + hidden);
        if (!hidden) {
            setBannerHeight();
            update();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode: " + requestCode);
        // Only the message center's result refreshes member info. Other results are ignored.
        if (requestCode == MessageCenterActivity.REQUEST_CODE_MESSAGE_COUNT) {
            update();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    

    
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();

        cleanup();
    }
    /**
     * Besides the lookups, this requests the sub-navigation list with the argument 20 and draws a
     * drawer-style shadow around mine_banner_layout. The shadow uses direction 8, radius 15,
     * corner 3, a white background and a black base colour.
     */
    private void findViews(View view) {
        llCard = view.findViewById(R.id.llCard);
        llInvitationPassword = view.findViewById(R.id.llInvitationPassword);
        llMyRecommender = view.findViewById(R.id.llMyRecommender);
        civPortrait = view.findViewById(R.id.civPortrait);
        ivCrown = view.findViewById(R.id.ivCrown);
        ivNextMyRecommender = view.findViewById(R.id.ivNextMyRecommender);
        tvNickname = view.findViewById(R.id.tvNickname);
        tvMemberLevel = view.findViewById(R.id.tvMemberLevel);
        tvOpenVip = view.findViewById(R.id.tvOpenVip);
        tvStub = view.findViewById(R.id.tvStub);
        tvTimeExpired = view.findViewById(R.id.tvTimeExpired);
        tvMessageCount = view.findViewById(R.id.tvMessageCount);
        tvSetInvitationPassword = view.findViewById(R.id.tvSetInvitationPassword);
        tvInvitationPassword = view.findViewById(R.id.tvInvitationPassword);
        tvCopy = view.findViewById(R.id.tvCopy);
        tvInviter = view.findViewById(R.id.tvInviter);
        flEdit = view.findViewById(R.id.flEdit);
        bnrScrollPic = view.findViewById(R.id.bnrScrollPic);

        llOpenAccount = view.findViewById(R.id.llOpenAccount);
        mine_recyclerview = view.findViewById(R.id.mine_recyclerview);

        mine_top_setting = view.findViewById(R.id.mine_top_setting);
        mine_top_message = view.findViewById(R.id.mine_top_message);
        invitation_jump = view.findViewById(R.id.invitation_jump);

        people_number = view.findViewById(R.id.people_number);
        total_income = view.findViewById(R.id.total_income);
        month_income = view.findViewById(R.id.month_income);
        mine_banner_layout = view.findViewById(R.id.mine_banner_layout);

        rvLiveIndicatorbanner = view.findViewById(R.id.rvLiveIndicatorbanner);

        getHttpServiceViewModel().getIndexSubNavList(20);
        new CrazyShadow.Builder()
                .setContext(context)
                .setDirection(8)
                .setShadowRadius(15.0F)
                .setCorner(3.0F)
                .setBackground(Color.parseColor("#FFFFFF"))
                .setBaseShadowColor(Color.parseColor("#000000"))
                .setImpl("drawer").action(mine_banner_layout);
    }


    /**
     * The banner height is computed later, on a posted task. When UserPreferences has no cached
     * member data, the views keep their layout defaults until setToLoggedInView is called
     * elsewhere.
     */
    private void initViews() {
        setBannerHeight();
        MemberInformationData memberInformationData = getMemberInformationData();
        if(memberInformationData != null)
            setToLoggedInView(memberInformationData);
    }

    private void initViewListeners(View view) {
        // Only onSingleClick acts. The empty onFastClick bodies mean clicks that
        // CustomClickListener classes as fast are dropped.
        invitation_jump.setOnClickListener(new CustomClickListener() {

            @Override
            protected void onSingleClick() {
                gotoPartnerPlan(getContext());
            }

            @Override
            protected void onFastClick() {
            }
        });

        mine_top_setting.setOnClickListener(new CustomClickListener() {

            @Override
            protected void onSingleClick() {
                startActivity(new Intent(getContext(), SettingsActivity.class));
            }

            @Override
            protected void onFastClick() {
            }
        });

        mine_top_message.setOnClickListener(new CustomClickListener() {

            @Override
            protected void onSingleClick() {
                // Started for a result, so onActivityResult refreshes member information when it
                // returns. The llMessageCenter row below uses MessageCenterActivity.start and does
                // not go through onActivityResult.
                startActivityForResult(new Intent(getContext(), MessageCenterActivity.class), MessageCenterActivity.REQUEST_CODE_MESSAGE_COUNT);
            }

            @Override
            protected void onFastClick() {
            }
        });

        // The portrait and the edit button both open the personal profile screen.
        civPortrait.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                startActivity(new Intent(view.getContext(), PersonalProfileActivity.class));
            }
        });
        flEdit.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                startActivity(new Intent(view.getContext(), PersonalProfileActivity.class));
            }
        });

        tvSetInvitationPassword.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                SetInvitationPasswordActivity.start(view.getContext());
            }
        });
        tvCopy.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                Context context = view.getContext();
                // The password is read from UserPreferences at click time, not taken from the data
                // that last filled tvInvitationPassword.
                ClipboardUtils.copyText(context, UserPreferences.getMemberInformationData(context).getInvitationPassword());
                TipToast.show("已复制到剪贴板");
            }
        });

        // On each page change, every dot up to the cached picture count is unchecked, the dot at
        // the new position is checked, and the whole indicator list is redrawn. With 3 pictures
        // and position 1, dots 0, 1 and 2 are cleared, then dot 1 is set. Nothing happens when no
        // member data is cached.
        bnrScrollPic.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(context);
                if (memberInformationData != null) {

                    for (int i = 0; i < memberInformationData.getAutoScrollPics().size(); i++) {
                        liveIndicatorRecyclerViewBannerAdapter.getItem(i).setChecked(false);
                    }
                    liveIndicatorRecyclerViewBannerAdapter.getItem(position).setChecked(true);
                    liveIndicatorRecyclerViewBannerAdapter.notifyDataSetChanged();
                }
            }
        });

        // The tapped picture is looked up by position in the cached member data. Its type picks
        // the destination, and its urlParams supply the url, id or live_id the chosen destination
        // needs.
        bnrScrollPic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(context);
                List<MemberInformationData.AutoScrollPic> autoScrollPics = memberInformationData.getAutoScrollPics();
                MemberInformationData.AutoScrollPic autoScrollPic = autoScrollPics.get(position);

                Map<String, String> urlParams = autoScrollPic.getUrlParams();
                switch (autoScrollPic.getType()) {
                    case 0:
                        String url = urlParams.get("url");
                        // TextUtils.isEmpty treats both a missing "url" key and an empty value as
                        // an error.
                        if (TextUtils.isEmpty(url)) {
                            TipToast.show("错误，URL为空");
                        } else {
                            url += H5ParamsTool.getRequiredParams(context);
                            // A URL that contains the invite page path goes through the same
                            // authorization gate as gotoPartnerPlan. Every other URL opens
                            // directly.
                            if (url.contains("invite/index.html")) {
                                if (UserPreferences.wasAuthorized(context)) {
                                    WebViewActivity.start(context, url);
                                } else {
                                    new RecruitPartnersContactTeacherDialog(context) {
                                        @Override
                                        public void onViewClicked() {
                                            // This is the no-argument getContactMethod overload.
                                            // The case 6 branch and the llMyTeacher row call the
                                            // overload that takes an argument, passing null.
                                            getHttpServiceViewModel().getContactMethod();
                                        }
                                    }.show();
                                }
                            } else {
                                WebViewActivity.start(context, url);
                            }

                        }
                        break;
                    case 1:
                        InviteFriend2Activity.start(context);
                        break;
                    case 2:
                        try {
                            // requireNonNull turns a missing "id" into a NullPointerException.
                            // That is caught together with a bad number, so a missing id and "12a"
                            // both show the invalid-video toast.
                            int id  = Integer.parseInt(Objects.requireNonNull(urlParams.get("id")));
                            VideoPlaying2Activity.start(getContext(), id);

                        } catch (NumberFormatException | NullPointerException e) {
                            Log.e(TAG, "VideoPlaying2Activity.startForResult(FirstFragment.this, id)", e);
                            TipToast.show("无效的视频ID");
                        }
                        break;
                    case 3:
                        startActivity(new Intent(context, FreeOpenCoursesActivity.class));
                        break;
                    case 4:
                        MembershipUpgradeActivity.start(context);
                        break;
                    case 6: {
                        getHttpServiceViewModel().getContactMethod(null);
                        break;
                    }
                    case 7:
                        try {
                            // A missing live_id shows one toast and an unparsable one shows
                            // another. Only a parsed id is stored in startlivingid before the live
                            // screen opens.
                            String s= urlParams.get("live_id");
                            if (s == null) {
                                TipToast.show("直播ID为空");
                            } else {
                                int id = Integer.parseInt(s);
                                startlivingid = id;
                                LivingActivity.start(getContext(), startlivingid);
                            }

                        } catch (NumberFormatException e) {

                            TipToast.show("无效的直播ID");
                        }
                        break;
                    case 8:
                        AllCourses2Activity.start(context);
                        break;
                    case 9:
                        startActivity(new Intent(getContext(), DiscoverActivity .class));

                        break;
                    // Type 5 and any unlisted type do nothing.
                    default:
                        break;
                }
                }
            });

        // This row and llMemberLevel further down both open the membership upgrade screen.
        view.findViewById(R.id.llGoToOpen).setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View v) {

                MembershipUpgradeActivity.start(context);
            }
        });


        view.findViewById(R.id.llMyTeacher).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // An authorized user gets the contact-method request. Anyone else gets a
                // conversation started on the hosting MainActivity, and requireNonNull throws if
                // the fragment has no activity at that moment.
                if (UserPreferences.wasAuthorized(view.getContext())) {
                    getHttpServiceViewModel().getContactMethod(null);

                } else {
                    ((MainActivity) Objects.requireNonNull(getActivity())).doStartConversation();
                }
            }
        });
        view.findViewById(R.id.llMyStudy).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {

          startActivity(new Intent(view.getContext(), MyStudyActivity.class));
            }
        });

        view.findViewById(R.id.llMyStars).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                startActivity(new Intent(view.getContext(), MyStarsActivity.class));
            }
        });

        view.findViewById(R.id.llMyWallet).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                MyWalletActivity.start(view.getContext());
            }
        });

        view.findViewById(R.id.llPartnerPlan).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                gotoPartnerPlan(view.getContext());
            }
        });

        llMyRecommender.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {

                // Nothing happens without cached member data. When no inviter is bound, it starts
                // MainActivity and then the enter-invitation-password screen. When one is bound,
                // it only shows the inviter number in a toast.
                MemberInformationData memberInformationData = getMemberInformationData();
                if (null != memberInformationData) {
                    if (!memberInformationData.wasInviterBound()) {
                        MainActivity.start(view.getContext());

                        EnterInvitationPasswordActivity.start(view.getContext());
                    } else {
                        TipToast.show("我的推荐人是：" + memberInformationData.getInviterNumber());
                    }
                }
            }
        });
        view.findViewById(R.id.llMemberLevel).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                MembershipUpgradeActivity.start(context);

            }
        });
        view.findViewById(R.id.llMessageCenter).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                MessageCenterActivity.start(view.getContext());
            }
        });
        view.findViewById(R.id.llHelpCenter).setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View view) {
                startActivity(new Intent(view.getContext(), HelpCenterActivity.class));
            }
        });


        view.findViewById(R.id.llSettings).setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View view) {
                startActivity(new Intent(view.getContext(), SettingsActivity.class));
            }
        });


    }

    /**
     * An authorized user sees the partner-plan page in a WebViewActivity, with the required H5
     * parameters appended to its address. Anyone else gets a dialog whose button requests the
     * contact method.
     */
    private void gotoPartnerPlan(Context context) {
        if (UserPreferences.wasAuthorized(context)) {
            final String partnerPlanUrl = "https://h5.example/app/pages/invite/index.html";
            WebViewActivity.start(context, partnerPlanUrl + H5ParamsTool.getRequiredParams(context));

        }else {
            new RecruitPartnersContactTeacherDialog(context) {
                @Override
                public void onViewClicked() {
                    getHttpServiceViewModel().getContactMethod();
                }
            }.show();
        }
    }

    private HttpServiceViewModel getHttpServiceViewModel() {
        // Throws ClassCastException if the host is not MainActivity. It also relies on onAttach
        // having set context.
        return ((MainActivity) context).getHttpServiceViewModel();
    }


    /**
     * Posting the task delays the calculation until the banner has been laid out and has a width.
     * The height is round(width × 14 / 69.0); a width of 1080 gives 15120 / 69 ≈ 219.1, which
     * rounds to 219.
     */
    private void setBannerHeight() {
        bnrScrollPic.post(new Runnable() {
            @Override
            public void run() {
                int height = (int) Math.round(bnrScrollPic.getWidth() * 14 / 69.0);
                final ViewGroup.LayoutParams layoutParams = bnrScrollPic.getLayoutParams();
                layoutParams.height = height;

                bnrScrollPic.setLayoutParams(layoutParams);
            }
        });
    }

    private MemberInformationData getMemberInformationData() {
        // May return null when nothing is cached. initViews and the recommender row check for
        // that.
        return UserPreferences.getMemberInformationData(getContext());
    }

    /**
     * 填充登录后的信息
     */
    public void setToLoggedInView(MemberInformationData memberInformationData) {
        // 轮播图缩略图列表
        ArrayList<String> images = new ArrayList<>();
        // A null or empty picture list shows a toast and leaves images empty. The rest of the
        // views are still filled.
        List<MemberInformationData.AutoScrollPic> autoScrollPics = memberInformationData.getAutoScrollPics();

        if(autoScrollPics == null || autoScrollPics.size() == 0) {
            TipToast.show("scroll pics为null");
        } else {
            for(MemberInformationData.AutoScrollPic autoScrollPic : autoScrollPics)
                images.add(autoScrollPic.getThumb());
        }

        // The banner passes each thumbnail string as the path, and the cast to String relies on
        // images holding only strings.
        bnrScrollPic.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setAdjustViewBounds(true);
                ImageUtils.loadInto(context, (String) path, imageView, R.mipmap.ic_placeholder_banner);
            }
        });

        rvLiveIndicatorbanner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The indicator adapter and banner autoplay (every 5000 ms) are only set when there is at
        // least one picture. With none, they keep their previous values.
        if (images.size()!=0){
            // The indicator list is built from the picture count, so the dots line up with the
            // banner pages.
            liveIndicatorRecyclerViewBannerAdapter = new LiveIndicatorRecyclerViewBannerAdapter(context, Indicator.getIndicators(images.size()));
            rvLiveIndicatorbanner.setAdapter(liveIndicatorRecyclerViewBannerAdapter);
            bnrScrollPic.setImages(images);
            bnrScrollPic.setDelayTime(5000);
            bnrScrollPic.isAutoPlay(true);

            bnrScrollPic.start();
        }

        //填写数据
        month_income.setText(memberInformationData.getMonth_price());
        total_income.setText(memberInformationData.getTotal_price());
        people_number.setText(memberInformationData.getTotal_sub_user());



        String invitationPassword = memberInformationData.getInvitationPassword();
        // A null or empty password shows the "set password" prompt and hides the password row.
        // Otherwise the row shows the formatted password and the prompt is hidden.
        if(TextUtils.isEmpty(invitationPassword)) {
            tvSetInvitationPassword.setVisibility(View.VISIBLE);
            llInvitationPassword.setVisibility(View.GONE);
        } else {
            tvInvitationPassword.setText(String.format("邀请口令：%s", invitationPassword));
            llInvitationPassword.setVisibility(View.VISIBLE);
            tvSetInvitationPassword.setVisibility(View.GONE);
        }

        tvMemberLevel.setText(memberInformationData.getMemberLevel());

        int groupStatus = memberInformationData.getGroupStatus();
        // The expiry date, formatted as yyyy.M.d, is shown only for a non-zero status. Status 0
        // does not change tvTimeExpired's visibility, so it keeps whatever state it already had.
        if(groupStatus != 0) {
            tvTimeExpired.setVisibility(View.VISIBLE);
            String expired = DateFormatter.timestampToString(memberInformationData.getTimeExpired(), "yyyy.M.d");
            tvTimeExpired.setText(expired + "到期");
        }

        // Statuses 0, 1 and 2 each set their own crown, card background, button text and
        // description. Any other value leaves all four as they were.
        switch (groupStatus) {

            case 0:
                ivCrown.setImageResource(R.mipmap.ic_crown_default);
                llCard.setBackgroundResource(R.mipmap.mine_regular_members_image);
                tvOpenVip.setText("开通会员");
                tvStub.setText("很遗憾，您没有开通会员权限，无法学习全站精品课程，马上去开通吧！");
                break;
            case 1:
                ivCrown.setImageResource(R.mipmap.ic_crown_fenlei_small);
                llCard.setBackgroundResource(R.mipmap.mine_senior_member_image);
                tvOpenVip.setText("升级会员");
                tvStub.setText("您仅限学习分类课程，升级超级会员可享全站海量课程，马上去升级吧！");
                break;
            case 2:
                ivCrown.setImageResource(R.mipmap.ic_crown_quanzhan_small);
                llCard.setBackgroundResource(R.mipmap.mine_super_members_iamge);
                tvOpenVip.setText("立即查看");
                tvStub.setText("您可畅享全站海量课程，学习多门创业技能，即刻开启您的创业之路吧！");
                break;
        }

        ImageUtils.loadInto(getContext(), memberInformationData.getAvatar(), civPortrait, R.mipmap.ic_portrait);

        tvNickname.setText(memberInformationData.getNickname());

        // A value of 0 hides the open-account row. A value of 1 shows it, and the click reads the
        // agent URL from this data, appends the H5 parameters and opens it. Any other value leaves
        // the row unchanged.
        if (0 == memberInformationData.getIs_agent()) {
            llOpenAccount.setVisibility(View.GONE);
        } else if (1 == memberInformationData.getIs_agent()) {
            llOpenAccount.setVisibility(View.VISIBLE);
            llOpenAccount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String url = memberInformationData.getAgentJumpUrl();
                    url += H5ParamsTool.getRequiredParams(context);
                    WebViewActivity.start(context, url);
                }
            });
        }


        int messageCount = memberInformationData.getMessageCount();
        //0-去掉显示，1-9显示数字，多于9显示“9+”
        if(messageCount == 0)
            tvMessageCount.setVisibility(View.GONE);
        else {
            tvMessageCount.setVisibility(View.VISIBLE);
            // For example, 12 shows "9+" and 5 shows "5".
            if(messageCount > 9)
                tvMessageCount.setText("9+");
            else
                tvMessageCount.setText(""+messageCount);
        }

        // With a bound inviter, the arrow is hidden and the inviter number is shown. Without one,
        // the arrow is shown and the number is hidden.
        if(memberInformationData.wasInviterBound()) {
            ivNextMyRecommender.setVisibility(View.GONE);
            tvInviter.setVisibility(View.VISIBLE);
            tvInviter.setText(memberInformationData.getInviterNumber());
        } else {
            ivNextMyRecommender.setVisibility(View.VISIBLE);
            tvInviter.setVisibility(View.GONE);
        }
    }

    public void update() {
        // The isAdded check skips the request when the fragment is detached, since context and the
        // hosting activity are needed to reach the view model.
        if (isAdded()) {
            String token = UserPreferences.getToken(context);
            getHttpServiceViewModel().getMemberInformation(token);
        }
    }

    /**
     * Creates the fragment lazily and keeps returning the same one until cleanup clears it in
     * onDestroy.
     */
    public static MineFragment getInstance() {
        if (instance == null)
            instance = new MineFragment();
        return instance;
    }

    private void cleanup() {
        instance = null;
    }
}

/*
 * Drives the home screen inside MainActivity. It requests member info, hot keywords, the message
 * count, the index page and a paged info list through the activity's shared HttpServiceViewModel,
 * then fills the banner, menu grid, live pager, ranking, Q&A, testimonial and marquee views from
 * the LiveData replies. onCreateView follows a fixed order: start the requests or restore the
 * saved replies, find the views, configure them, attach listeners, then register observers, which
 * also close the loading dialog shown at the start. Pull-to-refresh repeats the index requests,
 * and load-more walks the info pages, with infosPage kept in step with each reply. Banner and
 * popup taps are routed by a numeric URL type, and a live tap first runs an update check whose
 * reply decides between an update dialog and the live room.
 */
package com.sylenex.shop_commander.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.AllCourses2Activity;
import com.sylenex.shop_commander.activity.DiscoverActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.InviteFriend2Activity;
import com.sylenex.shop_commander.activity.LivingActivity;
import com.sylenex.shop_commander.activity.LivingRecordActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.MyStudyActivity;
import com.sylenex.shop_commander.activity.SearchActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.adapter.EntrepreneursSayFragmentPagerAdapter;
import com.sylenex.shop_commander.adapter.HomeMarry_Adapter;
import com.sylenex.shop_commander.adapter.IndustryHotspotRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.LiveIndicatorRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.LiveIndicatorRecyclerViewBannerAdapter;
import com.sylenex.shop_commander.adapter.LivePagerAdapter;
import com.sylenex.shop_commander.adapter.QuestionAnswerFragmentPagerAdapter;
import com.sylenex.shop_commander.adapter.RankingRecyclerViewAdapter;
import com.sylenex.shop_commander.custom_view.ArcImageView;
import com.sylenex.shop_commander.custom_view.ColorUtil;
import com.sylenex.shop_commander.custom_view.MyScrollView;
import com.sylenex.shop_commander.dialog.ContentLoadingDialog;
import com.sylenex.shop_commander.dialog.MessageGuideDialog;
import com.sylenex.shop_commander.dialog.PopupDialog;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.listener.OnPageChangeListener;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.model.Indicator;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.Background_ColorBean;
import com.sylenex.shop_commander.reply.CheckUpdatesData;
import com.sylenex.shop_commander.reply.HotKeywordsData;
import com.sylenex.shop_commander.reply.IndexData;
import com.sylenex.shop_commander.reply.InfosData;
import com.sylenex.shop_commander.reply.Live;
import com.sylenex.shop_commander.reply.MessageCountData;
import com.sylenex.shop_commander.reply.NoticeMF;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.shop_commander.tool.Signature;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.HomeBanner;
import com.sylenex.shop_commander.widget.ScaleAlphaPageTransformer;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.TipToast;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.hitomi.cslibrary.CrazyShadow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Handed out as a process-wide singleton through getInstance, and kept across configuration
 * changes. It needs MainActivity as its host, because the view model and tab switching are both
 * taken from that activity.
 */
public class FirstFragment extends BaseFragment {
    private static final String TAG = FirstFragment.class.getName();

    /**
     * Bundle keys under which onSaveInstanceState stores the last delivered replies and
     * onCreateView reads them back.
     */
    private static final String KEY_MESSAGE_COUNT_DATA = "MessageCountDataKey";
    private static final String KEY_INDEX_DATA = "IndexDataKey";
    private static final String KEY_INFO_LIST_WRAPPER = "InfoListWrapperKey";
    /**
     * Single instance returned by getInstance; onDestroy clears it through cleanup, so a later
     * call builds a fresh fragment.
     */
    private static FirstFragment instance;


    private RelativeLayout rlEntrepreneursSayContainer;
    private RecyclerView rvRanking;
    private RecyclerView rvIndustryHotspot;
    private RecyclerView rvLiveIndicator;
    private RecyclerView rvLiveIndicatorbanner;
    private ViewPager vpQuestionAnswer;
    private ViewPager vpEntrepreneursSay;
    private UltraViewPager uvpLive;
    private TextView tvRankingViewMore;
    private TextView tvQuestionAnswerViewMore;
    private TextView tvEntrepreneursSayTitle;
    private RefreshLayout srlFirst;
    private HomeBanner bnrScrollPic;
    private TextView tvMessageCount;
    private CardView cvLive;
    private RecyclerView home_recyclerview;


    /**
     * Last non-null replies seen by the observers. They serve only as what gets written to the
     * saved state bundle, because the views are filled straight from the LiveData values.
     */
    private MessageCountData messageCountData;
    private IndexData indexData;
    private ReplyDataWrapper<List<InfosData.Info>, InfosData.Info> infoListWrapper;

    /**
     * Shown when the view is created and on pull-to-refresh; several observers and lifecycle
     * callbacks dismiss it.
     */
    private ContentLoadingDialog contentLoadingDialog;
    private Context context;
    /**
     * Page number of the info list last requested or reported. It is reset to 1 on a full refresh,
     * pre-incremented on load-more, and overwritten with the page each infos reply carries.
     */
    private int infosPage;
    /**
     * Indicator adapters for the live pager and the banner. Both are created in the index
     * observer, and the page change listeners read them on the assumption that they already exist.
     */
    private LiveIndicatorRecyclerViewAdapter liveIndicatorAdapter;
    private LiveIndicatorRecyclerViewBannerAdapter liveIndicatorRecyclerViewBannerAdapter;

    private HttpServiceViewModel httpServiceViewModel;

    /**
     * Slider background colours in slider order, rebuilt on each index reply. Banner page
     * positions index into this list, so it must hold one entry per banner image.
     */
    List<Background_ColorBean> list_color;

    /**
     * Slider entries from the last index reply; banner click positions index into this list.
     */
    private List<IndexData.ScrollPic> scrollPics;

    private int color;
    MyScrollView first_back_scrollview;
    LinearLayout first_bar;
    LinearLayout living_text;
    RelativeLayout firstSearch;
    private MarqueeView tvSearch;

    /**
     * Root view of the fragment layout, kept so the banner page listener can find banner_layout
     * later.
     */
    private View view1;
    /**
     * Scroll offset compared with 360 on banner page changes. Above that value the title bar keeps
     * its plain drawable instead of getting the slide's shadow colour.
     */
    private int scrollY1;
    /**
     * Set from setUserVisibleHint. The popup check in the index observer calls
     * Fragment.isVisible() and does not read this field.
     */
    private boolean isVisible;
    private ArcImageView first_image_back;
    private ImageView imageView;
    private SharedPreferences sharedPreferences;
    /**
     * Live room id from the last tap on the live pager. It is started once the following update
     * check reply reports no newer version.
     */
    private int startlivingid;
    /**
     * True between a live tap and the update check reply that the tap triggers. The observer acts
     * only while the flag is set and clears it first, so a reply that arrives without a tap is
     * ignored, such as the stored value redelivered on registration.
     */
    private boolean liveUpdateCheckPending;
    private LinearLayout first_layout_content;
    private ImageView first_image_loading;
    private RelativeLayout first_loading_content;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_first;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment object and its fields across configuration changes instead of
        // recreating it.
        setRetainInstance(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // context was stored in onAttach, which runs before onCreateView.
        String token = UserPreferences.getToken(context);
        contentLoadingDialog = new ContentLoadingDialog(getContext());
        // Dismissed by the first of the message count, index, infos, hot keywords or update check
        // observers to fire, or by onPause, onStop, onDestroyView or onDestroy.
        contentLoadingDialog.show();
        // Member information and hot keywords are requested on every view creation, fresh or
        // restored; the rest of the home data is fetched only on a fresh start.
        getHttpServiceViewModel().getMemberInformation(token);
        getHttpServiceViewModel().getHotKeywords();
        // A fresh start fetches everything through update. After recreation, the saved replies are
        // pushed back into the view model's LiveData, so the observers registered below rebuild
        // the screen without new requests.
        if (savedInstanceState == null) {
            update();
        } else {
            //从上次保存的状态中恢复数据
            MessageCountData messageCountData = (MessageCountData) savedInstanceState.getSerializable(KEY_MESSAGE_COUNT_DATA);
            if (messageCountData != null) {
                getHttpServiceViewModel().messageCountReplyData.setValue(messageCountData);
            }

            IndexData indexData = (IndexData) savedInstanceState.getSerializable(KEY_INDEX_DATA);
            if (indexData != null) {
                getHttpServiceViewModel().indexReplyData.setValue(indexData);
            }

            // The bundle only yields Serializable, so the generic wrapper type is recovered by an
            // unchecked cast.
            ReplyDataWrapper<List<InfosData.Info>, InfosData.Info> infoListWrapper = (ReplyDataWrapper<List<InfosData.Info>, InfosData.Info>) savedInstanceState.getSerializable(KEY_INFO_LIST_WRAPPER);
            if (infoListWrapper != null) {
                getHttpServiceViewModel().infosReplyDataWrapper.setValue(infoListWrapper);
            }
        }

        findViews(view);
        initViews();
        initViewListeners(view);
        observeReplyData();
        first_image_back.setVisibility(View.GONE);


        return view;
    }

    /**
     * Stores the given month and day strings in the private isFirstOpen preferences. commit writes
     * synchronously and returns only after the write finishes.
     */
    private void saveSharedPreferences2(String month, String day) {
        sharedPreferences = getContext().getSharedPreferences("isFirstOpen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存储键值对
        editor.putString("month", month);
        editor.putString("day", day);
        //提交
        editor.commit();
    }

    /**
     * Same storage as saveSharedPreferences2, after which the user is sent to the app market page
     * for this package.
     */
    private void saveSharedPreferences(String month, String day) {
        sharedPreferences = getContext().getSharedPreferences("isFirstOpen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存储键值对
        editor.putString("month", month);
        editor.putString("day", day);
        //提交
        editor.commit();
        jumpAppStore();
    }

    private void jumpAppStore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    //6.0动态申请权限

    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isGranted = true;
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            if (getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            Log.i(TAG, "isGranted == " + isGranted);
            if (!isGranted) {
                requestPermissions(new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        102);
            }
        }

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_MESSAGE_COUNT_DATA, messageCountData);
        outState.putSerializable(KEY_INDEX_DATA, indexData);
        outState.putSerializable(KEY_INFO_LIST_WRAPPER, infoListWrapper);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;


    }


    @Override
    public void onDestroy() {
        cleanup();
        if (contentLoadingDialog != null && contentLoadingDialog.isShowing()) {
            contentLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 刷新首页，向服务器重新获取数据
     */
    public void update() {
        // Guarded by isAdded because getHttpServiceViewModel casts the stored context to
        // MainActivity. The request order matches the pull-to-refresh handler: Signature.sign runs
        // between the message count and index requests, and the info list restarts at page 1.
        if (isAdded()) {
            getHttpServiceViewModel().getMessageCount();
            Signature.sign();
            getHttpServiceViewModel().getIndex();
            infosPage = 1;
            getHttpServiceViewModel().getInfos(infosPage);
        }
    }

    /**
     * Binds all view references and keeps the root in view1 for the banner shadow lookup, then
     * pushes the title bar below the status bar.
     */
    private void findViews(@NonNull View view) {
        view1 = view;
        tvMessageCount = view.findViewById(R.id.tvMessageCount);
        srlFirst = view.findViewById(R.id.srlFirst);
        srlFirst.setHeaderHeight(30);
        bnrScrollPic = view.findViewById(R.id.bnrScrollPic);
        tvRankingViewMore = view.findViewById(R.id.tvRankingViewMore);
        tvQuestionAnswerViewMore = view.findViewById(R.id.tvQuestionAnswerViewMore);
        tvEntrepreneursSayTitle = view.findViewById(R.id.tvEntrepreneursSayTitle);
        cvLive = view.findViewById(R.id.cvLive);
        uvpLive = view.findViewById(R.id.uvpLive);
        rvRanking = view.findViewById(R.id.rvRanking);
        rvIndustryHotspot = view.findViewById(R.id.rvIndustryHotspot);
        rvLiveIndicator = view.findViewById(R.id.rvLiveIndicator);
        rvLiveIndicatorbanner = view.findViewById(R.id.rvLiveIndicatorbanner);
        vpQuestionAnswer = view.findViewById(R.id.vpQuestionAnswer);
        vpEntrepreneursSay = view.findViewById(R.id.vpEntrepreneursSay);
        rlEntrepreneursSayContainer = view.findViewById(R.id.rlEntrepreneursSayContainer);
        first_bar = view.findViewById(R.id.first_bar);
        first_image_back = view.findViewById(R.id.first_image_back);
        first_back_scrollview = view.findViewById(R.id.first_back_scrollview);
        tvSearch = view.findViewById(R.id.tvSearch);

        firstSearch = view.findViewById(R.id.firstSearch);
        living_text = view.findViewById(R.id.living_text);
        home_recyclerview = view.findViewById(R.id.home_recyclerview);
        imageView = view.findViewById(R.id.click);
        first_layout_content = view.findViewById(R.id.first_layout_content);
        first_loading_content = view.findViewById(R.id.first_loading_content);
        first_image_loading = view.findViewById(R.id.first_image_loading);

        View living_view = view.findViewById(R.id.hot_title);
        living_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // The top margin is the status bar height plus the dp_14 dimension; for example, a 72 px
        // status bar and a 42 px dimension give a 114 px margin. The bottom margin is the
        // dimension alone.
        int statusHeight = getStatusBarHeight(context);

        LinearLayout title_bar = view.findViewById(R.id.title_bar);
        LinearLayout.LayoutParams title_bar_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title_bar_params.topMargin = (int) (statusHeight + getResources()
                .getDimension(R.dimen.dp_14));
        title_bar_params.bottomMargin = (int) (getResources().getDimension(R.dimen.dp_14));
        title_bar.setLayoutParams(title_bar_params);


    }

    /**
     * 初始化View。
     */
    private void initViews() {
        initHomeBanner();
        initLiveViewPager();
        initQuestionAnswerViewPager();
        initEntrepreneursSayViewPager();
        initEntrepreneursSayTitleTextView();
        rvRanking.setLayoutManager(new LinearLayoutManager(context));
        rvIndustryHotspot.setLayoutManager(new LinearLayoutManager(context));
        // Both indicator rows scroll horizontally: one follows the live pager and the other the
        // home banner.
        rvLiveIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvLiveIndicatorbanner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initHomeBanner() {
        // Banner style 1 and indicator gravity 6 are the library's integer options as given;
        // autoplay advances the slides every 5000 ms.
        bnrScrollPic.setBannerStyle(1);
        bnrScrollPic.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // setAdjustViewBounds lets each slide keep its aspect ratio, and Glide shows the
                // banner placeholder until the path loads.
                imageView.setAdjustViewBounds(true);
                Glide.with(context).load(path).placeholder(R.mipmap.ic_placeholder_banner).into(imageView);
            }
        });
        bnrScrollPic.isAutoPlay(true);
        bnrScrollPic.setDelayTime(5000);

        bnrScrollPic.setIndicatorGravity(6);
        bnrScrollPic.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Depends on the index observer having built list_color and the banner indicator
                // adapter before bnrScrollPic.start(). Both hold one entry per slide, so position
                // is a valid index into each. All indicators are cleared before the selected one
                // is checked, so exactly one shows as current.
                for (int i = 0; i < list_color.size(); i++) {
                    liveIndicatorRecyclerViewBannerAdapter.getItem(i).setChecked(false);
                }
                liveIndicatorRecyclerViewBannerAdapter.getItem(position).setChecked(true);
                liveIndicatorRecyclerViewBannerAdapter.notifyDataSetChanged();

                // Past an offset of 360 the bar keeps the plain drawable; otherwise the slide's
                // own colour drives a shadow under the banner.
                if (scrollY1 > 360) {
                    first_bar.setBackground(context.getResources().getDrawable(R.drawable.firstback_now_open_firsttitle_view_background));
                } else {
                    // Color.argb packs the slide's ARGB components, ColorUtil writes them as a hex
                    // string, and the string is parsed back; Color.parseColor also needs that
                    // string form for the shadow colour.
                    String color1 = ColorUtil.int2Hex(Color.argb(
                            (int) list_color.get(position).getA(),
                            (int) list_color.get(position).getR(),
                            (int) list_color.get(position).getG(),
                            (int) list_color.get(position).getB()));

                    color = ColorUtil.hex2Int(color1);
                    ColorDrawable drawable_color = new ColorDrawable(color);
                    // Guarded by isAdded because resources come from the context, and wrapped in a
                    // catch so a bad colour string or a shadow failure is only printed.
                    try {
                        if (isAdded()) {
                            first_bar.setBackground(context.getResources().getDrawable(R.drawable.firstback_now_open_firsttitle_view_background));
                            // Shadow direction 8, radius 20 and corner 3 are passed through as
                            // given over a fully transparent background. The shadow is applied to
                            // banner_layout, found from the root kept in view1.
                            CrazyShadow.Builder builder = new CrazyShadow.Builder()
                                    .setContext(context)
                                    .setDirection(8)
                                    .setShadowRadius(20)
                                    .setCorner(3)
                                    .setBackground(Color.parseColor("#00FFFFFF"))
                                    .setBaseShadowColor(Color.parseColor(color1))
                                    .setImpl("drawer");

                            View view =FirstFragment.this.view1.findViewById(R.id.banner_layout);
                            builder.action(view);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            }

        });
    }

    private void initLiveViewPager() {
        // Turns off looping, so page positions run from 0 to count minus 1 and map directly onto
        // indicator indices in the page change listener.
        uvpLive.setInfiniteLoop(false);
    }

    private void initQuestionAnswerViewPager() {
        // Keeps two pages on each side alive, so neighbouring cards stay built while the scale and
        // alpha transformer runs.
        vpQuestionAnswer.setOffscreenPageLimit(2);
        vpQuestionAnswer.setPageTransformer(true, new ScaleAlphaPageTransformer(1.0f, 0.5f));
    }

    private void initEntrepreneursSayViewPager() {
        // Keeps five pages on each side alive; the index observer later starts the pager well into
        // its range, so neighbours exist on both sides.
        vpEntrepreneursSay.setOffscreenPageLimit(5);
        vpEntrepreneursSay.setPageTransformer(true, new ScaleAlphaPageTransformer(0.88f, 0.5f));
        vpEntrepreneursSay.setPageTransformer(true, new ScaleAlphaPageTransformer(0.88f, 0.5f));
    }

    //此处设置了TextView的显示内容
    private void initEntrepreneursSayTitleTextView() {
        if (UserPreferences.wasAuthorized(context)) {
            tvEntrepreneursSayTitle.setText("学员反馈");
        } else {
            tvEntrepreneursSayTitle.setText("学员反馈");
        }
    }

    /**
     * Wires user input: touch forwarding for the testimonial pager, refresh and load-more, the
     * header buttons, banner and live pager selection, and the view-more links.
     */
    private void initViewListeners(@NonNull final View view) {
        // 交由ViewPager处理事件

        rlEntrepreneursSayContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vpEntrepreneursSay.dispatchTouchEvent(event);
            }
        });
        srlFirst.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment sends the next page number; after page 1, for example, the
                // request is for page 2. The infos observer then overwrites infosPage with the
                // page the reply reports.
                getHttpServiceViewModel().getInfos(++infosPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新时向服务器请求数据，请求期间显示ContentLoadingDialog，并在对应的请求处理中关闭。

                contentLoadingDialog.show();
                // Paging is reset before the info request, so a refresh always reloads the list
                // from page 1 rather than the last loaded page.
                infosPage = 1;
                getHttpServiceViewModel().getMessageCount();
                Signature.sign();
                getHttpServiceViewModel().getIndex();
                getHttpServiceViewModel().getInfos(infosPage);
            }
        });

        view.findViewById(R.id.flRecent).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Intent intent = new Intent(getContext(), LivingRecordActivity.class);
                startActivity(intent);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SearchActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.flMessage).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                MyStudyActivity.start(v.getContext());
            }
        });
        // Routes a slide tap by its urlType. Values other than 0 to 4 and 6 to 9 fall to the
        // default and do nothing. Taps are ignored until an index reply has filled scrollPics.
        bnrScrollPic.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (scrollPics != null) {
                    Context context = requireContext();
                    IndexData.ScrollPic scrollPic = scrollPics.get(position);
                    int type = scrollPic.getUrlType();
                    Log.d(TAG, "urlType: " + type);
                    Map<String, String> params = scrollPic.getUrlParams();
                    switch (type) {
                        // Type 0 appends the required H5 parameters to the url parameter before
                        // opening the web view; an absent or empty url only shows a toast.
                        case 0: {
                            String url = params.get("url");
                            if (TextUtils.isEmpty(url)) {
                                TipToast.show("错误，URL为空");
                            } else {
                                url += H5ParamsTool.getRequiredParams(context);
                                WebViewActivity.start(context, url);
                                Log.d(TAG, "url: " + url);
                            }
                        }
                        break;
                        case 1:
                            InviteFriend2Activity.start(context);
                            break;
                        // Type 2 needs a numeric id parameter. A missing id makes requireNonNull
                        // throw NullPointerException, which is caught together with a parse
                        // failure and reported by toast.
                        case 2:
                            int id;
                            try {
                                id = Integer.parseInt(Objects.requireNonNull(params.get("id")));
                                VideoPlaying2Activity.start(getContext(), id);
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(TAG, "VideoPlaying2Activity.startForResult(FirstFragment.this, id)", e);
                                TipToast.show("无效的视频ID");
                            }
                            break;
                        case 3:
                            //免费公开课
                            startActivity(new Intent(context, FreeOpenCoursesActivity.class));
                            break;
                        case 4:
                            MembershipUpgradeActivity.start(context);
                            break;
                        // Type 6 fetches the contact method. The first time, the guide dialog is
                        // shown and the request waits for its button, while the shown flag is
                        // saved at once so the guide appears only once. The httpServiceViewModel
                        // field is read directly here; onCreateView already filled it through
                        // getHttpServiceViewModel.
                        case 6:
                            if (UserPreferences.wasMessageGuideShown(context)) {
                                httpServiceViewModel.getContactMethod();

                            } else {
                                new MessageGuideDialog(context) {
                                    @Override
                                    protected void onIKnowClicked() {
                                        httpServiceViewModel.getContactMethod();
                                    }
                                }.show();
                                UserPreferences.setMessageGuideShown(context, true);
                            }
                            break;
                        // Type 7 reuses the id variable declared under case 2. A null live_id
                        // shows one toast, and a non-numeric one shows another.
                        case 7:
                            try {
                                String temp = params.get("live_id");
                                if (temp != null) {
                                    id = Integer.parseInt(temp);
                                    LivingActivity.start(context, id);
                                } else {
                                    TipToast.show("直播ID为空");
                                }
                            } catch (NumberFormatException e) {
                                TipToast.show("无效的直播ID");
                            }
                            break;
                        case 8:
                            AllCourses2Activity.start(context);
                            break;
                        case 9:
                            startActivity(new Intent(context, DiscoverActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        tvRankingViewMore.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Casts the host to MainActivity, switches to the study tab, and checks its
                // navigation button so the bar matches the fragment shown.
                MainActivity activity = (MainActivity) requireActivity();
                activity.doSwitchFragment(R.id.rbStudy);
                activity.checkNavigationButton(R.id.rbStudy);
            }
        });
        tvQuestionAnswerViewMore.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                startActivity(new Intent(context, DiscoverActivity.class));
            }
        });
        // Moves the checked indicator to the selected live page. It relies on the index observer
        // having set liveIndicatorAdapter from the same live list that the pager adapter was built
        // from.
        uvpLive.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtils.e(TAG, "position: " + position);
                int itemCount = uvpLive.getAdapter().getCount();
                for (int i = 0; i < itemCount; i++) {
                    liveIndicatorAdapter.getItem(i).setChecked(false);
                }
                liveIndicatorAdapter.getItem(position).setChecked(true);
                liveIndicatorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the reply handlers. All except the hot keywords observer are bound to the view
     * lifecycle and stop with the view; the hot keywords observer is bound to the fragment itself.
     */
    private void observeReplyData() {
        getHttpServiceViewModel().messageCountReplyData.observe(getViewLifecycleOwner(), new Observer<MessageCountData>() {
            @Override
            public void onChanged(@Nullable MessageCountData messageCountData) {
                // The message count reply closes the loading dialog even when its value is null,
                // as the infos, keywords and update replies do.
                if (contentLoadingDialog != null) {
                    contentLoadingDialog.dismiss();
                }

                // The reply is kept for saved state; a zero count hides the badge, and any other
                // count is shown as text.
                if (messageCountData != null) {
                    FirstFragment.this.messageCountData = messageCountData;
                    int messageCount = messageCountData.getMessageCount();
                    tvMessageCount.setVisibility(messageCount == 0 ? View.GONE : View.VISIBLE);
                    tvMessageCount.setText(messageCount + "");
                }
            }
        });

        // The index reply drives most of the screen. It ends the loading state and builds the menu
        // grid, the banner with its colours and indicators, the optional popup, the live section,
        // and the ranking, Q&A, hotspot and testimonial sections.
        getHttpServiceViewModel().indexReplyData.observe(getViewLifecycleOwner(), new Observer<IndexData>() {
            @Override
            public void onChanged(@Nullable IndexData indexData) {
                if (indexData != null) {
                    Log.e(TAG, "1");
                    contentLoadingDialog.dismiss();
                    first_image_loading.clearAnimation();
                    first_loading_content.setVisibility(View.GONE);
                    FirstFragment.this.indexData = indexData;
                    HomeMarry_Adapter marry_adapter = new HomeMarry_Adapter(getContext(), indexData.getSubMenuList());
                    // Menu items of type 7 open the live room with the item id, and type 9
                    // switches MainActivity to the discover tab through its static instance; other
                    // types do nothing here.
                    marry_adapter.setOnItmeClickListener(new HomeMarry_Adapter.ClickListener() {
                        @Override
                        public void onItmeClickListener(int id, int type) {
                            if (type == 7) {
                                LivingActivity.start(context, id);
                            } else if (type == 9) {
                                MainActivity.getInstance().checkRbDiscover();
                                MainActivity.getInstance().doSwitchFragment(R.id.rbDiscover);
                            }

                        }
                    });
                    // Five columns per row for the sub-menu grid; the layout manager and adapter
                    // are replaced on every index reply.
                    home_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));

                    home_recyclerview.setAdapter(marry_adapter);

                    // Colours are collected before the banner gets its images and starts, so the
                    // page change listener sees a list that matches the new slides.
                    list_color = new ArrayList<>();
                    for (int i = 0; i < indexData.getSlider().size(); i++) {
                        list_color.add(indexData.getSlider().get(i).getBackground_color());
                    }


                    if (indexData != null) {
                        List<String> imageUrls = new ArrayList<>();
                        scrollPics = indexData.getSlider();
                        for (IndexData.ScrollPic scrollPic : scrollPics) {
                            imageUrls.add(scrollPic.getThumb());
                        }
                        bnrScrollPic.setImages(imageUrls);
                        // The indicator count equals the number of slide images, matching
                        // list_color, so one banner position indexes both.
                        liveIndicatorRecyclerViewBannerAdapter = new LiveIndicatorRecyclerViewBannerAdapter(context, Indicator.getIndicators(imageUrls.size()));
                        rvLiveIndicatorbanner.setAdapter(liveIndicatorRecyclerViewBannerAdapter);
                        bnrScrollPic.start();
                        // The popup appears only when the server status is 1, Fragment.isVisible()
                        // is true, and the preference allows it; a status of 0, or a fragment that
                        // is hidden or not yet added, skips it.
                        IndexData.Popup popup = indexData.getPopup();
                        if (popup.getStatus() == 1 && isVisible()) {
                            if (UserPreferences.shouldShowHomePopup(context)) {
                                showPopupDialog(popup);
                            }
                        }

                        List<Live> liveList = indexData.getLiveList();
                        Log.e(TAG, liveList + "*************");
                        // A non-empty live list shows the live card and its label and wires the
                        // pager; an empty list hides both and leaves the pager and its indicators
                        // untouched.
                        if (liveList.size() != 0 || !liveList.isEmpty()) {
                            cvLive.setVisibility(View.VISIBLE);
                            living_text.setVisibility(View.VISIBLE);
                            LivePagerAdapter livePagerAdapter = new LivePagerAdapter(context, liveList);

                            // A live tap does not open the room directly. It records the id and
                            // sets the pending flag, then asks for update info, and the update
                            // check observer decides what follows.
                            livePagerAdapter.setOnItmeClickListener(new LivePagerAdapter.ClickListener() {
                                @Override
                                public void onItmeClickListener(int id) {
                                    startlivingid = id;
                                    liveUpdateCheckPending = true;
                                    getHttpServiceViewModel().checkUpdates();

                                }
                            });
                            uvpLive.setAdapter(livePagerAdapter);
                            liveIndicatorAdapter = new LiveIndicatorRecyclerViewAdapter(context, Indicator.getIndicators(liveList.size()));
                            rvLiveIndicator.setAdapter(liveIndicatorAdapter);
                        } else {
                            cvLive.setVisibility(View.GONE);
                            living_text.setVisibility(View.GONE);

                        }
                        // The remaining sections get new adapters on each reply, replacing any
                        // left from an earlier refresh.
                        rvRanking.setAdapter(new RankingRecyclerViewAdapter(indexData.getRankingList()));
                        vpQuestionAnswer.setAdapter(new QuestionAnswerFragmentPagerAdapter(getChildFragmentManager(), indexData.getQuestionAnswerList()));
                        rvIndustryHotspot.setAdapter(new IndustryHotspotRecyclerViewAdapter(indexData.getIndustryHotspotList()));
                        List<IndexData.EntrepreneursSay> entrepreneursSayList = indexData.getEntrepreneursSayList();
                        vpEntrepreneursSay.setAdapter(new EntrepreneursSayFragmentPagerAdapter(getChildFragmentManager(), entrepreneursSayList));
                        // Starts at ten times the list size; for example, 4 entries put the pager
                        // at position 40. ViewPager clamps the index to the adapter's last page
                        // when the adapter reports fewer pages.
                        vpEntrepreneursSay.setCurrentItem(entrepreneursSayList.size() * 10);
                    }
                } else {
                    Log.e(TAG, "2");
                }


            }
        });

        getHttpServiceViewModel().infosReplyDataWrapper.observe(getViewLifecycleOwner(),
                new Observer<ReplyDataWrapper<List<InfosData.Info>, InfosData.Info>>() {
                    @Override
                    public void onChanged(@Nullable ReplyDataWrapper<List<InfosData.Info>, InfosData.Info> listInfoReplyDataWrapper) {
                        if (contentLoadingDialog != null) {
                            contentLoadingDialog.dismiss();
                        }

                        if (listInfoReplyDataWrapper != null) {
                            // Stores the wrapper for saved state. Both finish calls run on every
                            // reply, because a reply may answer either a refresh or a load-more.
                            infoListWrapper = listInfoReplyDataWrapper;
                            srlFirst.finishRefresh();
                            srlFirst.finishLoadMore();
                            if (listInfoReplyDataWrapper != null) {
                                // The footer switches to no more data only when the reply is not a
                                // network error, holds data, and reports no further pages. An
                                // error or empty reply leaves load-more available.
                                if (!listInfoReplyDataWrapper.shouldShowNetworkError() && !listInfoReplyDataWrapper.hasNoData() && listInfoReplyDataWrapper.hasNoMoreData()) {
                                    srlFirst.finishLoadMoreWithNoMoreData();
                                }
                                // For example, a load-more for page 3 whose reply reports page 2
                                // sets infosPage back to 2, so the next load-more asks for page 3
                                // again.
                                infosPage = listInfoReplyDataWrapper.getPage();
                            }
                        }
                    }
                });
        getHttpServiceViewModel().hotKeywordsReplyData.observe(this, new Observer<HotKeywordsData>() {
            @Override
            public void onChanged(@Nullable HotKeywordsData hotKeywordsData) {
                if (contentLoadingDialog != null) {
                    contentLoadingDialog.dismiss();
                }

                // Each keywords reply builds a new marquee factory, attaches it, starts flipping,
                // and then hands the factory the keyword list.
                if (hotKeywordsData != null) {
                    MarqueeFactory<TextView, String> marqueeFactory = new NoticeMF(getContext());
                    tvSearch.setMarqueeFactory(marqueeFactory);
                    tvSearch.startFlipping();
                    List<String> list = hotKeywordsData.getList();
                    marqueeFactory.setData(list);
                }
            }
        });

        getHttpServiceViewModel().checkUpdatesReplyData.observe(getViewLifecycleOwner(), new Observer<CheckUpdatesData>() {
            @Override
            public void onChanged(CheckUpdatesData checkUpdatesData) {
                if (contentLoadingDialog != null) {
                    contentLoadingDialog.dismiss();
                }
                // Acts only while a live tap is pending, and clears the flag before acting, so one
                // tap leads to at most one dialog or one live room.
                if (checkUpdatesData != null && liveUpdateCheckPending) {
                    liveUpdateCheckPending = false;
                    // A latest version code above 229 shows the update dialog, whose download
                    // button opens the returned URL in the default browser. A code of 229 or lower
                    // starts the live room stored in startlivingid.
                    if (checkUpdatesData.getLatestVersionCode() > 229) {
                        new UpdateAppDialog(getContext(), checkUpdatesData.getUpdataDescription()) {
                            @Override
                            protected void onCloseClicked() {
                                dismiss();
                            }

                            @Override
                            protected void onDownloadClicked() {
                                dismiss();
                                ContextUtils.openUrlWithDefaultBrowser(getContext(), checkUpdatesData.getDownloadUrl());
                            }
                        }
                                .setMessage("检测到最新版\n是否下载？").show();
                    } else {
                        LivingActivity.start(getActivity(), startlivingid);
                    }
                }

            }
        });


    }

    /**
     * Lazily takes the view model from the hosting MainActivity and caches it. The cast throws
     * ClassCastException under any other host, and onAttach must already have set context.
     */
    private HttpServiceViewModel getHttpServiceViewModel() {
        if (this.httpServiceViewModel == null) {
            this.httpServiceViewModel = ((MainActivity) this.context).getHttpServiceViewModel();
        }
        return this.httpServiceViewModel;
    }

    /**
     * Show PopupDialog.
     */
    private void showPopupDialog(IndexData.Popup popup) {
        new PopupDialog(getContext(), popup.getCover()) {
            @Override
            protected void onPopupClicked() {
                int id;
                int type;
                try {
                    type = Integer.parseInt(popup.getUrlType());
                    Log.d(TAG, "type: " + type);
                    Map<String, String> params = popup.getUrlParam();
                    switch (type) {
                        case 0:
                            String url;
                            try {
                                url = params.get("url");
                                if (!TextUtils.isEmpty(url)) {
                                    url += H5ParamsTool.getRequiredParams(FirstFragment.this.context);
                                    WebViewActivity.start(getContext(), url);
                                    Log.d(TAG, "url: " + url);
                                }
                            } catch (NumberFormatException e) {
                                Log.e(TAG, null, e);
                                TipToast.show("资源ID异常");
                            }
                            break;
                        case 1:
                            try {
                                InviteFriend2Activity.start(getContext());
                            } catch (NumberFormatException e) {
                                Log.e(TAG, null, e);
                                TipToast.show("资源ID异常");
                            }
                            break;
                        case 2:
                            try {
                                // A missing or non-numeric id is caught and reported by toast, as
                                // in the banner handler.
                                id = Integer.parseInt(Objects.requireNonNull(params.get("id")));
                                VideoPlaying2Activity.start(getContext(), id);
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(TAG, null, e);
                                TipToast.show("资源ID异常");
                            }
                            break;
                        case 3:
                            //免费公开课
                            try {
                                startActivity(new Intent(getContext(), FreeOpenCoursesActivity.class));
                            } catch (NumberFormatException e) {
                                Log.e(TAG, null, e);
                                TipToast.show("资源ID异常");
                            }
                            break;
                        case 4:
                            try {
                                MembershipUpgradeActivity.start(FirstFragment.this.context);
                            } catch (NumberFormatException e) {
                                Log.e(TAG, null, e);
                                TipToast.show("资源ID异常");
                            }
                            break;
                        case 6:
                            try {
                                // Unlike the banner path, type 6 here requests the contact method
                                // directly, without the guide dialog.
                                FirstFragment.this.getHttpServiceViewModel().getContactMethod();
                            } catch (NumberFormatException e) {
                                Log.e(TAG, null, e);
                                TipToast.show("资源ID异常");
                            }
                            break;
                        default:
                            break;
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, null, e);
                    TipToast.show("跳转类型异常");
                }
            }
        }.show();
    }

    /**
     * Returns the stored instance, creating and storing one on first use or after onDestroy has
     * cleared it.
     */
    public static FirstFragment getInstance() {
        if (instance == null) {
            instance = new FirstFragment();
        }
        return instance;
    }

    private void cleanup() {
        instance = null;
    }

    /**
     * dp与px转换
     */
    private int dpToPx(int dps) {
        // Uses the system display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dps + 0.5f);
    }


    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name. If the name is not found,
        // getIdentifier returns 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The keyword marquee flips only while the fragment is started; onStop halts it.
        tvSearch.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();

        tvSearch.stopFlipping();
        if (contentLoadingDialog != null && contentLoadingDialog.isShowing()) {
            contentLoadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A paused fragment never keeps the loading dialog on screen; the same check repeats in
        // onStop, onDestroyView and onDestroy, so every exit path closes it.
        if (contentLoadingDialog != null && contentLoadingDialog.isShowing()) {
            contentLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        bnrScrollPic.destroyDrawingCache();
        if (contentLoadingDialog != null && contentLoadingDialog.isShowing()) {
            contentLoadingDialog.dismiss();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records the visibility hint in isVisible and calls the matching hook before passing the
        // hint on to the base class.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void onVisible() {
    }

    private void onInVisible() {
    }


}

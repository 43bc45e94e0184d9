/*
 * Hosts two circle pages in a ViewPager with a TabLayout whose titles come from the first two
 * entries of a category list fetched through the host activity's HttpServiceViewModel.
 * onCreateView registers for sticky String events, builds the pager and requests categories in
 * findViews, then observes the category reply, which stores both ids in SharedPreferences and adds
 * the tabs. Tabs and pages keep each other selected in step. A "refresh" event repeats the
 * category request. A fresh start also requests studies and the message count, while a restored
 * start reuses saved replies.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.listener.OnPageChangeListener;
import com.sylenex.shop_commander.reply.GetCategoryListData;
import com.sylenex.shop_commander.reply.MessageCountData;
import com.sylenex.shop_commander.reply.StudiesData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment {
    private static final String KEY_STUDY_LIST_WRAPPER = "StudyListWrapperKey";
    private static final String KEY_MESSAGE_COUNT_DATA = "MessageCountDataKey";

    private Context context;

    private ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> studyListWrapper;
    private int studiesPage;

    private MessageCountData messageCountData;
    /**
     * Holds the shared instance handed out by getInstance; onDestroy clears it, so the next call
     * builds a new fragment.
     */
    private static CircleFragment instance;
    HttpServiceViewModel httpServiceViewModel;
   private TabLayout tabLayout;
    ViewPager circle_viewpager;
    List<Fragment> list = new ArrayList<>();
    private int one_id;
    private int two_id;
    String one_name;
    String two_name;
    GetCategoryListData getCategoryListData1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The isRegistered check stops a second onCreateView on the same instance from registering
        // twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        findViews(view);
        initViewListeners(view);
        // observeReplyData must run after findViews, because findViews assigns
        // httpServiceViewModel, which the observer setup reads.
        observeReplyData();

        // With no saved state, all data is requested fresh; otherwise the saved replies are pushed
        // back into the view model.
        if (savedInstanceState == null) {
            update();
        } else {
            restoreInstanceState(savedInstanceState);
        }

        return view;
    }
    private void observeReplyData() {
        httpServiceViewModel.getCategoryListDataList.observe(
                getViewLifecycleOwner(),
                new Observer<GetCategoryListData>() {

                    @Override
                    public void onChanged(GetCategoryListData getCategoryListData) {
                        // A null reply is ignored. Entries 0 and 1 are read without a size check,
                        // so the reply must hold at least two categories.
                        if (getCategoryListData != null) {
                            getCategoryListData1=getCategoryListData;
                            // 保存两个分类的id
                            SharedPreferences.Editor edit = context.getSharedPreferences("circle_data_id", Context.MODE_PRIVATE).edit();
                            edit.putInt("one_id", getCategoryListData.getList().get(0).getId());
                            edit.putInt("two_id", getCategoryListData.getList().get(1).getId());
                            // commit writes the preferences synchronously on the main thread
                            // before the fields and tabs are set.
                            edit.commit();

                            one_name=getCategoryListData.getList().get(0).getName();
                            two_name=getCategoryListData.getList().get(1).getName();
                            one_id=getCategoryListData.getList().get(0).getId();
                            two_id=getCategoryListData.getList().get(1).getId();
                            // Tabs are added only while the layout has none. A repeated reply
                            // after a refresh therefore updates the ids, names and stored
                            // preferences but keeps the first tab titles.
                            if (tabLayout.getTabCount() == 0) {
                                tabLayout.addTab(tabLayout.newTab().setText(one_name));
                                tabLayout.addTab(tabLayout.newTab().setText(two_name));
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering in onDestroy rather than onDestroyView keeps this instance receiving
        // refresh events while its view is recreated.
        EventBus.getDefault().unregister(this);

        cleanup();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_STUDY_LIST_WRAPPER, studyListWrapper);
        outState.putSerializable(KEY_MESSAGE_COUNT_DATA, messageCountData);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.circle_layout;
    }


    private void findViews(View view) {
        circle_viewpager = view.findViewById(R.id.circle_viewpager);
        tabLayout = view.findViewById(R.id.tab_circle);

         // Starts the category request as soon as the view model is available; the reply arrives
         // through the observer that observeReplyData registers afterwards.
         httpServiceViewModel = getHttpServiceViewModel();
        httpServiceViewModel.getCategoryList();

        list.clear();
        list.add(new TodayCircleFragment());
        list.add(new PersonCircleFragment());

        // Starting from zero tabs lets the observer's tab-count check add the two category tabs
        // for this view.
        tabLayout.removeAllTabs();
        circle_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
           @NonNull
           @Override
           public Fragment getItem(int position) {
               return list.get(position);
           }

           @Override
           public int getCount() {
               return list.size();
           }
       });
        // 翻页时同步选中对应的tab
        circle_viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Until the category reply has added tabs, getTabAt returns null and select
                // throws; the catch prints the exception and ignores it.
                try {
                    if (tabLayout != null) {
                        tabLayout.getTabAt(position).select();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        tabLayout .setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The two listeners do not loop. setCurrentItem on the current page fires no
                // page-selected event, and selecting an already selected tab only reports a
                // reselect.
                circle_viewpager.setCurrentItem (tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    /**
     * Saved replies go straight into the view model's LiveData, so observers see them without a
     * new request. If either reply is missing, update requests both again.
     */
    private void restoreInstanceState(@NonNull final Bundle savedInstanceState) {
        ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study> studyListWrapper =
                (ReplyDataWrapper<List<StudiesData.Study>, StudiesData.Study>) savedInstanceState.getSerializable(KEY_STUDY_LIST_WRAPPER);

        if (studyListWrapper != null) {
            getHttpServiceViewModel().studiesReplyDataWrapper.setValue(studyListWrapper);
        }

        MessageCountData messageCountData = (MessageCountData) savedInstanceState.get(KEY_MESSAGE_COUNT_DATA);

        if (messageCountData != null) {
            getHttpServiceViewModel().messageCountReplyData.setValue(messageCountData);
        }

        if (studyListWrapper == null || messageCountData == null) {
            update();
        }
    }

    private HttpServiceViewModel getHttpServiceViewModel() {
        // Uses the context saved in onAttach, or the activity when that is null. Either way the
        // host must be a MainActivity, or the cast fails.
        return context == null ? ((MainActivity) Objects.requireNonNull(getActivity())).getHttpServiceViewModel()
                : ((MainActivity) context).getHttpServiceViewModel();
    }



    /**
     * Does nothing until the fragment is added. Otherwise it resets paging to page 1 and requests
     * the first studies page and the message count.
     */
    public void update() {
        if (isAdded()) {
            studiesPage = 1;
            getHttpServiceViewModel().getStudies(studiesPage);
            getHttpServiceViewModel().getMessageCount();
        }
    }

    public static CircleFragment getInstance() {
        if (instance == null) {
            instance = new CircleFragment();
        }

        return instance;
    }

    private void cleanup() {
        instance = null;
    }
    /**
     * Because delivery is sticky, a "refresh" posted before registration still reaches this method
     * on the main thread once the fragment registers. Every other String is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
            if (event.equals("refresh")) {
                httpServiceViewModel.getCategoryList();
            }
    }
   private void initViews() {

   }



    private void initViewListeners(View view) {
    }
}

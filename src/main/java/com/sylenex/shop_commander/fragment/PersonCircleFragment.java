/*
 * Shows the list of circle posts for a category id read from shared preferences. The list is
 * fetched through the HttpServiceViewModel of the hosting MainActivity, and the reply arrives
 * through LiveData observers that rebuild the adapter each time. Clicking an item's share action
 * sends a share request through the same view model. DownloadImageEvent2 events posted on EventBus
 * open and close the loading and share dialogs according to a numeric state. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.adapter.CirclePersonAdapter;
import com.sylenex.shop_commander.dialog.ContentLoadingShareDialog;
import com.sylenex.shop_commander.dialog.CustomerLoadingDailog;
import com.sylenex.shop_commander.dialog.SharePersonCircleDialog;
import com.sylenex.shop_commander.reply.DownloadImageEvent2;
import com.sylenex.shop_commander.reply.GetListByCidData;
import com.sylenex.shop_commander.tool.ClickUtil;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.utils.TipToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonCircleFragment extends BaseFragment {
    /**
     * Taken from the hosting MainActivity rather than created here, so this fragment only works
     * inside MainActivity.
     */
    HttpServiceViewModel httpServiceViewModel;
    /**
     * Set in onAttach; getHttpServiceViewModel falls back to getActivity while it is still null.
     */
    private Context context;
    /**
     * Latest list reply from the observer; it is only written here, never read.
     */
    private ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean> list;
    View view;
    SmartRefreshLayout srlStudy;
    RecyclerView rvStudy;
    LinearLayout llNoDataperson;
    LinearLayout llNetworkErrorperson;
    CustomerLoadingDailog dialog;
    ContentLoadingShareDialog contentLoadingShareDialog;
    /**
     * share_id is the id of the last clicked item; two_id is the category id read in onCreateView
     * and reused by refresh and by both retry panels.
     */
    int share_id, two_id;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutResource.
        view = super.onCreateView(inflater, container, savedInstanceState);
        // onCreateView can run again on the same instance when only the view is recreated, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        httpServiceViewModel = getHttpServiceViewModel();
        findview();
        initData();
        // A missing "two_id" key gives the default 10.
        SharedPreferences sp = context.getSharedPreferences("circle_data_id", Context.MODE_PRIVATE);
        two_id = sp.getInt("two_id", 10);
        // The request is sent before the observer is attached; LiveData still hands its latest
        // value to the observer once it becomes active.
        httpServiceViewModel.getListByCidPerson(two_id);
        observeReplyData();
        return view;
    }

    private void initData() {
        srlStudy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srlStudy.finishRefresh();
                srlStudy.finishLoadMore();
                srlStudy.setEnableLoadMore(true);
                srlStudy.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh fetches the whole list again for the same two_id; the observer closes
                // the spinner.
                httpServiceViewModel.getListByCidPerson(two_id);
            }
        });

    }

    private void findview() {
        srlStudy = view.findViewById(R.id.person_srlStudy);
        rvStudy = view.findViewById(R.id.person_rvStudy);
        llNoDataperson = view.findViewById(R.id.llNoDataperson);
        llNetworkErrorperson = view.findViewById(R.id.llNetworkErrorperson);
        rvStudy.setLayoutManager(new LinearLayoutManager(getContext()));
        srlStudy.setEnableLoadMore(true);
        // The cast relies on RecyclerView's default animator. Turning off change animations stops
        // rows from flashing when an item is rebound.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) rvStudy.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        // Besides fetching again, the retry posts a sticky "refresh" string, which EventBus keeps
        // for subscribers that register later.
        llNetworkErrorperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpServiceViewModel.getListByCidPerson(two_id);
                EventBus.getDefault().postSticky("refresh");

            }
        });
        llNoDataperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpServiceViewModel.getListByCidPerson(two_id);
                EventBus.getDefault().postSticky("refresh");
            }
        });
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * are added again on the next onCreateView.
     */
    private void observeReplyData() {
        httpServiceViewModel.getListByCidListPerson.observe(
                getViewLifecycleOwner(),
                new Observer<ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean>>() {
                    @Override
                    public void onChanged(ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean> list) {
                        PersonCircleFragment.this.list = list;
                        // Both indicators are closed because the reply may answer either a refresh
                        // or a load-more.
                        srlStudy.finishRefresh();
                        srlStudy.finishLoadMore();
                        // On a network error only the panels change; any adapter set by an earlier
                        // reply stays on the RecyclerView.
                        if (list.shouldShowNetworkError()) {
                            llNetworkErrorperson.setVisibility(View.VISIBLE);
                            llNoDataperson.setVisibility(View.GONE);
                        } else {
                            // 连接服务器成功
                                if (list.getTotalList().size() == 0) {
                                    llNoDataperson.setVisibility(View.VISIBLE);
                                    llNetworkErrorperson.setVisibility(View.GONE);
                                    srlStudy.setEnableLoadMore(false);

                                } else {
                                    llNoDataperson.setVisibility(View.GONE);
                                    llNetworkErrorperson.setVisibility(View.GONE);
                                    srlStudy.setEnableLoadMore(false);
                                    // A new adapter is built on each non-empty reply instead of
                                    // updating the previous one.
                                    CirclePersonAdapter circleAdapter = new CirclePersonAdapter(list.getTotalList(), getContext());
                                    // Must come before setAdapter: RecyclerView throws when stable
                                    // ids are changed on an adapter that already has observers.
                                    circleAdapter.setHasStableIds(true);
                                    circleAdapter.setOnItmeClickListener(new CirclePersonAdapter.CirclePerSonClickListener() {
                                        @Override
                                        public void onItmeClickListener(int share_id) {
                                            // The id is stored before the request so it is still
                                            // known when the share reply arrives.
                                            PersonCircleFragment.this.share_id = share_id;
                                            httpServiceViewModel.onClickShare(share_id);
                                        }
                                    });
                                    rvStudy.setAdapter(circleAdapter);
                                }
                        }
                    }
                });
        httpServiceViewModel.getonClickShare.observe(getViewLifecycleOwner(),
                new Observer<GetListByCidData>() {
                    @Override
                    public void onChanged(GetListByCidData getListByCidData) {
                        // Each share reply only re-enables clicks through ClickUtil; the reply
                        // data itself is not used here.
                        ClickUtil.canClick();

                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.person_circle_fragment;
    }

    /**
     * Uses the attached context when available, otherwise the activity; either one must be a
     * MainActivity or the cast throws.
     */
    private HttpServiceViewModel getHttpServiceViewModel() {
        if (context == null)
            return ((MainActivity) Objects.requireNonNull(getActivity())).getHttpServiceViewModel();
        return ((MainActivity) context).getHttpServiceViewModel();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Runs on the main thread because it shows dialogs. States: 1 opens the loading dialog; 2, 3
     * and 4 close it, and 2 also opens the share dialog with the event's app data, while 4 also
     * shows a saved-to-album toast; 5 and 6 open and close the content loading dialog. States 2 to
     * 4 dismiss the dialog created by state 1, and 6 the one created by 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DownloadImageEvent2 event) {
        if (event.getState() == 1) {
            dialog = new CustomerLoadingDailog.Builder(context)
                    .setMessage("正在加载中...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        } else if (event.getState() == 2) {
            dialog.dismiss();
              // Item clicks in the share dialog are left to the dialog; this override does
              // nothing.
              SharePersonCircleDialog shareCircleDialog = new SharePersonCircleDialog(context, event.getShare_App()) {
                @Override
                protected void onItemClicked(int position) {

                }
            };
            shareCircleDialog.show();
        } else if (event.getState() == 3) {
            dialog.dismiss();
        } else if (event.getState() == 4) {
            dialog.dismiss();
            TipToast.show("图片已经保存相册");
        } else if (event.getState() == 5) {
            contentLoadingShareDialog = new ContentLoadingShareDialog(context);
            contentLoadingShareDialog.show();
        } else if (event.getState() == 6) {
            contentLoadingShareDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not when the view is destroyed, is why the isRegistered check
        // in onCreateView is needed.
        EventBus.getDefault().unregister(this);
    }
}

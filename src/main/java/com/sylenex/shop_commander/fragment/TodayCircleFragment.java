/*
 * Shows a one-page list of circle posts for a category id read from shared preferences, and reacts
 * to events about image downloads and sharing. onCreateView sets up the views, sends the first
 * getListByCid request through the ViewModel taken from MainActivity, then observes the LiveData
 * that carries the reply. Pull-to-refresh and taps on the empty or error panels repeat that same
 * request. Each reply switches the no-data and network-error panels and, when it has items,
 * replaces the adapter. Item taps go to onClickShare, and share progress comes back as
 * DownloadImageEvent states that open and close the loading and share dialogs.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.adapter.CircleTodayAdapter;
import com.sylenex.shop_commander.dialog.ContentLoadingShareDialog;
import com.sylenex.shop_commander.dialog.CustomerLoadingDailog;
import com.sylenex.shop_commander.dialog.SharePersonCircleDialog;
import com.sylenex.shop_commander.reply.DownloadImageEvent;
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

public class TodayCircleFragment extends BaseFragment {
    View view;
    HttpServiceViewModel httpServiceViewModel;
    SmartRefreshLayout srlStudy;
    RecyclerView rvStudy;
    /**
     * Category id sent with every list request; it is read once in onCreateView, so a later change
     * to the stored preference is only picked up when the view is created again.
     */
    int one_id;
    LinearLayout llNoData;
    LinearLayout llNetworkError;
    CircleTodayAdapter circleTodayAdapter;
    /**
     * Last value the adapter's item click passed to onClickShare.
     */
    int share_id;
    /**
     * Created by event state 1 and dismissed by states 2, 3 and 4, so those states rely on an
     * earlier state 1 event.
     */
    CustomerLoadingDailog dialog;
    /**
     * Set in onAttach; preferred over getActivity() for the ViewModel lookup and used for the
     * preferences and dialogs.
     */
    private Context context;
/**
 * Created by event state 5 and dismissed by state 6.
 */
ContentLoadingShareDialog contentLoadingShareDialog;
   private TodayCircleFragment todayCircleFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus throws if a subscriber registers twice; the check lets onCreateView run again
        // for a new view while the fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        todayCircleFragment=this;
        httpServiceViewModel = getHttpServiceViewModel();
        // findview must run before initData, which puts a listener on the srlStudy that findview
        // looks up.
        findview();
        initData();
        // Mode 0 is Context.MODE_PRIVATE; when no one_id is stored, the request uses 11.
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("circle_data_id", 0);
        one_id = sharedPreferences2.getInt("one_id", 11);
        httpServiceViewModel.getListByCid(one_id);
        // The request goes out before the observer is added; LiveData hands its latest value to an
        // observer once it becomes active, so a reply that lands first is still delivered.
        observeReplyData();
        return view;
    }
    private void initData() {
        srlStudy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more sends no request, because the whole list arrives in one getListByCid
            // reply; it only stops both spinners and marks the footer as having no more data.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srlStudy.finishRefresh();
                srlStudy.finishLoadMore();
                srlStudy.setEnableLoadMore(true);
                srlStudy.finishLoadMoreWithNoMoreData();
            }

            // Refresh sends the first request again; the observer stops the spinner when the reply
            // arrives.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpServiceViewModel.getListByCid(one_id);//请求数据

            }
        });

    }
    private void findview() {

        srlStudy=view.findViewById(R.id.srlStudy);
        rvStudy=view.findViewById(R.id.rvStudy);
        llNoData=view.findViewById(R.id.llNoData);
        llNetworkError=view.findViewById(R.id.llNetworkErrortoday);
        rvStudy.setLayoutManager(new LinearLayoutManager(getContext()));
        srlStudy.setEnableLoadMore(true);

        ((DefaultItemAnimator) rvStudy.getItemAnimator()).setSupportsChangeAnimations(false);
        // Tapping the empty panel retries the request and posts a sticky "refresh" String on the
        // default bus, which EventBus also delivers to matching subscribers that register later.
        llNoData.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        httpServiceViewModel.getListByCid(one_id);

                        EventBus.getDefault().postSticky("refresh");
                    }
                }

        );
        // Same retry as the empty panel, for the network-error panel.
        llNetworkError.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        httpServiceViewModel.getListByCid(one_id);

                        EventBus.getDefault().postSticky("refresh");
                    }
                }

        );
    }

    private void observeReplyData() {
        // getViewLifecycleOwner() removes this observer when the view is destroyed, so a new view
        // does not keep a second observer.
        httpServiceViewModel.getListByCidList.observe(getViewLifecycleOwner(), new Observer<ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<GetListByCidData.Data_ListBean>, GetListByCidData.Data_ListBean> dataListReplyData) {
                // A null wrapper changes nothing on screen.
                if (dataListReplyData != null) {
                    srlStudy.finishRefresh();
                    srlStudy.finishLoadMore();
                    // The network error is checked before the list: the error panel is shown and
                    // the current adapter keeps its items.
                    if (dataListReplyData.shouldShowNetworkError()) {
                        llNetworkError.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else if (dataListReplyData.getTotalList().size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNetworkError.setVisibility(View.GONE);
                        srlStudy.setEnableLoadMore(false);
                    } else
                        {
                        llNoData.setVisibility(View.GONE);
                        llNetworkError.setVisibility(View.GONE);
                        srlStudy.setEnableLoadMore(false);
                        // Each non-empty reply builds a new adapter over getTotalList(), so a
                        // reply of 3 items replaces what was shown with those 3 instead of adding
                        // to it.
                        circleTodayAdapter=new CircleTodayAdapter(dataListReplyData.getTotalList(),getContext());
                        // Stable ids must be set before setAdapter, because RecyclerView rejects
                        // the change once the adapter has observers.
                        circleTodayAdapter.setHasStableIds(true);
                        circleTodayAdapter.setOnItmeClickListener(new CircleTodayAdapter.CircleTodayClickListener() {
                            @Override
                            public void onItmeClickListener(int i) {
                                share_id=i;
                               httpServiceViewModel.onClickShare(share_id);
                            }
                        });
                        rvStudy.setAdapter(circleTodayAdapter);
                    }
                }
            }
        });

        // The share reply is not read; its arrival only calls ClickUtil.canClick().
        httpServiceViewModel.getonClickShare.observe(getViewLifecycleOwner(), new Observer<GetListByCidData>() {
            @Override
            public void onChanged(GetListByCidData getListByCidData) {
                ClickUtil.canClick();
            }
        });

    }
    /**
     * Both paths cast to MainActivity, so this fragment must be hosted there; it uses the
     * activity's ViewModel and does not create its own, as ViewModelBaseFragment does, and
     * requireNonNull throws when the fragment is detached.
     */
    private HttpServiceViewModel getHttpServiceViewModel() {
        if (context==null)
            return  ((MainActivity) Objects.requireNonNull(getActivity())).getHttpServiceViewModel();
        else
        return  ((MainActivity) context).getHttpServiceViewModel();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.today_circle_fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView, so the subscription lasts for the fragment's
        // whole life and not just its view's.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows and dismisses dialogs. State 1 opens a loading
     * dialog that can be cancelled but ignores outside taps; 2 closes it and opens the share
     * dialog for getShare_App(); 3 only closes it; 4 closes it and toasts that the image was saved
     * to the album; 5 and 6 open and close the content-loading share dialog; other states do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DownloadImageEvent event)
    {if (event.getState()==1)
{dialog= new CustomerLoadingDailog.Builder(context)
        .setMessage("正在加载中...")
        .setCancelable(true).setCancelOutside(false).create();
        dialog.show();}
  else if(event.getState()==2){
    dialog.dismiss();
        new SharePersonCircleDialog(context,event.getShare_App()) {
            @Override
            protected void onItemClicked(int index) {

            }
        }.show();
    }
        else if(event.getState()==3){
      dialog.dismiss();
    }
        else if (event.getState()==4){
        dialog.dismiss();
        TipToast.show("图片已经保存相册");
    } else if (event.getState()==5){
        // A new dialog is created for each state 5, and state 6 dismisses only the latest one.
        contentLoadingShareDialog=new ContentLoadingShareDialog(context);
        contentLoadingShareDialog.show();
    }else if (event.getState()==6){
        contentLoadingShareDialog.dismiss();

    }
    }
}

package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.LivingRecordAdapter;
import com.sylenex.shop_commander.reply.GetListLivingData;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Paged list of live records, with pull-to-refresh and load-more.
 */
public class LivingRecordActivity extends BaseActivity {

    private LinearLayout llNoData,llNetworkErrortoday;
    private RecyclerView mLivingRecycler;
    private RefreshLayout mSrlStudy;
    /**
     * page counts from 1, as the server's pages do. Each request asks for limit (20) items, and
     * both are sent as strings.
     */
    int page=1;
    int limit=20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_record);
        findViews();

        // The first page is requested before the observer is registered. The reply is handled by
        // the observer set up in GetData.
        getHttpServiceViewModel().getLivingList(page+"",limit+"");
        GetData();
        Refresh();

    }

    private void findViews() {
        mSrlStudy = findViewById(R.id.srlStudy);
        mLivingRecycler = findViewById(R.id.living_recycler);
        llNetworkErrortoday = findViewById(R.id.llNetworkErrortoday);
        llNoData = findViewById(R.id.llNoData);
        mLivingRecycler.setLayoutManager(new LinearLayoutManager(this));
    }
    private void Refresh() {
        mSrlStudy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more stops both indicators at once instead of waiting for the reply. page
                // is advanced before the request; each reply sets it to the last page that loaded.
                mSrlStudy.finishRefresh();
                mSrlStudy.finishLoadMore();
                page++;
               getHttpServiceViewModel().getLivingList(page+"",limit+"");

            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh starts again from page 1.
                page=1;
                getHttpServiceViewModel().getLivingList(page+"",limit+"");
            }

        });
    }

    private void GetData() {
        getHttpServiceViewModel().getLivingList.observe(this, new Observer<ReplyDataWrapper<List<GetListLivingData.Data_ListBean>, GetListLivingData.Data_ListBean>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<GetListLivingData.Data_ListBean>, GetListLivingData.Data_ListBean> replyDataWrapper) {
                // Both indicators stop on every reply, including a null one, which otherwise
                // changes nothing.
                mSrlStudy.finishRefresh();
                mSrlStudy.finishLoadMore();
                if (replyDataWrapper != null) {
                    page = replyDataWrapper.getPage();
                    if (replyDataWrapper.shouldShowNetworkError()) {
                        //加载失败 显示断网布局
                        llNetworkErrortoday.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }  else if (replyDataWrapper.getTotalList().size()== 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNetworkErrortoday.setVisibility(View.GONE);
                        //暂无数据布局效果设置
                    } else {
                        llNoData.setVisibility(View.GONE);
                        llNetworkErrortoday.setVisibility(View.GONE);
                        mSrlStudy.setEnableLoadMore(true);
                        // Page 1 builds a new adapter over getTotalList(); later pages add to
                        // that same list, so the adapter is only told, and the list keeps its place.
                        if (mLivingRecycler.getAdapter() == null || replyDataWrapper.getPage() == 1) {
                            LivingRecordAdapter mLivingRecordAdapter=new LivingRecordAdapter(LivingRecordActivity.this,replyDataWrapper.getTotalList());
                            mLivingRecycler.setAdapter(mLivingRecordAdapter);
                        } else {
                            mLivingRecycler.getAdapter().notifyDataSetChanged();
                        }
                        //加载成功 显示正常界面布局
                    }
                }
            }
        });

    }
}

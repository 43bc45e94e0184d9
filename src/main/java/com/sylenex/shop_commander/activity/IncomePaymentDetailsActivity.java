/*
 * Shows paged income and payment detail items fetched through the shared HTTP view model. A
 * refresh requests page 1 and a load-more requests the next page. The single observer replaces the
 * whole list with the reply's total list, switches the error and empty views, and takes the page
 * number back from the reply. A text link opens an explanation page in WebViewActivity.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.IncomePaymentDetailsRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IncomePaymentDetailsData;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IncomePaymentDetailsActivity extends BaseActivity {
    private FrameLayout flBack;
    private TextView tvNounExplanation;
    private RefreshLayout rflDetails;
    private RecyclerView rvIncomePaymentDetail;
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;

    /**
     * The same instance the adapter was given; it is cleared and refilled in place, never
     * reassigned, so the adapter sees each update.
     */
    private ArrayList<IncomePaymentDetailsData.DetailsItem> totalItems;
    private IncomePaymentDetailsRecyclerViewAdapter incomePaymentDetailsRecyclerViewAdapter;

    /**
     * A 1-based page number that each reply overwrites with getPage().
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_payment_details);
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
        // After a recreation a request is sent only when the view model holds no reply yet;
        // otherwise the list is filled from the reply the observer receives.
        if (savedInstanceState == null || getHttpServiceViewModel().incomePaymentDetailsReplyDataWrapper.getValue() == null) getIncomePaymentDetails(page);
    }

    private void findViews() {
        flBack = findViewById(R.id.flBack);
        tvNounExplanation = findViewById(R.id.tvNounExplanation);
        rflDetails = findViewById(R.id.rflDetails);
        rvIncomePaymentDetail = findViewById(R.id.rvIncomePaymentDetail);
        llNetworkError = findViewById(R.id.llNetworkError);
        llNoData = findViewById(R.id.llNoData);
    }

    private void initViews() {
        rvIncomePaymentDetail.setLayoutManager(new LinearLayoutManager(this));
        totalItems = new ArrayList<>();
        incomePaymentDetailsRecyclerViewAdapter = new IncomePaymentDetailsRecyclerViewAdapter(totalItems);
        rvIncomePaymentDetail.setAdapter(incomePaymentDetailsRecyclerViewAdapter);
    }

    private void initViewListeners() {
        flBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });
        tvNounExplanation.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                String dictionarySelect = "https://shop-app.example/app/pages/invite/words_explain.html" + H5ParamsTool.getRequiredParams(v.getContext());
                WebViewActivity.start(v.getContext(), dictionarySelect);
            }
        });
        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // autoRefresh runs onRefresh below, so a retry restarts from page 1.
                rflDetails.autoRefresh();
            }
        });
        rflDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is incremented before the request, for example from 2 to a request for
                // page 3; the next reply then resets page from its own value.
                getIncomePaymentDetails(++page);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Reset before requesting, so the reply's total list starts over from the first
                // page.
                page = 1;
                getIncomePaymentDetails(page);
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().incomePaymentDetailsReplyDataWrapper.observe(this, new Observer<ReplyDataWrapper<List<IncomePaymentDetailsData.DetailsItem>, IncomePaymentDetailsData.DetailsItem>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<IncomePaymentDetailsData.DetailsItem>, IncomePaymentDetailsData.DetailsItem> detailsItemDetailsItemReplyDataWrapper) {
                if (detailsItemDetailsItemReplyDataWrapper != null) {
                    // Both animations are stopped because the reply may answer either a refresh or
                    // a load-more.
                    rflDetails.finishRefresh();
                    rflDetails.finishLoadMore();
                    // On a network error the list keeps its previous items and is not cleared.
                    if (detailsItemDetailsItemReplyDataWrapper.shouldShowNetworkError()) {
                        llNetworkError.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // 加载的账单已经全部更新完毕，通知刷新页面内容
                        List<IncomePaymentDetailsData.DetailsItem> totalList = detailsItemDetailsItemReplyDataWrapper.getTotalList();
                        // The items are replaced rather than appended, so each reply must carry
                        // every item to show, not only the newest page.
                        totalItems.clear();
                        totalItems.addAll(totalList);
                        incomePaymentDetailsRecyclerViewAdapter.notifyDataSetChanged();
                        if (detailsItemDetailsItemReplyDataWrapper.hasNoData()) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNetworkError.setVisibility(View.GONE);
                            // With no data at all, pulling up to load more is turned off.
                            rflDetails.setEnableLoadMore(false);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            llNetworkError.setVisibility(View.GONE);
                            rflDetails.setEnableLoadMore(true);
                            if (detailsItemDetailsItemReplyDataWrapper.hasNoMoreData()) {
                                // The footer switches to its no-more-data state, so pulling up no
                                // longer triggers onLoadMore.
                                rflDetails.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                    // 读取页数信息
                    page = detailsItemDetailsItemReplyDataWrapper.getPage();
                }
            }
        });
    }

    private void getIncomePaymentDetails(int page) {
        getHttpServiceViewModel().getIncomePaymentDetails(page);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IncomePaymentDetailsActivity.class);
        context.startActivity(intent);
    }
}

/*
 * Lists settlement detail items page by page, with pull-to-refresh and load-more. Every request
 * goes through the view model's getSettlementDetails(page), and the replies come back on one
 * wrapper LiveData. Each reply carries the list to show, which replaces the adapter's backing list
 * in place. The reply also sets detailsPage, decides between the network-error panel and the
 * no-data panel, and enables or ends load-more. Refresh resets the page to 1, and load-more asks
 * for the next page.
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
import com.sylenex.shop_commander.adapter.SettlementDetailsRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.SettlementDetailsData;
import com.sylenex.shop_commander.tool.H5ParamsTool;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SettlementDetailsActivity extends BaseActivity {
    private LinearLayout llNetworkError;
    private LinearLayout llNoData;
    private RefreshLayout rflDetails;
    private SettlementDetailsRecyclerViewAdapter settlementDetailsRecyclerViewAdapter;
    private FrameLayout flBack;
    private TextView tvNounExplanation;
    private RecyclerView rvSettlementDetail;
    /**
     * The same list instance is given to the adapter, so it is only cleared and refilled and never
     * reassigned.
     */
    private ArrayList<SettlementDetailsData.Item> totalItems;
    /**
     * The page last requested or reported. Each reply overwrites it with the reply's own page.
     */
    private int detailsPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_details);

        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
        // Page 1 is requested on a fresh start, or after recreation when the view model holds no
        // reply yet; otherwise the list is filled by the reply the new observer receives.
        if (savedInstanceState == null || getHttpServiceViewModel().settlementDetailsReplyDataWrapper.getValue() == null) getSettlementDetails(detailsPage);
    }

    private void findViews() {
        flBack = findViewById(R.id.flBack);
        tvNounExplanation = findViewById(R.id.tvNounExplanation);
        rflDetails = findViewById(R.id.rflDetails);
        rvSettlementDetail = findViewById(R.id.rvSettlementDetail);
        llNetworkError = findViewById(R.id.llNetworkError);
        llNoData = findViewById(R.id.llNoData);
    }

    private void initViews() {
        rvSettlementDetail.setLayoutManager(new LinearLayoutManager(this));
        totalItems = new ArrayList<>();
        settlementDetailsRecyclerViewAdapter = new SettlementDetailsRecyclerViewAdapter(totalItems);
        rvSettlementDetail.setAdapter(settlementDetailsRecyclerViewAdapter);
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
                // A fixed explanation page, with the parameters from H5ParamsTool appended, opened
                // in the in-app web view.
                String url = "https://app.example/app/pages/invite/words_explain.html"
                        + H5ParamsTool.getRequiredParams(v.getContext());
                WebViewActivity.start(v.getContext(), url);
            }
        });
        llNetworkError.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // autoRefresh starts the refresh animation and calls onRefresh, which requests
                // page 1 again.
                rflDetails.autoRefresh();
            }
        });
        rflDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pre-increment, so after page 1 the request is for page 2.
                getSettlementDetails(++detailsPage);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                detailsPage = 1;
                getSettlementDetails(detailsPage);
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().settlementDetailsReplyDataWrapper.observe(this,
                new Observer<ReplyDataWrapper<List<SettlementDetailsData.Item>, SettlementDetailsData.Item>>() {
            @Override
            public void onChanged(ReplyDataWrapper<List<SettlementDetailsData.Item>, SettlementDetailsData.Item> comment) {
                // Both are finished because the reply may answer either a refresh or a load-more.
                rflDetails.finishRefresh();
                rflDetails.finishLoadMore();
                // On a network error the current list is left as it is, and only the error panel
                // shows.
                if (comment.shouldShowNetworkError()) {
                    llNetworkError.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    List<SettlementDetailsData.Item> total = comment.getTotalList();
                    // Cleared and refilled, so the shown items become exactly the reply's list.
                    // For example, a page 2 reply holding 40 items shows 40 items, not 40 added to
                    // the 20 already shown.
                    totalItems.clear();
                    totalItems.addAll(total);
                    settlementDetailsRecyclerViewAdapter.notifyDataSetChanged();
                    if (comment.hasNoData()) {
                        llNoData.setVisibility(View.VISIBLE);
                        llNetworkError.setVisibility(View.GONE);
                        // With no data, load-more is turned off, so pulling up sends no requests.
                        rflDetails.setEnableLoadMore(false);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        llNetworkError.setVisibility(View.GONE);
                        rflDetails.setEnableLoadMore(true);

                        // Load-more stays enabled, but the footer reports the end, so no further
                        // pages are requested.
                        if (comment.hasNoMoreData())
                            rflDetails.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs for every reply, errors included, so the next load-more asks for the page
                // after the one the reply reports.
                detailsPage = comment.getPage();
            }
        });

    }

    private void getSettlementDetails(int page) {
        getHttpServiceViewModel().getSettlementDetails(page);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettlementDetailsActivity.class));
    }

}

/*
 * Shows one membership level's data: a count and grid of its equities, a count and grid of its
 * special equities, and a list of remarks. The data object arrives through newInstance. It is kept
 * across recreation as a Serializable in the saved state, restored in onCreateView before the
 * views are filled.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.PrivilegeRemarkRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.QuanZhanTongEquityGridViewAdapter;
import com.sylenex.shop_commander.adapter.QuanZhanTongSpecialEquityGridViewAdapter;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.shop_commander.widget.NoScrollBarGridView;

import java.util.List;

public class SuperVipEquityFragment extends BaseFragment {

    /**
     * Bundle key for the saved membership data.
     */
    private static final String KEY_QUAN_ZHAN_VIP = "QuanZhanVipKey";

    private TextView tvPrivilegeCount;
    private TextView tvSpecialPrivilegeCount;

    private NoScrollBarGridView gvPrivilege;
    private NoScrollBarGridView gvSpecialPrivilege;

    private RecyclerView rvRemark;

    /**
     * Must be non-null when initViews runs, whether set by newInstance or restored from the
     * Bundle.
     */
    private MemberLevelData.QuanZhanVip quanZhanVip;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_super_vip_equity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before initViews, which reads it immediately.
        if (savedInstanceState != null) {
            quanZhanVip = (MemberLevelData.QuanZhanVip) savedInstanceState.getSerializable(KEY_QUAN_ZHAN_VIP);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_QUAN_ZHAN_VIP, quanZhanVip);
    }

    private void findViews(View view) {
        tvPrivilegeCount = view.findViewById(R.id.tvPrivilegeCount);
        tvSpecialPrivilegeCount = view.findViewById(R.id.tvSpecialPrivilegeCount);
        gvPrivilege = view.findViewById(R.id.gvPrivilege);
        gvSpecialPrivilege = view.findViewById(R.id.gvSpecialPrivilege);
        rvRemark = view.findViewById(R.id.rvRemark);
    }

    private void initViews() {
        // Each section's header shows the size of its list followed by a label; e.g. five equities
        // give "5大权益".
        List<MemberLevelData.QuanZhanVip.UserEquity> userEquities = quanZhanVip.getUserEquities();
        tvPrivilegeCount.setText(userEquities.size() + "大权益");

        Context context = getContext();
        gvPrivilege.setAdapter(new QuanZhanTongEquityGridViewAdapter(context, userEquities));

        List<MemberLevelData.QuanZhanVip.SpecialEquity> specialEquities = quanZhanVip.getSpecialEquities();
        tvSpecialPrivilegeCount.setText(specialEquities.size() + "大专属权益");
        gvSpecialPrivilege.setAdapter(new QuanZhanTongSpecialEquityGridViewAdapter(context, specialEquities));

        // The remark RecyclerView gets its layout manager here, before its adapter.
        rvRemark.setLayoutManager(new LinearLayoutManager(context));
        rvRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(quanZhanVip.getRemarks()));
    }

    public static SuperVipEquityFragment newInstance(MemberLevelData.QuanZhanVip quanZhanVip) {
        // Sets the field directly instead of using fragment arguments, so the saved Bundle is what
        // restores it after recreation.
        SuperVipEquityFragment fragment = new SuperVipEquityFragment();
        fragment.quanZhanVip = quanZhanVip;
        return fragment;
    }
}

/*
 * Shows the VIP categories held in fenLeiVipList and, for the selected one, its equity grid,
 * equity count and remark list. The list arrives through newInstance. It survives recreation as a
 * Gson JSON string in the saved state, which onCreateView parses back before the views are built.
 * Categories appear in two views fed from the same list: a GridView and a three-column
 * RecyclerView. A pick in either view swaps the equity and remark adapters and forwards the
 * category to the registered OnCategoryItemClickListener.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.ClassificationAdapter;
import com.sylenex.shop_commander.adapter.FenLeiVipCategoryGridViewAdapter;
import com.sylenex.shop_commander.adapter.FenleiVipEquityGridViewAdapter;
import com.sylenex.shop_commander.adapter.PrivilegeRemarkRecyclerViewAdapter;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SeniorVipEquityFragment extends BaseFragment {

    /**
     * Bundle key under which onSaveInstanceState stores the category list as JSON and onCreateView
     * reads it back.
     */
    private static final String KEY_FEN_LEI_VIP_LIST = "FenLeiVipListKey";

    private TextView tvCategoryCount;//大分类文本
    private TextView tvEquityCount;//大权益文本
    private GridView gvCategory;
    private GridView gvEquity;
    private RecyclerView rvPrivilegeRemark;//备注
    /**
     * Second view of the same categories, laid out as a three-column grid in initViews.
     */
    private RecyclerView gvCategory_recy;

    /**
     * Set by newInstance or rebuilt from the saved JSON. initViews needs it non-null and holding
     * at least one category, since it reads element 0.
     */
    private List<MemberLevelData.FenLeiVip> fenLeiVipList;

    /**
     * Optional; while null, a category pick only updates this fragment's own views.
     */
    private OnCategoryItemClickListener onCategoryItemClickListener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_senior_vip_equity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is restored before super.onCreateView and initViews, because initViews reads it
        // at once. The TypeToken carries the element type, which a plain List class would lose to
        // erasure, so Gson builds FenLeiVip objects.
        if (savedInstanceState != null) {
            String fenLeiVipListJson = savedInstanceState.getString(KEY_FEN_LEI_VIP_LIST);
            Gson gson = new Gson();
            fenLeiVipList = gson.fromJson(fenLeiVipListJson, new TypeToken<List<MemberLevelData.FenLeiVip>>() {
            }.getType());
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Serialised as JSON so the list survives recreation, since newInstance only sets a field
        // and passes no arguments.
        String fenLeiVipListJson = gson.toJson(fenLeiVipList);
        outState.putString(KEY_FEN_LEI_VIP_LIST, fenLeiVipListJson);
    }

    private void findViews(View view) {
        tvCategoryCount = view.findViewById(R.id.tvCategoryCount);
        tvEquityCount = view.findViewById(R.id.tvEquityCount);
        gvCategory = view.findViewById(R.id.gvCategory);
        gvEquity = view.findViewById(R.id.gvEquity);
        rvPrivilegeRemark=view.findViewById(R.id.rvPrivilegeRemark);
        gvCategory_recy=view.findViewById(R.id.gvCategory_recy);
        // The remark list gets its layout manager here, before initViews hands it an adapter.
        rvPrivilegeRemark.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initViews() {
        tvCategoryCount.setText(fenLeiVipList.size() + "大分类");
        // The first category is shown by default and is marked checked before the category
        // adapters below are built from the same list. With three categories the header reads
        // "3大分类".
        MemberLevelData.FenLeiVip equityParent = fenLeiVipList.get(0);//默认选中第一个分类
        equityParent.setChecked(true);
        List<MemberLevelData.FenLeiVip.UserEquity> userEquities = equityParent.getUserEquities();
        tvEquityCount.setText(userEquities.size() + "大权益");

        Context context = getContext();

        gvEquity.setAdapter(new FenleiVipEquityGridViewAdapter(context, userEquities));
        rvPrivilegeRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(equityParent.getRemarks()));
        // Hook called on a category pick: it rebuilds the equity grid and remark list with new
        // adapters instead of updating the old ones, then notifies the outside listener.
        gvCategory.setAdapter(new FenLeiVipCategoryGridViewAdapter(context, fenLeiVipList) {
            @Override
            protected void onItemChecked(MemberLevelData.FenLeiVip fenLeiVip) {
                List<MemberLevelData.FenLeiVip.UserEquity> userEquities = fenLeiVip.getUserEquities();

                tvEquityCount.setText(userEquities.size() + "大权益");
                gvEquity.setAdapter(new FenleiVipEquityGridViewAdapter(context, userEquities));
                rvPrivilegeRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(fenLeiVip.getRemarks()));
                if (onCategoryItemClickListener != null) {
                    onCategoryItemClickListener.onCategoryItemClicked(fenLeiVip);
                }
            }
        });

        ClassificationAdapter classificationAdapter = new ClassificationAdapter(getContext(), fenLeiVipList);
        // Same handling as the GridView hook above, so both category views leave the equity area
        // in the same state.
        classificationAdapter.setOnItmeClickListener(new ClassificationAdapter.ClickListener() {
            @Override
            public void onItmeClickListener(MemberLevelData.FenLeiVip fenLeiVip) {
                List<MemberLevelData.FenLeiVip.UserEquity> userEquities = fenLeiVip.getUserEquities();

                tvEquityCount.setText(userEquities.size() + "大权益");
                gvEquity.setAdapter(new FenleiVipEquityGridViewAdapter(context, userEquities));
                rvPrivilegeRemark.setAdapter(new PrivilegeRemarkRecyclerViewAdapter(fenLeiVip.getRemarks()));
                if (onCategoryItemClickListener != null) {
                    onCategoryItemClickListener.onCategoryItemClicked(fenLeiVip);
                }
            }
        });
        gvCategory_recy.setAdapter(classificationAdapter);

        // Three categories per row.
        gvCategory_recy.setLayoutManager(new GridLayoutManager(getContext(),3));

    }

    /**
     * Replaces any earlier listener; passing null stops notifications. The listener is not saved
     * with the instance state.
     */
    public void setOnCategoryItemClickListener(OnCategoryItemClickListener onCategoryItemClickListener) {
        this.onCategoryItemClickListener = onCategoryItemClickListener;
    }

    /**
     * Stores the list directly on the instance rather than in fragment arguments, so after
     * recreation only the saved JSON restores it.
     */
    public static SeniorVipEquityFragment newInstance(List<MemberLevelData.FenLeiVip> fenLeiVipList) {
        SeniorVipEquityFragment fragment = new SeniorVipEquityFragment();
        fragment.fenLeiVipList = fenLeiVipList;
        return fragment;
    }

    public interface OnCategoryItemClickListener {
        void onCategoryItemClicked(MemberLevelData.FenLeiVip fenLeiVip);
    }
}

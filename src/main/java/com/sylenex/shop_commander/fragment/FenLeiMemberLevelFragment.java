/*
 * Shows one member level's name, description and yearly price, passed in as a serialized argument,
 * with the original price struck through when a discount applies. The two update methods are
 * public, so a host can redraw the same views with another level.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.utils.ViewUtils;

import java.util.Objects;

public class FenLeiMemberLevelFragment extends BaseFragment {
    private static final String KEY_FEN_LEI_VIP = "FenLeiVipKey";

    private TextView tvCategory;
    private TextView tvTip;
    private LinearLayout llOldPrice;
    private TextView tvPrice;
    private TextView tvOldPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();

        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_fen_lei_member_level;
    }

    private void findViews(View view) {
        tvCategory = view.findViewById(R.id.tvCategory);
        tvTip = view.findViewById(R.id.tvTip);
        llOldPrice = view.findViewById(R.id.llOldPrice);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvOldPrice = view.findViewById(R.id.tvOldPrice);
    }

    private void initViews() {
        // The strike-through is applied once at creation, and updatePriceView only changes the
        // text and visibility of the old-price views.
        ViewUtils.addStrikeThrough(tvOldPrice);

        MemberLevelData.FenLeiVip fenLeiVip = getFenLeiVip();
        updateCategoryView(fenLeiVip);
        updatePriceView(fenLeiVip);
    }

    private MemberLevelData.FenLeiVip getFenLeiVip() {
        return (MemberLevelData.FenLeiVip) Objects.requireNonNull(getArguments()).getSerializable(KEY_FEN_LEI_VIP);
    }

    public void updateCategoryView(MemberLevelData.FenLeiVip fenLeiVip) {
        // Returns without drawing while the fragment is not attached.
        if (!isAdded()) {
            return;
        }

        tvCategory.setText(fenLeiVip.getName());
        tvTip.setText(fenLeiVip.getDescription());
    }

    /**
     * Needs the views found in findViews, so it may only run after onCreateView.
     */
    public void updatePriceView(MemberLevelData.FenLeiVip fenLeiVip) {
        // A discount with price "299" and discount price "199" shows "¥ 199/年" and "299元"; without
        // one, only the regular price is shown and the old-price row is made INVISIBLE, keeping
        // its space.
        if (fenLeiVip.isDiscount()) {
            String price = fenLeiVip.getDiscountPrice();
            String oldPrice = fenLeiVip.getPrice();
            tvPrice.setText(String.format("¥ %s/年", price));
            tvOldPrice.setText(String.format("%s元", oldPrice));
            llOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(String.format("¥ %s/年", fenLeiVip.getPrice()));
            llOldPrice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the level under KEY_FEN_LEI_VIP, where getFenLeiVip reads it back.
     */
    public static FenLeiMemberLevelFragment newInstance(MemberLevelData.FenLeiVip fenLeiVip) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_FEN_LEI_VIP, fenLeiVip);

        FenLeiMemberLevelFragment fragment = new FenLeiMemberLevelFragment();
        fragment.setArguments(args);

        return fragment;
    }
}

/*
 * Shows one membership tier's description and yearly price, with a struck-through old price when a
 * discount applies. The tier is handed over by newInstance as a plain field, saved as a
 * Serializable in onSaveInstanceState, and read back in onCreateView before the views are filled.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.sylenex.utils.ViewUtils;

import java.util.Objects;

public class QuanZhanTongMemberLevelFragment extends BaseFragment {

    private TextView tvDescription;
    private LinearLayout llOldPrice;
    private TextView tvPrice;
    private TextView tvOldPrice;

    private static final String KEY_QUAN_ZHAN_VIP = "QuanZhanVipKey";

    /**
     * Set by newInstance and restored from saved state. It is not kept in the arguments, so it
     * survives recreation only through onSaveInstanceState.
     */
    private MemberLevelData.QuanZhanVip quanZhanVip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tier is restored before initViews reads it.
        if (savedInstanceState != null)
            quanZhanVip = (MemberLevelData.QuanZhanVip) savedInstanceState.getSerializable(KEY_QUAN_ZHAN_VIP);

        View view = super.onCreateView(inflater, container, savedInstanceState);
        findViews(Objects.requireNonNull(view));
        initViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_QUAN_ZHAN_VIP, quanZhanVip);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_quan_zhan_tong_member_level;
    }

    private void findViews(View view) {
        tvDescription = view.findViewById(R.id.tvDescription);
        llOldPrice = view.findViewById(R.id.llOldPrice);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvOldPrice = view.findViewById(R.id.tvOldPrice);
    }

    private void initViews() {
        // The strike-through is applied in every case; whether the old price shows depends only on
        // llOldPrice's visibility.
        ViewUtils.addStrikeThrough(tvOldPrice);

        tvDescription.setText(quanZhanVip.getDescription());
        // With a discount price of 99 and an old price of 199, the first two branches show "¥
        // 99/年" and "199元". The canUpgrade branch leaves llOldPrice at whatever visibility the
        // layout gives it.
        if (quanZhanVip.canUpgrade()) {
            tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getDiscountPrice()));
            tvOldPrice.setText(String.format("%s元", quanZhanVip.getOldPrice()));
        } else if (quanZhanVip.isDiscount()) {
            tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getDiscountPrice()));
            tvOldPrice.setText(String.format("%s元", quanZhanVip.getOldPrice()));
            llOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(String.format("¥ %s/年", quanZhanVip.getOldPrice()));
            // INVISIBLE rather than GONE keeps the row's space, so the price does not move.
            llOldPrice.setVisibility(View.INVISIBLE);
        }
    }

    public static QuanZhanTongMemberLevelFragment newInstance(MemberLevelData.QuanZhanVip quanZhanVip) {
        QuanZhanTongMemberLevelFragment quanZhanTongMemberLevelFragment = new QuanZhanTongMemberLevelFragment();
        quanZhanTongMemberLevelFragment.quanZhanVip = quanZhanVip;

        return quanZhanTongMemberLevelFragment;
    }
}

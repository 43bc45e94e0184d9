/*
 * Shows one page of coupons of a given type as a vertical list, loaded through
 * HttpServiceViewModel. Each new view first observes couponsReplyData with the view lifecycle
 * owner and then asks for page 1. Every reply replaces the list's adapter.
 */
package com.sylenex.shop_commander.fragment;

import androidx.lifecycle.Observer;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CouponRecyclerViewAdapter;
import com.sylenex.shop_commander.reply.CouponsData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;

public class CouponPageFragment extends ViewModelBaseFragment {
    /**
     * Set by newInstance as a plain field. Because the constructor sets setRetainInstance, the
     * retained instance keeps it across configuration changes.
     */
    private int couponType;

    private HttpServiceViewModel httpServiceViewModel;

    private RecyclerView rvCoupon;

    @Override
    protected void onViewModelGotten(HttpServiceViewModel httpServiceViewModel) {
        this.httpServiceViewModel = httpServiceViewModel;
    }

    public CouponPageFragment() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        rvCoupon = view.findViewById(R.id.rvCoupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(view.getContext()));

        httpServiceViewModel.couponsReplyData.observe(getViewLifecycleOwner(), new Observer<CouponsData>() {
            @Override
            public void onChanged(@Nullable CouponsData couponsData) {
                // Each reply builds a new adapter from its list instead of updating the previous
                // one.
                rvCoupon.setAdapter(new CouponRecyclerViewAdapter(couponsData.getList()));
            }
        });
        // Page 1 is always requested, and the request is repeated for each new view. Observing
        // first means the reply is caught by the observer above.
        httpServiceViewModel.getCoupons(1, couponType);

        return view;
    }

    public static CouponPageFragment newInstance(int couponType) {
        CouponPageFragment couponPageFragment = new CouponPageFragment();
        couponPageFragment.couponType = couponType;
        return couponPageFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon_page;
    }
}

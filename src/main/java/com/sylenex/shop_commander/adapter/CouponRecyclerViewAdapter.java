/*
 * Binds a list of coupons into card rows that show amount, title, end date, description and type,
 * and dims cards whose status matches either of two status labels.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CouponsData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponRecyclerViewAdapter extends RecyclerView.Adapter<CouponRecyclerViewAdapter.ViewHolder> {
    private List<CouponsData.Coupon> coupons;

    public CouponRecyclerViewAdapter(List<CouponsData.Coupon> coupons) {
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponsData.Coupon coupon = coupons.get(position);
        // status must be non-null because equals is called on it; either of the two matching
        // labels dims the card to 40% opacity.
        String status = coupon.getStatus();
        if (status.equals("过期") || status.equals("已用")) {
            holder.llCoupon.setAlpha(0.4f);
        } else {
            // Opacity is reset for every other status because a recycled holder may still have the
            // dimmed value.
            holder.llCoupon.setAlpha(1f);
        }
        holder.tvAmount.setText(coupon.getAmount());
        holder.tvTitle.setText(coupon.getTitle());
        // getEndTime is in seconds; multiplying by 1000L forces long arithmetic before the
        // millisecond Date is built. The pattern gives the year, unpadded month and unpadded day
        // joined by dots, in the default time zone.
        String iconTime = new SimpleDateFormat("yyyy.M.d").format(new Date(coupon.getEndTime() * 1000L));
        holder.tvEndTime.setText(iconTime);
        holder.tvDescription.setText(coupon.getDescription());
        holder.tvType.setText(coupon.getType());
        holder.tvUseImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llCoupon;
        private TextView tvAmount;
        private TextView tvTitle;
        private TextView tvEndTime;
        private TextView tvDescription;
        private TextView tvType;
        private TextView tvUseImmediately;

        public ViewHolder(@NonNull View v) {
            super(v);
            llCoupon = v.findViewById(R.id.llCoupon);
            tvAmount = v.findViewById(R.id.tvAmount);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvEndTime = v.findViewById(R.id.tvEndTime);
            tvDescription = v.findViewById(R.id.tvDescription);
            tvType = v.findViewById(R.id.tvType);
            tvUseImmediately = v.findViewById(R.id.tvUseImmediately);
        }
    }
}

/*
 * Lists the records for a single month, choosing a layout for each from its type string and using
 * that layout id as the view type. Every row shows an amount and a time. Withdrawal rows
 * ("apply_cash") also show a status: 0 and 1 map to string resources, and any other value restores
 * the text the layout was inflated with. Instances are created by
 * IncomePaymentDetailsRecyclerViewAdapter, one per month section, through the package-private
 * constructor.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IncomePaymentDetailsData;

import java.util.List;

public class IncomePaymentDetailsItemRecyclerViewAdapter extends RecyclerView.Adapter<IncomePaymentDetailsItemRecyclerViewAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        final private TextView tvAmount;
        final private TextView tvSpecificTime;
        final private TextView tvWithdrawalStatus;
        /**
         * Captured at creation, before any bind changes the view, so an unknown status can put
         * back the layout's own text on a recycled holder; null when the layout has no status
         * view.
         */
        final private CharSequence inflatedWithdrawalStatus;

        private ViewHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvSpecificTime = itemView.findViewById(R.id.tvSpecificTime);
            tvWithdrawalStatus = itemView.findViewById(R.id.tvWithdrawalStatus);
            inflatedWithdrawalStatus = tvWithdrawalStatus != null ? tvWithdrawalStatus.getText() : null;
        }
    }

    private final List<IncomePaymentDetailsData.DetailsItem> incomePaymentDetailsDataItems;

    IncomePaymentDetailsItemRecyclerViewAdapter(List<IncomePaymentDetailsData.DetailsItem> incomePaymentDetailsDataItems) {
        this.incomePaymentDetailsDataItems = incomePaymentDetailsDataItems;
    }

    @Override
    public int getItemViewType(int position) {
        String type = incomePaymentDetailsDataItems.get(position).getType();
        int layoutId;
        // A switch on a String throws NullPointerException for a null type, so every record needs
        // a non-null type.
        switch (type) {
            case "write_off":
                layoutId = R.layout.item_income_payment_details_settlement_monthly;
                break;
            case "apply_cash":
                layoutId = R.layout.item_income_payment_details_withdrawal;
                break;
            case "refund":
                layoutId = R.layout.item_income_payment_details_refund;
                break;
            case "taxCost":
                layoutId = R.layout.item_income_payment_details_tax;
                break;
            default:
                // Unrecognised types use the monthly settlement layout.
                layoutId = R.layout.item_income_payment_details_settlement_monthly;
                break;
        }
        return layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IncomePaymentDetailsData.DetailsItem incomePaymentDetailsItem = incomePaymentDetailsDataItems.get(position);
        holder.tvAmount.setText(incomePaymentDetailsItem.getAmount());
        holder.tvSpecificTime.setText(incomePaymentDetailsItem.getTime());

        // Only the withdrawal layout is expected to have a status view, so the status is set for
        // "apply_cash" records alone.
        if (incomePaymentDetailsItem.getType().equals("apply_cash")) {
            Context context = holder.itemView.getContext();
            switch (incomePaymentDetailsItem.getWithdrawalStatus()) {
                case 0:
                    holder.tvWithdrawalStatus.setText(context.getString(R.string.withdrawing));
                    break;
                case 1:
                    holder.tvWithdrawalStatus.setText(context.getString(R.string.withdrawal_completed));
                    break;
                default:
                    // Restores the inflated text, for example when a holder last showed
                    // "withdrawing" and is rebound to a record with status 2.
                    holder.tvWithdrawalStatus.setText(holder.inflatedWithdrawalStatus);
                    break;
            }
        }

        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return incomePaymentDetailsDataItems.size();
    }
}

/*
 * Binds settlement records, showing the member's avatar, the member's phone in the nickname view,
 * the actual income, the resource name, the payment time and a settlement status. wasSettled()
 * chooses between two sets of type label, status label and status color. Both branches set all
 * three, so a recycled row keeps none of them from its previous item. The adapter has no click
 * handling.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.SettlementDetailsData;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SettlementDetailsItemRecyclerViewAdapter
        extends RecyclerView.Adapter<SettlementDetailsItemRecyclerViewAdapter.ViewHolder> {

    private final List<SettlementDetailsData.Item> dataItems;

    /**
     * Package-private, so only code in the adapter package can create it.
     */
    SettlementDetailsItemRecyclerViewAdapter(List<SettlementDetailsData.Item> dataItems) {
        this.dataItems = dataItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settlement_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettlementDetailsData.Item dataItem = dataItems.get(position);
        // Loads the member avatar into the circular view, with the portrait resource passed as the
        // placeholder.
        ImageUtils.loadInto(holder.itemView, dataItem.getMemberAvatar(), holder.civAvatar, R.mipmap.ic_portrait);
        // The nickname view shows the member's phone, not a name.
        holder.tvNickname.setText(dataItem.getMemberPhone());
        holder.tvAmount.setText(dataItem.getActualIncome());
        holder.tvStatus.setText(dataItem.getResourceName());

        // The row's context supplies the resources for the status colors below.
        Context context = holder.itemView.getContext();

        // Settled items use the finished color resource, and unsettled items use the
        // current-playback color resource.
        if (dataItem.wasSettled()) {
            holder.tvType.setText("结算收入");
            holder.tvSettlementStatus.setText("已结算");
            holder.tvSettlementStatus.setTextColor(context.getResources().getColor(R.color.colorVideoSectionFinished));
        }
        else {
            holder.tvType.setText("预估收入");
            holder.tvSettlementStatus.setText("待结算未扣税");
            holder.tvSettlementStatus.setTextColor(context.getResources().getColor(R.color.colorCurrentPlayback));
        }

        // Appends a fixed suffix to the time string exactly as getTime() returns it, with no date
        // formatting.
        holder.tvTime.setText(dataItem.getTime() + "付款");
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView civAvatar;
        private final TextView tvNickname;
        private final TextView tvAmount;
        private final TextView tvType;
        private final TextView tvTime;
        private final TextView tvSettlementStatus;
        private final TextView tvStatus;

        private ViewHolder(View itemView) {
            super(itemView);
            civAvatar = itemView.findViewById(R.id.civAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvType = itemView.findViewById(R.id.tvType);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvSettlementStatus = itemView.findViewById(R.id.tvSettlementStatus);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}

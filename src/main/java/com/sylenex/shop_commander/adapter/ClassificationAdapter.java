/*
 * Shows the membership category plans as selectable cards and reports the one the user picks. Each
 * bind styles a card from its model. The checked flag sets the checked or unchecked look and a
 * Boolean tag on ctvPrice. hasPrivilege then applies or undoes the opened look, and the price text
 * uses the discount price when there is one. A tap on an unchecked card moves the checked flag in
 * the shared list from the entry at currentChecked to the tapped one, rebinds all rows and passes
 * the tapped entry to the listener.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MemberLevelData;

import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {
    Context context;
    List<MemberLevelData.FenLeiVip> fenLeiVipList;

    public ClassificationAdapter(Context context, List<MemberLevelData.FenLeiVip> fenLeiVipList) {
        this.context=context;
        this.fenLeiVipList=fenLeiVipList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fenlei_vip_category2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Index of the entry treated as checked. It starts at 0 and is updated on each tap that
     * changes the selection, and the click handler clears only this entry.
     */
    private int currentChecked;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        //position是单元格的位置，currentChecked初始为0
        final MemberLevelData.FenLeiVip fenLeiVip = fenLeiVipList.get(position);
        if (fenLeiVip.isChecked()) {
            //将当前视图背景设置为选中状态
            holder.setChecked(true);
        } else {
            //将当前视图背景设置为未选中状态
            holder.setChecked(false);
        }

        //设置是否开通会员,如果开通会员背景色和名称颜色是不同的
        if (fenLeiVip.hasPrivilege()) {
            // This runs after setChecked, so an opened entry gets the opened background in place
            // of the checked or unchecked one.
            holder.setOpened();
        } else {
            holder.setNotOpened();
        }

        //看一下本次购买是否有优惠价，并显示到价格上
        if (fenLeiVip.isDiscount()) {
            // For example, a discount price of 99 shows as 99/年.
            holder.ctvPrice.setText(String.format("%s/年", fenLeiVip.getDiscountPrice()));
        } else {
            holder.ctvPrice.setText(String.format("%s/年", fenLeiVip.getPrice()));
        }

        //如果已开通会员则显示开通样式
        if (fenLeiVip.hasPrivilege()) {
            holder.setOpened();
        }
        //将数据显示到视图上
        holder.ctvName.setText(fenLeiVip.getName());
        //如果有折扣，则显示折扣价格
        if (fenLeiVip.isDiscount()) {
            holder.ctvPrice.setText(String.format("%s/年", fenLeiVip.getDiscountPrice()));
        } else {
            holder.ctvPrice.setText(String.format("%s/年", fenLeiVip.getPrice()));
        }
        holder.llItem.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View v) {
                //如果ctvPrice的tag属性设置为false,当前项没有选中，此时我们要选中它
                if (holder.ctvPrice.getTag().equals(false)) {
                    fenLeiVip.setChecked(true);
                    // For example, with currentChecked at 0, tapping entry 2 checks entry 2,
                    // clears entry 0 and then sets currentChecked to 2.
                    fenLeiVipList.get(currentChecked).setChecked(false);
                    //将数据更新至适配器
                    notifyDataSetChanged();
                    //更新被单击项
                    currentChecked = position;
                    //通知监听器
                    clickListener.onItmeClickListener(fenLeiVip);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fenLeiVipList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        CheckedTextView ctvName;
        CheckedTextView ctvPrice;
        LinearLayout llOpened;
        ColorStateList nameColors;
        int openedVisibility;
        int priceVisibility;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.llItem);
            ctvName = itemView.findViewById(R.id.ctvName);
            ctvPrice=itemView.findViewById(R.id.ctvPrice);
            llOpened=itemView.findViewById(R.id.llOpened);
            // The layout's original name colors and the visibilities of llOpened and ctvPrice are
            // saved once per holder. This lets setNotOpened restore them after the holder has
            // shown an opened entry.
            nameColors = ctvName.getTextColors();
            openedVisibility = llOpened.getVisibility();
            priceVisibility = ctvPrice.getVisibility();
        }
        private void setChecked(boolean checked) {
            if (checked) {
                llItem.setBackgroundResource(R.drawable.fen_lei_vip_category_item_checked_background);
                ctvName.setChecked(true);
                ctvPrice.setChecked(true);
                //将价格显示文图的tag设置为true
                ctvPrice.setTag(true);
            } else {
                llItem.setBackgroundResource(R.drawable.fenlei_vip_category_item_unchecked_background);
                ctvName.setChecked(false);
                ctvPrice.setChecked(false);
                ctvPrice.setTag(false);
            }
        }
        //设置开通会员是背景色
        private void setOpened() {
            llItem.setBackgroundResource(R.drawable.fenlei_vip_category_item_opened_background);
            // Opened entries show llOpened and hide the price, with the name drawn in a fixed
            // color.
            ctvName.setTextColor(Color.parseColor("#F24724"));
            llOpened.setVisibility(View.VISIBLE);
            ctvPrice.setVisibility(View.GONE);
        }
        //恢复未开通会员的样式
        private void setNotOpened() {
            // The background is not restored here, because setChecked, which runs first in each
            // bind, has already set it.
            ctvName.setTextColor(nameColors);
            llOpened.setVisibility(openedVisibility);
            ctvPrice.setVisibility(priceVisibility);
        }
    }
    private ClickListener clickListener;
    public void setOnItmeClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {

        void onItmeClickListener(MemberLevelData.FenLeiVip fenLeiVip);
    }
}

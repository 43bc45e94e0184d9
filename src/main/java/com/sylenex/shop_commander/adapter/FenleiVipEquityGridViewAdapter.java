/*
 * Feeds a grid with one item_vip_equity cell per equity of a category membership. Recycled cells
 * are reused, and each bind fills the icon, title and subtitle again.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of a category membership's equities: icon, title and subtitle.
 */
public class FenleiVipEquityGridViewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as passed in, so the caller's list is what getCount and getView read.
     */
    private final List<MemberLevelData.FenLeiVip.UserEquity> equities;

    public FenleiVipEquityGridViewAdapter(Context context, List<MemberLevelData.FenLeiVip.UserEquity> equities) {
        this.context = context;
        this.equities = equities;
    }

    @Override
    public int getCount() {
        return equities.size();
    }

    @Override
    public MemberLevelData.FenLeiVip.UserEquity getItem(int position) {
        return equities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered; because reused cells keep old content,
        // all three views are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_equity, parent, false);
        }
        MemberLevelData.FenLeiVip.UserEquity equity = equities.get(position);
        // Loading again into the same ImageView makes Glide replace any earlier load still aimed
        // at that recycled cell.
        Glide.with(context).load(equity.getIcon()).into((ImageView) convertView.findViewById(R.id.ivIcon));
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(equity.getTitle());
        ((TextView) convertView.findViewById(R.id.tvSubtitle)).setText(equity.getSubtitle());
        return convertView;
    }
}

/*
 * Binds a list of member-equity entries to rows that show an icon loaded by Glide, a title, a
 * subtitle and a third text. Every odd row gets a shaded drawable as its background. Each holder
 * records its layout's own background when it is created. Binding then either applies the shaded
 * drawable or puts that recorded background back, so rows stay correct when the RecyclerView
 * reuses holders across positions.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.MemberLevelData;
import com.bumptech.glide.Glide;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.ViewHolder> {
    List<MemberLevelData.FenLeiVip.UserEquity> userEquities;
    Context context;

    public MembershipAdapter(List<MemberLevelData.FenLeiVip.UserEquity> userEquities, Context context) {
        this.userEquities = userEquities;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_membershi_adapter_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflater);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Glide.with(context).load(userEquities.get(i).getIcon()).into(viewHolder.memberImage);
        viewHolder.memberNameone.setText(userEquities.get(i).getTitle());
        viewHolder.memberNametwo.setText(userEquities.get(i).getSubtitle());
        viewHolder.memberNum.setText(userEquities.get(i).getName3());
        // Positions 1, 3, 5 get the shaded drawable and positions 0, 2, 4 get the original
        // background. Both branches must set a background, because a holder shaded at position 3
        // may later be rebound at position 4.
        if (isOdd(i)) {
            viewHolder.memberBack.setBackground(context.getResources().getDrawable(R.drawable.member_item_background));
        } else {
            viewHolder.memberBack.setBackground(viewHolder.memberBackDefault);
        }
    }

    @Override
    public int getItemCount() {
        return userEquities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView memberImage;
        TextView memberNameone, memberNametwo, memberNum;
        RelativeLayout memberBack;
        Drawable memberBackDefault;

        public ViewHolder(View view) {
            super(view);
            memberImage = view.findViewById(R.id.member_image);
            memberNameone = view.findViewById(R.id.member_nameone);
            memberNametwo = view.findViewById(R.id.member_nametwo);
            memberNum = view.findViewById(R.id.member_num);
            memberBack = view.findViewById(R.id.member_back);
            // This is captured once, before any bind has changed the background, so even rows
            // restore the layout's own background.
            memberBackDefault = memberBack.getBackground();
        }
    }

    /**
     * Tests the lowest bit: 5 & 1 = 1 is odd and 4 & 1 = 0 is even. Negative values behave the
     * same way, since -3 & 1 = 1.
     */
    public static boolean isOdd(int integer) {
        return (integer & 0x01) != 0;
    }

}

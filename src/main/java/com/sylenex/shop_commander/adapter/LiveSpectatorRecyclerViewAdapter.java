/*
 * Shows the avatars of the users now in a live room as a row of round images, one per OnlineUser
 * in the given list, with a portrait image passed as the fallback for each load.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveSpectatorRecyclerViewAdapter extends RecyclerView.Adapter<LiveSpectatorRecyclerViewAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference, so edits made by the caller show after a notify.
     */
    private List<ImMessageData.Entity.OnlineUser> liveSpectators;

    public LiveSpectatorRecyclerViewAdapter(Context context, List<ImMessageData.Entity.OnlineUser> liveSpectators) {

        this.context = context;

        this.liveSpectators = liveSpectators;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(

                LayoutInflater.from(context).inflate(R.layout.item_live_spectator, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Changes the existing params object and sets it back so the view requests a new layout;
        // the 90 is in pixels, not dp.
        ViewGroup.LayoutParams layoutParams = holder.civSpectator.getLayoutParams();

        //头像的宽高固定为90
        layoutParams.height = 90;

        layoutParams.width = 90;

        holder.civSpectator.setLayoutParams(layoutParams);

        // The position indexes the list directly, so the list and the item count must change
        // together before the adapter is notified.
        ImageUtils.loadInto(context, liveSpectators.get(position).getAvatar(), holder.civSpectator,R.mipmap.ic_portrait);

    }


    @Override
    public int getItemCount() {

        return liveSpectators.size();

    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView civSpectator;

        public ViewHolder(View itemView) {

            super(itemView);

            civSpectator = itemView.findViewById(R.id.civSpectator);

        }

    }

}

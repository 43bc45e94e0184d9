/*
 * Renders the chat feed of a live room, picking a layout per message type and filling it with the
 * sender and content. getItemViewType returns the layout resource itself, which onCreateViewHolder
 * inflates directly, so the two methods must stay in step. Each bind marks the message read when
 * the list is visible and then calls the subclass hook onViewHolderBound. After appending
 * messages, callers use doNotifyDataSetChanged, which refreshes the rows and follows the newest
 * message only if the user was already at the bottom.
 */
package com.sylenex.shop_commander.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.LiveMessage;
import com.sylenex.shop_commander.tool.LogUtils;

import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public abstract class LiveMessageRecyclerViewAdapter

        extends RecyclerView.Adapter<LiveMessageRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = LiveMessageRecyclerViewAdapter.class.getName();

    private ViewHolder boundHolder;

    private int time=3;

    private final Context context;

    private final List<LiveMessage> liveMessages;

    /**
     * The list this adapter is attached to; its visibility decides read state and its layout
     * manager drives auto-scrolling.
     */
    private final RecyclerView liveMessageRecyclerView;


    protected LiveMessageRecyclerViewAdapter(

            Context context,

            List<LiveMessage> liveMessages,

            RecyclerView liveMessageRecyclerView) {

        this.context = context;

        this.liveMessages = liveMessages;

        this.liveMessageRecyclerView = liveMessageRecyclerView;

    }


    // 消息类型：0 普通文字，7 公告，8 进入直播间，9 送花，10 直播结束
    @Override
    public int getItemViewType(int position) {

        // Resource ids are never 0, so 0 cannot collide with a real layout when it marks a type
        // not listed below.
        int resId = 0;

        switch (liveMessages.get(position).getType()) {

            case 0:

                resId = R.layout.item_live_message_text;

                break;

            case 8:

                resId = R.layout.item_live_message_come_in;

                break;


            case 9:

                resId = R.layout.item_live_message_red_flower;

                break;


            case 7:

                resId = R.layout.item_live_message_announcement;

                break;


            case 10:

                resId = R.layout.item_live_message_ended;

                break;

        }

        return resId;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is a layout id taken from getItemViewType, or 0 for an unknown message type,
        // which gets an empty view.
        if (viewType == 0) {

            return new ViewHolder(new View(context));

        }

        return new ViewHolder(

                LayoutInflater.from(context).inflate(viewType, parent, false));

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        boundHolder = holder;

        LiveMessage liveMessage = liveMessages.get(position);

        String sender =  liveMessage.getSender();

        String content = liveMessage.getContent();

        switch (liveMessage.getType()) {

            case 0:

                // Sender and content are joined into one HTML string so both fit in a single
                // TextView in two colours; sender A and content hi give a row reading A：hi.
                sender += "：";

                String message = "<font color=\"#fff7b500\">" + sender + "</font>"

                        + "<font color=\"#ffffff\">" + content + "</font>";

                holder.tvSender.setText(Html.fromHtml(message));

                break;

            case 8:

                holder.tvSender.setText(sender);

                holder.tvComeIn.setText(content);

                break;


            case 9:

                // Forces the flower animation to 60 by 60; layout params are in pixels, so its
                // size on screen varies with screen density.
                ViewGroup.LayoutParams layoutParams = holder.send_flower.getLayoutParams();

                layoutParams.width = 60;

                layoutParams.height = 60;

                holder.send_flower.setLayoutParams(layoutParams);

                holder.tvRedFlowerMessage.setText(sender);

                break;

            case 7:

                holder.tvAnnouncement.setText(content);

                break;

            // Nothing is bound for an ended message; its row shows the layout as inflated.
            case 10:

                break;

        }

        // A message counts as read once it has been bound while the list is shown; binds while
        // the settings hide the list leave it unread.
        if (!liveMessage.isRead() && liveMessageRecyclerView.isShown()) {

            liveMessage.setRead(true);

        }

        // Runs after the read flag is updated, so the subclass sees the message's new state.
        onViewHolderBound();

    }


    @Override
    public int getItemCount() {

        return liveMessages.size();

    }


    public void doNotifyDataSetChanged() {

        notifyDataSetChanged();

        // Requires a LinearLayoutManager or a subclass of it; requireNonNull throws if the list
        // has no layout manager.
        int lastVisiblePosition = ((LinearLayoutManager) Objects.requireNonNull(liveMessageRecyclerView.getLayoutManager()))

                .findLastVisibleItemPosition();

        // Index of the message just before the newest one; with 10 messages it is 8.
        int lastPosition = liveMessages.size() - 2;

        LogUtils.d(TAG, "lastVisible: " + lastVisiblePosition);

        LogUtils.d(TAG, "last: " + lastPosition);

        // Only when row 8 in that example was the last one visible, meaning the user was reading
        // the end, does the list scroll to the new message at 9; otherwise the scroll position is
        // left alone.
        if (lastVisiblePosition == lastPosition) {

            liveMessageRecyclerView.smoothScrollToPosition(lastPosition + 1);

        }

    }


    protected abstract void onViewHolderBound();


    /**
     * Looks up every view any message layout might hold; findViewById gives null for ids the
     * inflated layout lacks, so each bind case uses only the fields its own layout has, and a
     * blank holder has all of them null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private GifImageView send_flower;

        private TextView tvAnnouncement;

        ImageView tvAnnouncement_title;

        private TextView tvSender;

        private TextView tvComeIn;

        private TextView tvRedFlowerMessage;

        private TextView tvText;

        private TextView send_flower_text;

        public ViewHolder(View itemView) {

            super(itemView);

            send_flower = itemView.findViewById(R.id.send_flower);

            tvAnnouncement = itemView.findViewById(R.id.tvAnnouncement);

            tvAnnouncement_title = itemView.findViewById(R.id.tvAnnouncement_title);

            tvSender = itemView.findViewById(R.id.tvSender);

            tvComeIn = itemView.findViewById(R.id.tvComeIn);

            tvRedFlowerMessage = itemView.findViewById(R.id.tvRedFlowerMessage);

            tvText = itemView.findViewById(R.id.tvText);

            send_flower_text = itemView.findViewById(R.id.send_flower_text);

        }

    }

}

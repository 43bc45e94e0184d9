/*
 * Lists messages, each row with an unread marker, a title and a time label whose format depends on
 * the message's age. A clicked message is handed to the subclass through onItemClicked, which is
 * the only thing subclasses supply.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.MessagesData;
import com.sylenex.shop_commander.tool.DateFormatter;

import java.util.Calendar;
import java.util.List;

public abstract class MessageRecyclerViewAdapter extends RecyclerView.Adapter<MessageRecyclerViewAdapter.ViewHolder> {

    private final List<MessagesData.Message> messages;

    protected MessageRecyclerViewAdapter(List<MessagesData.Message> messages) {
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MessagesData.Message message = messages.get(position);
        // Visibility is set in both branches because a recycled holder may still show the marker
        // from the message it held before.
        if (message.wasRead()) {
            holder.vUnread.setVisibility(View.GONE);
        } else {
            holder.vUnread.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(message.getTitle());
        // Both times are in seconds: the message time is an int, and the current time is converted
        // from milliseconds by dividing by 1000.
        int time = message.getTime();
        long nowTime = System.currentTimeMillis() / 1000;
        // Anything less than 86400 seconds old shows only HH:mm, so a message 3600 seconds old
        // shows just its hour and minute. A time later than now gives a negative difference and
        // also takes this branch.
        if (nowTime - time < 24 * 60 * 60) {
            holder.tvTime.setText(DateFormatter.timestampToString(time, "HH:mm"));
        } else {
            Calendar calendar = Calendar.getInstance();
            // The current year is turned into a string so it can be compared with the message's
            // year formatted as yyyy. If they match, the label drops the year and uses MM.dd;
            // otherwise it uses yyyy.MM.dd.
            String now = "" + calendar.get(Calendar.YEAR);
            String str = DateFormatter.timestampToString(time, "yyyy");
            if (now.equals(str)) {
                holder.tvTime.setText(DateFormatter.timestampToString(time, "MM.dd"));
            } else {
                holder.tvTime.setText(DateFormatter.timestampToString(time, "yyyy.MM.dd"));
            }
        }
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onItemClicked(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    protected abstract void onItemClicked(MessagesData.Message message);

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View vUnread;

        private final TextView tvTitle;

        private final TextView tvTime;

        private ViewHolder(View view) {
            super(view);
            vUnread = view.findViewById(R.id.vUnread);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
        }
    }
}

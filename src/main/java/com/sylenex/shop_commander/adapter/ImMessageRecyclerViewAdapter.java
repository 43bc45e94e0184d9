/*
 * Renders a chat message list, picking a layout for each message from its type and from whether
 * the current user sent it. That layout id doubles as the view type. Binding fills in text, a
 * tappable picture, or a card for types 6 and 7. A message's send time shows only when it is more
 * than five minutes after the previous message. The list is held by reference: callers change it
 * and then call doNotifyDataSetChanged, which refreshes and scrolls to the last message.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.ImageActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.sylenex.shop_commander.tool.DateFormatter;
import com.sylenex.shop_commander.tool.ExpressionHelper;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ImMessageRecyclerViewAdapter extends RecyclerView.Adapter<ImMessageRecyclerViewAdapter.ViewHolder> {
    /**
     * Holds every view that any message layout may contain; views missing from the inflated layout
     * come back null and are only used by the bind branch matching that layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDateSent;
        private TextView tvText;
        private TextView tvCategory;
        private TextView tvTitle;
        private ImageView ivThumb;
        private GifImageView givPic;
        private CircleImageView civPortrait;
        private LinearLayout llEntity;

        public ViewHolder(View view) {
            super(view);
            tvDateSent = view.findViewById(R.id.tvDateSent);
            tvText = view.findViewById(R.id.tvText);
            tvCategory = view.findViewById(R.id.tvCategory);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivThumb = view.findViewById(R.id.ivThumb);
            givPic = view.findViewById(R.id.givPic);
            civPortrait = view.findViewById(R.id.civPortrait);
            llEntity = view.findViewById(R.id.llEntity);
        }
    }

    /**
     * 5 × 60 × 1000 = 300000; compared against differences of getTimeSent, so send times are
     * expected in milliseconds.
     */
    private static final long MILLISECONDS_5_MINUTES = 5 * 60 * 1000;

    /**
     * Kept only so doNotifyDataSetChanged can scroll after a refresh.
     */
    private final RecyclerView imMessageRecyclerView;
    private final List<ImMessageData> messageDataList;
    private final Context context;

    public ImMessageRecyclerViewAdapter(Context context, List<ImMessageData> messageDataList, RecyclerView imMessageRecyclerView) {
        this.context = context;
        this.messageDataList = messageDataList;
        this.imMessageRecyclerView = imMessageRecyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        ImMessageData imMessageData = messageDataList.get(position);
        // Text (0) and picture (1) have own-side and other-side layouts; types 6 and 7 share one
        // other-side layout; any other type gets the unsupported layout.
        switch (imMessageData.getMessageType()) {
            case 0:
                return isSelf(imMessageData) ?
                        R.layout.item_text_im_message_our_side : R.layout.item_text_im_message_other_side;
            case 1:
                return isSelf(imMessageData) ?
                        R.layout.item_pic_im_message_our_side : R.layout.item_pic_im_message_other_side;
            case 6:
            case 7:
                return R.layout.item_payment_im_message_other_side;
            default:
                return R.layout.item_unsupported_im_message_other_side;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The date header is set first; it compares this message with the one before it.
        updateDateSentTextView(holder, position);
        final ImMessageData imMessageData = messageDataList.get(position);
        ImageUtils.loadInto(context, imMessageData.getSender().getAvatar(), holder.civPortrait, R.mipmap.ic_portrait);
        final ImMessageData.Entity entity = imMessageData.getEntity();
        final int type = imMessageData.getMessageType();

        switch (type) {
            case 0:
                holder.tvText.setText(ExpressionHelper.filterText(context, entity.getContent()));
                break;
            case 1:
                // Prefers the dedicated image URL and falls back to the content field when that is
                // null.
                String url = entity.getImageUrl();
                if (url == null) {
                    url = entity.getContent();
                }
                ImageUtils.loadInto(context, url, holder.givPic, R.mipmap.ic_placeholder_free_open_course);
                // Copied into a final local so the anonymous click listener can capture it.
                final String imageUrl = url;
                holder.givPic.setOnClickListener(new OnViewClickListener(){
                    @Override
                    public void onViewClicked(View v) {
                        ImageActivity.start(context, imageUrl);
                    }
                });
                break;
            // Reached by types 6 and 7, and by every other type, which was given the unsupported
            // layout; this branch expects tvCategory, tvTitle and llEntity to exist in that
            // layout.
            default:
                holder.tvCategory.setText(entity.getName());
                holder.tvTitle.setText(entity.getTitle());
                holder.llEntity.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClicked(View v) {
                        // A type-6 tap opens the video whose id comes from the entity's URL
                        // params; a type-7 tap opens membership upgrade; other types ignore the
                        // tap.
                        switch (type) {
                            case 6:
                                VideoPlaying2Activity.start(context, entity.getUrlParams().getId());
                                break;
                            case 7:
                                MembershipUpgradeActivity.start(context);
                                break;
                        }
                    }
                });

                switch (type) {
                    case 6:
                        ImageUtils.loadInto(context, entity.getThumb(), holder.ivThumb, R.mipmap.ic_launcher);
                        break;
                    case 7:
                        // Type 7 always shows a fixed image instead of loading a thumbnail.
                        holder.ivThumb.setImageResource(R.mipmap.ic_vip_open_immediately);
                        break;
                }
        }
    }

    @Override
    public int getItemCount() {
        return messageDataList.size();
    }

    /**
     * Compares the sender id with the user id in the stored web-socket token. Because
     * getItemViewType calls this, an invalid token can start the login screen during layout; the
     * message is then drawn as the other side.
     */
    private boolean isSelf(ImMessageData imMessageData) {
        try {
            return imMessageData.getSenderId() == UserPreferences.getWebSocketUserToken(context).getUserId();
        } catch (WebSocketToken.InvalidTokenException e) {
            LoginHelper.gotoLoginActivity(ContextUtils.getActivity(context));
            return false;
        }
    }

    /**
     * 如果当前消息时间与上一条消息时间的时间差小于 5 分钟，则不显示本条信息的发送时间
     *
     * @param position 当前位置
     */
    private void updateDateSentTextView(ViewHolder holder, int position) {
        ImMessageData message = messageDataList.get(position);

        // The first message always shows its time, since there is nothing before it to compare
        // with.
        if (position == 0) {
            updateDateSentTextViewWithData(holder, message);
        } else {
            ImMessageData previousMessage = messageDataList.get(position - 1);
            // Strictly greater: with the previous message at 1,000,000 ms, a message at 1,300,000
            // ms hides its time, while one at 1,300,001 ms shows it.
            if (message.getTimeSent() - previousMessage.getTimeSent() > MILLISECONDS_5_MINUTES) {
                updateDateSentTextViewWithData(holder, message);
            } else {
                // Hidden explicitly because a recycled holder may still be showing a previous
                // message's date.
                holder.tvDateSent.setVisibility(View.GONE);
            }
        }
    }

    private void updateDateSentTextViewWithData(ViewHolder holder, ImMessageData message) {
        holder.tvDateSent.setText(DateFormatter.timestampToString(message.getTimeSent(), "M月d日 HH:mm"));
        holder.tvDateSent.setVisibility(View.VISIBLE);
    }

    /**
     * 自动滚动到底部
     */
    public void doNotifyDataSetChanged() {
        notifyDataSetChanged();
        // Scrolls to index size − 1, the newest message, after the full refresh.
        imMessageRecyclerView.scrollToPosition(messageDataList.size() - 1);
    }
}

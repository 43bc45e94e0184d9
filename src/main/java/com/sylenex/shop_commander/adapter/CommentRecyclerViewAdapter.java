/*
 * Shows course comments with the author's avatar, a membership badge, nickname, text and at most
 * the first reply. ImageUtils loads the avatar with a portrait placeholder, and memberLevel picks
 * which of two badge images is visible. The first reply, if any, is escaped and wrapped in colored
 * font tags before Html.fromHtml turns it into styled text.
 */
package com.sylenex.shop_commander.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CommentsData;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 课程评论项适配器
 *
 */
public class CommentRecyclerViewAdapter extends RecyclerView.Adapter
        <CommentRecyclerViewAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView civAvatar;
        private final ImageView ivMemberLevelFenLei;
        private final ImageView ivMemberLevelQuanZhanTong;
        private final TextView tvNickname;
        private final TextView tvComment;
        private final TextView tvReply;

        private ViewHolder(View view) {
            super(view);
            civAvatar = view.findViewById(R.id.civAvatar);
            ivMemberLevelFenLei = view.findViewById(R.id.ivMemberLevelFenLei);
            ivMemberLevelQuanZhanTong = view.findViewById(R.id.ivMemberLevelQuanZhanTong);
            tvNickname = view.findViewById(R.id.tvNickname);
            tvComment = view.findViewById(R.id.tvComment);
            tvReply = view.findViewById(R.id.tvReply);
        }
    }

    private final List<CommentsData.Comment> comments;

    public CommentRecyclerViewAdapter(List<CommentsData.Comment> comments) {
        this.comments = comments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentsData.Comment comment = comments.get(position);

        ImageUtils.loadInto(holder.itemView, comment.getAvatar(), holder.civAvatar,
                R.mipmap.ic_portrait);

        // Level 0 hides both badges, 1 shows ivMemberLevelFenLei and 2 shows
        // ivMemberLevelQuanZhanTong. Any other value touches neither, so a recycled holder keeps
        // the badges of the comment it showed before.
        switch (comment.getMemberLevel()) {
            case 0:
                holder.ivMemberLevelFenLei.setVisibility(View.GONE);
                holder.ivMemberLevelQuanZhanTong.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivMemberLevelFenLei.setVisibility(View.VISIBLE);
                holder.ivMemberLevelQuanZhanTong.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivMemberLevelFenLei.setVisibility(View.GONE);
                holder.ivMemberLevelQuanZhanTong.setVisibility(View.VISIBLE);
                break;
        }

        holder.tvNickname.setText(comment.getNickname());
        holder.tvComment.setText(comment.getContent());

        List<CommentsData.Comment.Reply> replies = comment.getReplies();
        // getReplies must not return null, since isEmpty is called on it directly.
        if (!replies.isEmpty()) {
            // Only the first reply is shown, even when there are several. htmlEncode escapes
            // characters such as < and &, so a nickname like <b>x</b> shows as typed instead of
            // becoming markup. String.valueOf turns a null nickname or content into the text null.
            CommentsData.Comment.Reply reply = replies.get(0);
            // 回复内容来自用户，转义后再拼入HTML
            Spanned spanned = Html.fromHtml("<font color='#108EE9'>"
                    + TextUtils.htmlEncode(String.valueOf(reply.getNickname())) + "：</font>"
                    + "<font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(reply.getContent())) + "</font>");
            holder.tvReply.setText(spanned);
            holder.tvReply.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text as well as hiding the view keeps a recycled holder from holding
            // the previous comment's reply.
            holder.tvReply.setText(null);
            holder.tvReply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}

/*
 * Binds course comments to RecyclerView rows: avatar, nickname, pinned label, like count, a
 * horizontal rating list, content, the first reply and tag chips. Like and report taps pass the
 * comment id to the subclass through onLikeClicked and onReportClicked. onLikeClicked also
 * receives the row's ViewHolder, so the subclass can call updateLikeView to mark the like. That
 * method reads the raw count stored in the like-count view's tag, which bind sets from the
 * comment.
 */
package com.sylenex.shop_commander.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CommentsData;
import com.sylenex.utils.ImageUtils;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public abstract class CourseCommentRecyclerViewAdapter extends RecyclerView.Adapter<CourseCommentRecyclerViewAdapter.ViewHolder> {
    private final List<CommentsData.Comment> comments;

    protected CourseCommentRecyclerViewAdapter(List<CommentsData.Comment> comments) {
        this.comments = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommentsData.Comment comment = comments.get(position);
        ImageUtils.loadInto(holder.itemView, comment.getAvatar(), holder.civAvatar, R.mipmap.ic_portrait);
        holder.tvNickname.setText(comment.getNickname());

        if (comment.isTopped()) {
            holder.tvTopped.setVisibility(View.VISIBLE);
        } else {
            holder.tvTopped.setVisibility(View.GONE);
        }

        // The raw count goes in the tag because the shown text may be abbreviated, and
        // updateLikeView increments this tag value.
        int likeCount = comment.getLikeCount();
        holder.tvLikeCount.setTag(likeCount);

        // At 10000 and above the count shows in units of 万 with one decimal, e.g. 12345 becomes
        // 1.2万.
        if (likeCount >= 10000) {
            holder.tvLikeCount.setText(String.format("%.1f万", likeCount * 1.0f / 10000));
        } else {
            holder.tvLikeCount.setText(likeCount + "");
        }

        // A new rating adapter is made per bind, while the horizontal layout manager is set once
        // in the holder.
        holder.rvRating.setAdapter(new RatingRecyclerViewAdapter(comment.getRating()));
        holder.tvComment.setText(comment.getContent());

        List<CommentsData.Comment.Reply> replies = comment.getReplies();

        // Only the first reply is shown. With no replies the text is cleared as well as hidden.
        if (replies.isEmpty()) {
            holder.tvReply.setText("");
            holder.tvReply.setVisibility(View.GONE);
        } else {
            CommentsData.Comment.Reply reply = replies.get(0);
            // Nickname and content are HTML-escaped, so only the two font tags act as markup and
            // user text shows as typed.
            Spanned spanned = Html.fromHtml(
                    "<font color='#108EE9'>" + TextUtils.htmlEncode(String.valueOf(reply.getNickname())) + "：</font>"
                            + "<font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(reply.getContent())) + "</font>");
            holder.tvReply.setText(spanned);
            holder.tvReply.setVisibility(View.VISIBLE);
        }

        // Recycled rows keep their old chips, so the flexbox is emptied before this comment's tags
        // are added.
        holder.fblCommentTag.removeAllViews();

        for (String tag : comment.getTags()) {
            // Inflating against itemView without attaching gives each chip layout params from its
            // own layout file.
            TextView textView = (TextView) LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.text_view_comment_tag, (ViewGroup) holder.itemView, false);
            textView.setText(tag);
            holder.fblCommentTag.addView(textView);
        }

        // Like state is reset on each bind, because updateLikeView disables the button and swaps
        // the icon on whatever row last used this holder.
        holder.ivLike.setEnabled(true);
        holder.ivLike.setImageDrawable(holder.defaultLikeDrawable);
        holder.ivLike.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                onLikeClicked(comment.getId(), holder);
            }
        });

        holder.ivReport.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                onReportClicked(comment.getId());
            }
        });
    }

    protected abstract void onLikeClicked(int commentId, ViewHolder viewHolder);

    protected abstract void onReportClicked(int commentId);

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView civAvatar;
        private final TextView tvNickname;
        private final TextView tvTopped;
        private final TextView tvComment;
        private final TextView tvReply;
        private final TextView tvLikeCount;
        private final RecyclerView rvRating;
        private final ImageView ivLike;
        private final ImageView ivReport;
        private final FlexboxLayout fblCommentTag;
        private final Drawable defaultLikeDrawable;

        private ViewHolder(View view) {
            super(view);
            civAvatar = view.findViewById(R.id.civAvatar);
            tvNickname = view.findViewById(R.id.tvNickname);
            tvTopped = view.findViewById(R.id.tvTopped);
            tvComment = view.findViewById(R.id.tvComment);
            tvReply = view.findViewById(R.id.tvReply);
            tvLikeCount = view.findViewById(R.id.tvLikeCount);
            rvRating = view.findViewById(R.id.rvRating);
            ivLike = view.findViewById(R.id.ivLike);
            // Captured once from the inflated layout so that binds can restore the unliked icon
            // after updateLikeView replaced it.
            defaultLikeDrawable = ivLike.getDrawable();
            ivReport = view.findViewById(R.id.ivReport);
            fblCommentTag = view.findViewById(R.id.fblCommentTag);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvRating.setLayoutManager(linearLayoutManager);
        }

        /**
         * Raises the count by one from the tag and shows it in full, e.g. tag 12345 shows 12346
         * rather than 1.2万.
         */
        public void updateLikeView() {
            ivLike.setEnabled(false);
            ivLike.setImageResource(R.mipmap.ic_thumbs_up_orange);
            int likeCount = (int) tvLikeCount.getTag() + 1;
            tvLikeCount.setText(likeCount + "");
            tvLikeCount.setTag(likeCount);
        }
    }
}

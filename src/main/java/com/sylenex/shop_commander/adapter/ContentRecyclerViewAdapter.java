/*
 * Renders a feed of info items and reports taps to the subclass as a type and id pair. Each item
 * gets an article layout with one thumbnail, an article layout with three images, or a video
 * layout. getItemViewType returns a layout resource id that onCreateViewHolder inflates directly,
 * so a holder is never reused across layouts. onBindViewHolder then fills only the views that
 * belong to that item's type.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.InfosData;
import com.sylenex.shop_commander.tool.ImageLoader;

import java.util.List;
import java.util.Map;

public abstract class ContentRecyclerViewAdapter extends RecyclerView.Adapter<ContentRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = ContentRecyclerViewAdapter.class.getName();

    private List<InfosData.Info> infos;

    public ContentRecyclerViewAdapter(List<InfosData.Info> infos) {
        this.infos = infos;
    }

    @Override
    public int getItemViewType(int position) {
        InfosData.Info info = infos.get(position);
        // type 1: article
        if (info.getType() == 1) {
            // An image list with fewer than three entries selects the single-thumbnail layout.
            // Three or more images select the three-image layout.
            if (info.getImages().size() < 3) {
                return R.layout.item_content_type_1;
            } else {
                return R.layout.item_content_type_1_2;
            }
        } else {
            // Every type other than 1 uses the type-6 layout, but only type 6 gets its thumbnail
            // and count bound below; other types show just the title.
            return R.layout.item_content_type_6;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it is inflated without any lookup
        // table.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfosData.Info info = infos.get(position);

        holder.tvTitle.setText(info.getName());

        int infoType = info.getType();
        if (infoType == 1) {
            // Visibility is set in both branches because the holder may be recycled from a sticky
            // item.
            if (info.stickyOnTop()) {
                holder.tvStickyTop.setVisibility(View.VISIBLE);
            } else {
                holder.tvStickyTop.setVisibility(View.GONE);
            }

            List<Map<String, String>> images = info.getImages();
            // Same threshold as getItemViewType, so the thumbnail branch always runs on the
            // single-thumbnail layout and the image branch on the three-image layout.
            if (images.size() < 3) {
                ImageLoader.loadInto(
                        holder.itemView,
                        info.getThumb(),
                        holder.ivThumb,
                        R.mipmap.ic_placeholder_article_single_graphic
                );
            } else {
                // Only the first three image entries are shown, each read from its "url" key.
                ImageLoader.loadInto(
                        holder.itemView,
                        images.get(0).get("url"),
                        holder.ivImage1,
                        R.mipmap.ic_placeholder_article_mutigraphic
                );
                ImageLoader.loadInto(
                        holder.itemView,
                        images.get(1).get("url"),
                        holder.ivImage2,
                        R.mipmap.ic_placeholder_article_mutigraphic
                );
                ImageLoader.loadInto(
                        holder.itemView,
                        images.get(2).get("url"),
                        holder.ivImage3,
                        R.mipmap.ic_placeholder_article_mutigraphic
                );
            }

            holder.tvTeacher.setText(info.getTeacherName());

            // getTime is compared with the current time in seconds, so it must be a Unix timestamp
            // in seconds; a time later than now gives a negative number that lands in the last
            // branch.
            long timeInterval = (System.currentTimeMillis() / 1000) - info.getTime();
            String timeIntervalText;
            // Units are approximate: a month is 30 days (2,592,000 s) and a year is 12 such months
            // (31,104,000 s), all within int range. Integer division floors the count, so 100,000
            // s is below a month but at least 86,400 and shows 1 with the day suffix.
            if (timeInterval >= 60 * 60 * 24 * 30 * 12) {
                timeIntervalText = timeInterval / (60 * 60 * 24 * 30 * 12) + "年前";
            } else if (timeInterval >= 60 * 60 * 24 * 30) {
                timeIntervalText = timeInterval / (60 * 60 * 24 * 30) + "月前";
            } else if (timeInterval >= 60 * 60 * 24) {
                timeIntervalText = timeInterval / (60 * 60 * 24) + "天前";
            } else if (timeInterval >= 60 * 60) {
                timeIntervalText = timeInterval / (60 * 60) + "小时前";
            } else if (timeInterval >= 60) {
                timeIntervalText = timeInterval / 60 + "分钟前";
            } else {
                timeIntervalText = timeInterval + "秒钟前";
            }
            holder.tvTime.setText(timeIntervalText);

            int itemClickCount = info.getClickCount();
            String clickCount;
            // Counts of 10,000 or more are shown in units of ten thousand with one decimal, so
            // 12,345 becomes 1.2 followed by the suffix.
            if (itemClickCount >= 10000) {
                clickCount = String.format("%.1f", (float)itemClickCount / 10000) + "万人阅读";
            } else {
                clickCount = itemClickCount + "人阅读";
            }
            holder.tvAccessCount.setText(clickCount);
        } else if (infoType == 6) {
            ImageLoader.loadInto(
                    holder.itemView,
                    info.getThumb(),
                    holder.ivThumb,
                    R.mipmap.ic_placeholder_home_video
            );

            int itemClickCount = info.getClickCount();
            String clickCount;
            if (itemClickCount >= 10000) {
                clickCount = String.format("%.1f", (float)itemClickCount / 10000) + "次";
            } else {
                clickCount = String.format("%d次", itemClickCount);
            }
            holder.tvClickCount.setText(clickCount);
        }

        // The listener captures this bind's info, so a tap reports the item the holder currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentRecyclerViewAdapter.this.onItemClicked(
                        info.getType(),
                        info.getId()
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    protected abstract void onItemClicked(int type, int id);

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTeacher;
        private TextView tvTime;
        private TextView tvAccessCount;
        private TextView tvStickyTop;
        private TextView tvClickCount;
        private ImageView ivThumb;
        private ImageView ivImage1;
        private ImageView ivImage2;
        private ImageView ivImage3;

        /**
         * Views that the inflated layout lacks stay null; each layout holds only the views its
         * type binds.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTeacher = itemView.findViewById(R.id.tvTeacher);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvAccessCount = itemView.findViewById(R.id.tvAccessCount);
            tvStickyTop = itemView.findViewById(R.id.tvStickyTop);
            tvClickCount = itemView.findViewById(R.id.tvClickCount);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            ivImage1 = itemView.findViewById(R.id.ivImage1);
            ivImage2 = itemView.findViewById(R.id.ivImage2);
            ivImage3 = itemView.findViewById(R.id.ivImage3);
        }
    }
}

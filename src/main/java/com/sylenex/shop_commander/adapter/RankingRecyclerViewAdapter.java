/*
 * Binds course ranking rows and opens video playback for a row's video when it is tapped. Each row
 * shows rank images for the top five places, a cover image, the video name, the current price, a
 * struck-through old price, a study count and a label that depends on authorization. Every bind
 * first clears both rank images. The position switch then sets only the images that its rank
 * needs.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IndexData;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.ViewUtils;

import java.util.List;

public class RankingRecyclerViewAdapter extends RecyclerView.Adapter<RankingRecyclerViewAdapter.ViewHolder> {

    private final List<IndexData.Ranking> rankingList;

    public RankingRecyclerViewAdapter(List<IndexData.Ranking> rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions 0 to 2 get a numbered badge plus a crown, and positions 3 and 4 get only a
        // badge. Rows from position 5 on show neither image.
        holder.ivTop.setImageDrawable(null);
        // Both images are cleared because a recycled holder may still show a badge or crown from a
        // top-five row. Without this, rows from position 5 on could keep stale images.
        holder.ivCrown.setImageDrawable(null);
        switch (position) {
            case 0:
                holder.ivTop.setImageResource(R.mipmap.ic_top_1);
                holder.ivCrown.setImageResource(R.mipmap.ic_crown_top_1);
                break;

            case 1:
                holder.ivTop.setImageResource(R.mipmap.ic_top_2);
                holder.ivCrown.setImageResource(R.mipmap.ic_crown_top_2);
                break;

            case 2:
                holder.ivTop.setImageResource(R.mipmap.ic_top_3);
                holder.ivCrown.setImageResource(R.mipmap.ic_crown_top_3);
                break;

            case 3:
                holder.ivTop.setImageResource(R.mipmap.ic_top_4);
                break;

            case 4:
                holder.ivTop.setImageResource(R.mipmap.ic_top_5);
                break;
        }

        // The item is fetched after the switch because the rank images depend only on the
        // position, not on the item's data.
        IndexData.Ranking ranking = rankingList.get(position);
        // Loads the course banner into the rounded cover view, with itemView as the load context
        // and the video cover placeholder as the fallback resource.
        ImageUtils.loadInto(holder.itemView,
                ranking.getCourseBanner(),
                holder.rivTop,
                R.mipmap.ic_video_cover_placeholder);


        // The title falls back to an empty string when the video or its name is missing. This also
        // clears text left over from the row's previous item.
        if (ranking!= null&& ranking.getVideo()!= null&& ranking.getVideo().getName()!= null){
            holder.tvTopTitle.setText(ranking.getVideo().getName());
        } else {
            holder.tvTopTitle.setText("");
        }
        // Prices are shown without their fractional part, cut at the last '.'. For example,
        // "199.00" becomes "199", and a whole "199" stays as it is.
        holder.tvTopPrice.setText(ranking.getCoursePrice().replaceFirst("\\.[^.]*$", ""));
        // The old price goes through the same cut and gets a yen sign prefix; its strike-through
        // is applied once in the ViewHolder constructor.
        holder.tvOldPrice.setText("¥"+ranking.getCourseOldPrice().replaceFirst("\\.[^.]*$", ""));

        int clickCount = ranking.getClickCount();
        // From 10000 upward the count is shown divided by 10000 with one decimal, so 25000 shows
        // as 2.5 followed by the unit suffix. Counts of 9999 or less are shown as whole numbers.
        if (clickCount >= 10000) {

            holder.tvClickCount.setText(String.format("%.1f万次学习", (float) clickCount / 10000));
        } else {
            holder.tvClickCount.setText(clickCount + "次学习");
        }

        // Both branches set the label, so a recycled row never keeps the label of its previous
        // item.
        if (ranking.wasAuthorized()) {
            holder.tvTryToSeeFreely.setText("开始学习");
        } else {
            holder.tvTryToSeeFreely.setText("免费试听");
        }

        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Opens playback for the ranking's video id, with true as the third argument, from
                // the ranking captured at bind time.
                VideoPlaying2Activity.start(view.getContext(), ranking.getVideo().getId(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    /**
     * Looks up each of the row's views once per inflated item and reuses them on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCrown;
        private final ImageView ivTop;
        private final RoundedImageView rivTop;
        private final TextView tvTopTitle;
        private final TextView tvTopPrice;
        private final TextView tvOldPrice;
        private final TextView tvTryToSeeFreely;
        private final TextView tvClickCount;


        private ViewHolder(View itemView) {
            super(itemView);
            rivTop = itemView.findViewById(R.id.rivTop);
            tvTopTitle = itemView.findViewById(R.id.tvtoptitle);
            tvTopPrice = itemView.findViewById(R.id.tvTopPrice);
            tvOldPrice = itemView.findViewById(R.id.tvOldPrice);
            tvTryToSeeFreely = itemView.findViewById(R.id.tvTryToSeeFreely);
            tvClickCount = itemView.findViewById(R.id.tvClickCount);
            ivTop = itemView.findViewById(R.id.ivTop);
            ivCrown = itemView.findViewById(R.id.ivCrown);
            // The strike-through is set once per inflated row instead of on every bind, because
            // every row shows its old price the same way.
            ViewUtils.addStrikeThrough(tvOldPrice);
        }
    }
}

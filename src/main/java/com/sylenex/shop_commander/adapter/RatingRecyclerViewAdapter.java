/*
 * Draws a fixed row of five rating images and gives the orange image to the first rating
 * positions. A rating of 3 colors positions 0 to 2. A rating of 0 or less colors none, and 5 or
 * more colors all five.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;

public class RatingRecyclerViewAdapter extends RecyclerView.Adapter<RatingRecyclerViewAdapter.ViewHolder> {

    private final int rating;

    /**
     * Package-private, so only code in the adapter package can create it.
     */
    RatingRecyclerViewAdapter(int rating) {
        this.rating = rating;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rating, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only positions below rating get an image set here; the other positions keep whatever
        // image the holder already shows.
        if (position < rating) {
            holder.ivRating.setImageResource(R.mipmap.ic_rating_orange);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, whatever the rating is.
        return 5;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivRating;

        private ViewHolder(View itemView) {
            super(itemView);
            ivRating = itemView.findViewById(R.id.ivRating);
        }
    }
}

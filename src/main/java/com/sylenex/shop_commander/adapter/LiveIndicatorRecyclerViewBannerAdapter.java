/*
 * Same indicator row as the live variant, but each mark is inflated from the banner indicator
 * layout; checked states come from the Indicator models at each position and change only when the
 * list is edited and the adapter notified.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.model.Indicator;

import java.util.List;

public class LiveIndicatorRecyclerViewBannerAdapter extends RecyclerView.Adapter<LiveIndicatorRecyclerViewBannerAdapter.ViewHolder> {

    private final Context context;

    private final List<Indicator> indicators;


    public LiveIndicatorRecyclerViewBannerAdapter(Context context, List<Indicator> indicators) {

        this.context = context;

        this.indicators = indicators;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's context, not the parent's, and does not attach the view; the
        // RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_banner_indicator, parent, false));

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.ctvIndicator.setChecked(indicators.get(position).isChecked());

    }


    @Override
    public int getItemCount() {

        return indicators.size();

    }


    public Indicator getItem(int position) {

        return indicators.get(position);

    }


    /**
     * An inner, non-static class, so each holder keeps a reference to this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckedTextView ctvIndicator;


        public ViewHolder(View itemView) {

            super(itemView);

            ctvIndicator = itemView.findViewById(R.id.ctvIndicator);

        }

    }

}

/*
 * Shows discover items in a grid cell layout with a thumbnail, a title and a formatted play count,
 * and sends cell clicks to the subclass's onItemClicked. The adapter keeps the caller's list and
 * reads size, items and ids from it on every call. A view cell is inflated once and then reused
 * through the ViewHolder stored in its tag.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public abstract class DiscoverGridViewAdapter extends BaseAdapter {

    private static final String TAG = DiscoverGridViewAdapter.class.getName();

    private final Context context;
    private final List<DiscoversData.Discover> discovers;

    protected DiscoverGridViewAdapter(Context context, List<DiscoversData.Discover> discovers) {
        this.context = context;
        this.discovers = discovers;
    }

    @Override
    public int getCount() {
        return discovers.size();
    }

    @Override
    public DiscoversData.Discover getItem(int position) {
        return discovers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the discover's own id rather than the position, so ids follow the data if
        // the list is reordered.
        return discovers.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled cell, so one is inflated and its
        // ViewHolder is attached as the tag; a recycled cell already carries its holder, which
        // saves repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_discover, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        DiscoversData.Discover discover = discovers.get(position);
        String thumb = discover.getThumb();
        Log.d(TAG, "thumb: " + thumb);
        // The thumbnail URL, target view and placeholder resource are all passed to
        // ImageUtils.loadInto for every bind, so a recycled cell always gets its new image
        // request.
        ImageUtils.loadInto(convertView.getContext(), thumb, viewHolder.ivThumb,
                R.mipmap.ic_video_cover_placeholder);
        viewHolder.tvTitle.setText(discover.getTitle());
        int clickCount = discover.getClickCount();
        String text;
        // Counts of 10000 or more are shown in units of ten thousand with one decimal (12345
        // becomes "播放 1.2万"). Smaller counts are shown whole (9999 becomes "播放 9999").
        if (clickCount >= 10000) {
            text = String.format("播放 %.1f万", clickCount / 10000f);
        } else {
            text = String.format("播放 %d", clickCount);
        }
        viewHolder.tvAccessCount.setText(text);
        // The listener is replaced on every bind, so a recycled cell reports its current position
        // and not the position it was first built for.
        convertView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onItemClicked(position);
            }
        });
        return convertView;
    }

    protected abstract void onItemClicked(int position);

    private static class ViewHolder {
        private final RoundedImageView ivThumb;
        private final TextView tvTitle;
        private final TextView tvAccessCount;

        private ViewHolder(View view) {
            ivThumb = view.findViewById(R.id.ivThumb);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvAccessCount = view.findViewById(R.id.tvAccessCount);
        }
    }
}

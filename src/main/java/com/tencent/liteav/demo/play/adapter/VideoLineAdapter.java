/*
 * Shows one row per entry in the video data's play-parameter list, labelling each with a fixed
 * prefix and its 1-based number and colouring the row whose index equals the stored current index.
 * setPosition moves that index and rebinds every row. A tap on a row passes the row's position to
 * the listener given to setOnItmeClickListener, which must be set before any row is tapped.
 */
package com.tencent.liteav.demo.play.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.play.R;
import com.tencent.liteav.demo.play.bean.CourseDataByVideoData;

public class VideoLineAdapter extends RecyclerView.Adapter<VideoLineAdapter.ViewHoler> {
    CourseDataByVideoData data;
    Context context;
    /**
     * Index of the highlighted row, compared with adapter positions in onBindViewHolder; a value
     * outside 0 to count-1 highlights no row.
     */
    int recyclerview_position;

    public VideoLineAdapter(CourseDataByVideoData data, Context context,int recyclerview_position){
        this.data = data;
        this.context = context;
        this.recyclerview_position = recyclerview_position;
    }
    public void setPosition(int recyclerview_position){
        this.recyclerview_position = recyclerview_position;
        // A full rebind is needed because both the old and the new current row change colour, and
        // only the index is stored here.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolineitem2,parent,false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, int position) {
        // Position 0 shows the prefix followed by 1, position 2 the prefix followed by 3, so the
        // labels follow list order.
        holder.line_name.setText(new StringBuffer().append("线路").append(position+1).toString());
        if(position==recyclerview_position){
            holder.line_name.setTextColor(context.getResources().getColor(R.color.colorCurrentPlayback));
        } else {
            holder.line_name.setTextColor(holder.defaultTextColors);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                clickListener.onItmeClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the play-parameter list size, so both data and that list must be
        // non-null whenever the RecyclerView asks for the count.
        return data.getPlay_param().size();
    }

    public class ViewHoler extends RecyclerView.ViewHolder{
        TextView line_name;
        // Colors from the layout, restored when the item is no longer the current line
        ColorStateList defaultTextColors;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            line_name = itemView.findViewById(R.id.line_name);
            defaultTextColors = line_name.getTextColors();
        }
    }

    private ClickListener clickListener;

    public interface ClickListener{
        public void onItmeClickListener(int position);
    }
    public void setOnItmeClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}

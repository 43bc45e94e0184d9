/*
 * Shows image thumbnails and, on a tap, reports the tapped position together with the full URL of
 * every item. Glide loads each thumb with a placeholder image. The click handler builds the URL
 * list fresh from file_data in list order, so the position indexes straight into it. The listener
 * is supplied from outside through setOnItmeClickListener.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.file_data_Bean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CircleTodatImageAdapter extends RecyclerView.Adapter<CircleTodatImageAdapter.ViewHolder> {
    Context context;
    List<file_data_Bean> file_data;
    List<String> list;

    public CircleTodatImageAdapter(Context context, List<file_data_Bean> file_data) {
        this.context = context;
        this.file_data = file_data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_today_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(file_data.get(position).getThumb()).placeholder(R.mipmap.circle_back).into(holder.image_recy);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping the third of five items passes position 2 and a list of
                // five URLs whose element 2 belongs to that item.
                list = new ArrayList<>();
                for (int i = 0; i < file_data.size(); i++) {
                    list.add(file_data.get(i).getUrl());
                }
                // No null check is made here, so setOnItmeClickListener has to be called before
                // any item can be tapped.
                clickListener.onItmeClickListener(position, list);


            }
        });
    }

    @Override
    public int getItemCount() {
        return file_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_recy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_recy = itemView.findViewById(R.id.image_recy);
        }
    }


    private ClickListener clickListener;

    public void setOnItmeClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {

        void onItmeClickListener(int po, List<String> po1);
    }
}

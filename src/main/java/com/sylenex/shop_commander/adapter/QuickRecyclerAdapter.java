/*
 * A second quick-phrase list. Each row shows its phrase after it passes through
 * ExpressionHelper.filterText. Tapping the row's send view reports the raw, unfiltered phrase to
 * the ClickListener set through setOnItmeClickListener. The handler calls that listener directly,
 * so the listener has to be registered before any send view is tapped.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.ExpressionHelper;

import java.util.List;

public class QuickRecyclerAdapter extends RecyclerView.Adapter<QuickRecyclerAdapter.ViewHolder> {
    List<String> quickPhrases;

    public QuickRecyclerAdapter(Context context, List<String> quickPhrases) {
        this.context = context;
        this.quickPhrases = quickPhrases;
    }

    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView quick_text_context, queick_text_send;

        public ViewHolder(View itemView) {
            super(itemView);
            quick_text_context = itemView.findViewById(R.id.quick_text_context);
            queick_text_send = itemView.findViewById(R.id.queick_text_send);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_lrecycler_item,parent,false);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string gives filterText a String in every case; a null entry
        // becomes the text "null".
        holder.quick_text_context.setText(ExpressionHelper.filterText(context, "" + quickPhrases.get(position)));
        holder.queick_text_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the list at the position captured at bind time, so the tap reports
                // whatever phrase sits at that index when tapped, and reports it unfiltered.
                clickListener.onItmeClickListener(quickPhrases.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return quickPhrases.size();
    }
   /**
    * Receives the unfiltered phrase of the row whose send view was tapped.
    */
   public interface  ClickListener{
        public void onItmeClickListener(String quick);
   }

   private ClickListener clickListener;
   public void  setOnItmeClickListener(ClickListener clickListener){
       this.clickListener=clickListener;
   }
}

/*
 * Lists quick phrases, each with a send control, and leaves what sending does to a subclass.
 * onBindViewHolder captures the row's phrase when it binds and passes it to onSendClicked when the
 * send view is tapped. The list is kept by reference, so getItemCount follows the list's current
 * size.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

import java.util.List;

public abstract class QuickPhraseRecyclerViewAdapter extends RecyclerView.Adapter<QuickPhraseRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<String> quickPhrases;

    protected QuickPhraseRecyclerViewAdapter(Context context, List<String> quickPhrases) {
        this.context = context;
        this.quickPhrases = quickPhrases;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_quick_phrase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The phrase is captured at bind time, so a tap sends the text this row was bound with
        // until the row is rebound.
        final String phrase = quickPhrases.get(position);
        holder.tvPhrase.setText(phrase);
        holder.tvSend.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onSendClicked(phrase);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quickPhrases.size();
    }

    /**
     * Called with the bound phrase each time a row's send view is tapped, and subclasses decide
     * what to do with it.
     */
    protected abstract void onSendClicked(String phrase);

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPhrase;
        private TextView tvSend;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPhrase = itemView.findViewById(R.id.tvPhrase);
            tvSend = itemView.findViewById(R.id.tvSend);
        }
    }
}

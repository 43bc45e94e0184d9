/*
 * Shows a list of keyword strings as tappable words and hands a tapped word to the subclass. Each
 * row's view is the inflated layout itself, used directly as a TextView. Each bind attaches a
 * listener that captures that row's keyword, so onKeywordClicked receives the text shown rather
 * than a position.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

import java.util.List;

/**
 * 《你可能要查看》item适配器
 *
 */
public abstract class AlternativeWordRecyclerViewAdapter extends RecyclerView.Adapter
        <AlternativeWordRecyclerViewAdapter.ViewHolder> {

    private final Context context;

    private final List<String> keywords;

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvWord;

        private ViewHolder(View view) {
            super(view);
            // The root of the inflated layout must be a TextView, or this cast fails.
            tvWord = (TextView) view;
        }
    }

    protected AlternativeWordRecyclerViewAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.text_view_alternative_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final String keyword = keywords.get(i);
        viewHolder.tvWord.setText(keyword);
        // A new listener replaces the one from the row's previous bind, so a recycled view reports
        // its current keyword.
        viewHolder.tvWord.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View v) {
                onKeywordClicked(keyword);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    protected abstract void onKeywordClicked(String keyword);
}

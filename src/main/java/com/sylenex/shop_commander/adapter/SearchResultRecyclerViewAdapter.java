/*
 * Lists search results, each with a thumbnail and a title. Every occurrence of the current keyword
 * in the title is wrapped in a colored font tag, and the title is rendered as HTML. The keyword
 * can be changed with setKeyword, but rows already bound keep their old highlighting until they
 * are bound again. A tap passes the whole result object to the subclass's onItemClicked.
 */
package com.sylenex.shop_commander.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.SearchResultsData;
import com.sylenex.utils.ImageUtils;

import java.util.List;

public abstract class SearchResultRecyclerViewAdapter extends RecyclerView.Adapter<SearchResultRecyclerViewAdapter.ViewHolder> {

    private final List<SearchResultsData.SearchResult> searchResults;
    private String keyword;

    protected SearchResultRecyclerViewAdapter(List<SearchResultsData.SearchResult> searchResults, String keyword) {
        this.searchResults = searchResults;
        this.keyword = keyword;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchResultsData.SearchResult searchResult = searchResults.get(position);
        // The thumbnail load uses the item view's Context and the video cover placeholder
        // resource.
        ImageUtils.loadInto(holder.itemView.getContext(),
                searchResult.getThumb(),
                holder.ivThumb,
                R.mipmap.ic_video_cover_placeholder);
        String title = searchResult.getTitle();

        // highlight the search keyword in the title
        if (keyword != null) {
            // String.replace is literal and case-sensitive. With the keyword "java", the title
            // "Java and java" highlights only the second word.
            String color = String.format("<font color='#F24724'>%s</font>", keyword);
            title = title.replace(keyword, color);
        }

        // Html.fromHtml parses the whole title, so the font tag becomes colored text. When the
        // keyword is null, highlighting is skipped but the title is still parsed as HTML.
        holder.tvTitle.setText(Html.fromHtml(title));
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onItemClicked(searchResult);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    protected abstract void onItemClicked(SearchResultsData.SearchResult searchResult);

    /**
     * Only later binds see the new keyword, so visible rows keep their old highlighting until the
     * adapter is notified and rebinds them.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivThumb;
        private final TextView tvTitle;

        private ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}

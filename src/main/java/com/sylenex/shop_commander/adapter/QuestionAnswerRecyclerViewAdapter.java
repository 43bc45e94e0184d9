/*
 * Shows the titles of one group of question-answer items and, on a tap, opens playback over the
 * full ungrouped list at the tapped item's absolute index. Rows come from groupedList.get(group).
 * The click handler turns the position within the group into an index in ungroupedList by adding
 * the sizes of all earlier groups. For that to work, both lists must hold the same items in the
 * same order.
 */
package com.sylenex.shop_commander.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.DiscoverPlayback2Activity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IndexData;

import java.util.List;

public class QuestionAnswerRecyclerViewAdapter extends RecyclerView.Adapter<QuestionAnswerRecyclerViewAdapter.ViewHolder> {

    private final List<IndexData.QuestionAnswer> ungroupedList;
    private final List<List<IndexData.QuestionAnswer>> groupedList;
    private int group;

    public QuestionAnswerRecyclerViewAdapter(List<IndexData.QuestionAnswer> ungroupedList,
                                             List<List<IndexData.QuestionAnswer>> groupedList,
                                             int group) {
        this.ungroupedList = ungroupedList;
        this.groupedList = groupedList;
        this.group = group;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is local to the chosen group, and group must be a valid index into
        // groupedList.
        final IndexData.QuestionAnswer questionAnswer = groupedList.get(group).get(position);
        holder.tvTitle.setText(questionAnswer.getTitle());
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The offset is the number of items in all earlier groups. With groups of 6, group
                // 2 and position 1 give 6 + 6 + 1 = 13 in ungroupedList.
                int offset = 0;

                for (int i = 0; i < group; i++) {
                    offset += groupedList.get(i).size();
                }

                // The playback screen gets the whole ungrouped list plus an absolute index into
                // it, not just this group's slice.
                DiscoverPlayback2Activity.startWithQuestionAnswerList(view.getContext(),
                        QuestionAnswerRecyclerViewAdapter.this.ungroupedList,
                        offset + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupedList.get(group).size();
    }

    /**
     * Finds the title view once for each inflated row, so that binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        private ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}

/*
 * Shows a question-and-answer list whose data comes only from the arguments bundle: an ungrouped
 * list, a grouped list of lists, and a group index, all passed unchanged to
 * QuestionAnswerRecyclerViewAdapter. Because the data sits in the arguments set by newInstance, it
 * is restored when the fragment is recreated.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.QuestionAnswerRecyclerViewAdapter;
import com.sylenex.shop_commander.reply.IndexData;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class QuestionAnswerFragment extends BaseFragment {

    private RecyclerView rvQuestionAnswer;

    private static final String KEY_UNGROUPED_LIST = "ungrouped_list";
    private static final String KEY_GROUPED_LIST = "grouped_list";
    private static final String KEY_GROUP = "group";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(Objects.requireNonNull(view));
        initViews();

        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_question_answer;
    }

    private void findViews(View view) {
        rvQuestionAnswer = view.findViewById(R.id.rvQuestionAnswer);
    }

    private void initViews() {
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvQuestionAnswer.setAdapter(new QuestionAnswerRecyclerViewAdapter(getUngroupedList(), getGroupedList(), getGroup()));
    }

    private List<IndexData.QuestionAnswer> getUngroupedList() {
        // The unchecked cast trusts newInstance to have stored a list of QuestionAnswer under this
        // key.
        return (List<IndexData.QuestionAnswer>) getArgs().getSerializable(KEY_UNGROUPED_LIST);
    }

    private List<List<IndexData.QuestionAnswer>> getGroupedList() {
        return (List<List<IndexData.QuestionAnswer>>) getArgs().getSerializable(KEY_GROUPED_LIST);
    }

    private int getGroup() {
        // Returns 0 if the key is missing.
        return getArgs().getInt(KEY_GROUP);
    }

    private Bundle getArgs() {
        // Throws if the fragment was created without newInstance and so has no arguments.
        return Objects.requireNonNull(getArguments());
    }

    public static QuestionAnswerFragment newInstance(List<IndexData.QuestionAnswer> ungroupedList, List<List<IndexData.QuestionAnswer>> groupedList, int group) {
        QuestionAnswerFragment questionAnswerFragment = new QuestionAnswerFragment();

        Bundle args = new Bundle();
        // The casts throw ClassCastException unless the given list objects implement Serializable.
        args.putSerializable(KEY_UNGROUPED_LIST, (Serializable) ungroupedList);
        args.putSerializable(KEY_GROUPED_LIST, (Serializable) groupedList);
        args.putInt(KEY_GROUP, group);

        questionAnswerFragment.setArguments(args);
        return questionAnswerFragment;
    }
}

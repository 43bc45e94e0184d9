/*
 * Splits a question-answer list into pages of at most six items and serves one
 * QuestionAnswerFragment per page. The constructor builds the page groups once, as subList views
 * over the passed list, so that list should keep its size while the adapter is in use. getItem
 * gives every fragment the full list, all groups and its own page index, and getCount is the
 * number of groups.
 */
package com.sylenex.shop_commander.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylenex.shop_commander.fragment.QuestionAnswerFragment;
import com.sylenex.shop_commander.reply.IndexData;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<IndexData.QuestionAnswer> ungroupedList;
    private final ArrayList<List<IndexData.QuestionAnswer>> groupedList;

    public QuestionAnswerFragmentPagerAdapter(FragmentManager fm, List<IndexData.QuestionAnswer> questionAnswerList) {
        // With this behavior only the visible page's fragment is moved to the resumed state, and
        // the other pages stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        ungroupedList = questionAnswerList;
        groupedList = new ArrayList<>();

        // The page count is the ceiling of count / 6: 14 items give 14 / 6 + 1 = 3 pages, 12 items
        // give exactly 2, and an empty list gives 0 pages.
        int questionAnswerCount = questionAnswerList.size();

        // six question-answer items per page
        int pageCount = questionAnswerCount % 6 == 0 ?
                questionAnswerCount / 6 : questionAnswerCount / 6 + 1;

        for (int i = 0; i < pageCount; i++) {
            int fromIndex = i * 6;
            int toIndex = fromIndex + 6;

            // The last page is clipped to the end of the list, so with 14 items page 2 spans
            // indexes 12 to 14 and holds two items.
            if (toIndex > questionAnswerCount) {
                toIndex = questionAnswerCount;
            }

            List<IndexData.QuestionAnswer> subQuestionAnswerList = questionAnswerList.subList(fromIndex, toIndex);
            groupedList.add(subQuestionAnswerList);
        }
    }

    @Override
    public QuestionAnswerFragment getItem(int position) {
        return QuestionAnswerFragment.newInstance(ungroupedList, groupedList, position);
    }

    @Override
    public int getCount() {
        return groupedList.size();
    }
}

/*
 * Shows a video's chapters and sections in an expandable list, with a header bar pinned above it
 * that follows the chapter of the first visible row. The data comes from the fragment arguments.
 * Every group is expanded and the list is scrolled to the checked section when the view is
 * created. On each scroll the header takes the current chapter's title and arrow icon, and it
 * slides up as the next chapter's group row reaches it. Adapter callbacks are forwarded to
 * listeners the host sets. The last checked row's holder is kept so that updatePlayingView can
 * change its playing indicator.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CourseChapterExpandableListAdapter;
import com.sylenex.shop_commander.listener.OnFragmentCheckedListener;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;

import java.util.List;
import java.util.Objects;

public class CourseListFragment extends Fragment {

    private static final String TAG = CourseListFragment.class.getName();
    private static final String KEY_COURSE_VIDEO_PLAYING_DATA = "CourseVideoPlayingDataKey";

    private ExpandableListView elvCourseChapter;
    private CourseChapterExpandableListAdapter courseChapterAdapter;
    private OnSectionItemClickListener onSectionItemClickListener;
    private OnSectionItemCheckListener onSectionItemCheckListener;
    private OnPauseVideoListener onPauseVideoListener;
    private OnPlayVideoListener onPlayVideoListener;
    /**
     * Holder of the most recently checked section row; stays null until the adapter reports a
     * check.
     */
    private CourseChapterExpandableListAdapter.SectionViewHolder currentSectionViewHolder;
    /**
     * Pinned chapter header drawn over the list; its title, arrow and vertical offset are driven
     * by the scroll listener.
     */
    private LinearLayout llChapter;
    private ImageView ivRetractSpread;
    private TextView tvCourseChapter;
    private OnFragmentCheckedListener onFragmentCheckedListener;

    public void setOnFragmentCheckedListener(OnFragmentCheckedListener onFragmentCheckedListener) {
        this.onFragmentCheckedListener = onFragmentCheckedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_list, container, false);
        elvCourseChapter = rootView.findViewById(R.id.elvCourseChapter);
        llChapter = rootView.findViewById(R.id.llChapter);
        ivRetractSpread = rootView.findViewById(R.id.ivRetractSpread);
        tvCourseChapter = rootView.findViewById(R.id.tvCourseChapter);


        // Arguments are read through getCourseVideoPlayingData, which throws if the fragment has
        // no arguments.
        if (getCourseVideoPlayingData() != null) {
           courseChapterAdapter = new CourseChapterExpandableListAdapter(getContext(), getCourseVideoPlayingData()) {
               @Override
               protected void onItemChecked(CourseVideoPlayingData.Chapter.Section section, CourseChapterExpandableListAdapter.SectionViewHolder sectionViewHolder) {
                    // Stored before the listener runs, so a listener that calls updatePlayingView
                    // right away reaches the newly checked row.
                    currentSectionViewHolder = sectionViewHolder;
                    if (onSectionItemCheckListener != null) {
                        onSectionItemCheckListener.onSectionItemChecked(section);
                    }

               }

               @Override
               protected void onItemClicked(CourseVideoPlayingData.Chapter.Section section) {
                   if (onSectionItemClickListener != null) {
                       onSectionItemClickListener.onSectionItemClicked(section);
                   }

               }

               @Override
               protected void onPauseVideo() {
                   if (onPauseVideoListener != null) {
                       onPauseVideoListener.onPauseVideo();
                   }

               }

               @Override
               protected void onPlayVideo() {
                   if (onPlayVideoListener != null) {
                       onPlayVideoListener.onPlayVideo();
                   }

               }

           };
        }


        elvCourseChapter.setAdapter(courseChapterAdapter);

        expandAllGroups(courseChapterAdapter);
        // 向下滚动至指定位置，并select对应的列表项视图
        scrollToSpecifiedPosition();

        elvCourseChapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Each scroll maps the first visible flat row to its chapter, then refreshes the
                // header text and offset for that chapter.
                int groupPosition = getGroupPosition(firstVisibleItem);
                updateChapterHeaderView(groupPosition);
                translateChapterHeaderViewVertically(groupPosition);
            }
        });

        llChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the group that owns the first visible row, which is the chapter the
                // pinned header currently names.
                long expandableListPosition = elvCourseChapter.getExpandableListPosition(elvCourseChapter.getFirstVisiblePosition());
                int group = ExpandableListView.getPackedPositionGroup(expandableListPosition);
                if (elvCourseChapter.isGroupExpanded(group)) {
                    elvCourseChapter.collapseGroup(group);
                } else {
                    elvCourseChapter.expandGroup(group);
                }
            }
        });

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint(boolean) called, isVisibleToUser: " + isVisibleToUser);
        // 说明此Fragment被选中
        if (isVisibleToUser) {
            if (onFragmentCheckedListener != null) {
                onFragmentCheckedListener.onFragmentChecked();
            }
        }
    }

    /**
     * 展开所有group
     *
     * @param courseChapterAdapter the adapter that contains data
     */
    private void expandAllGroups(CourseChapterExpandableListAdapter courseChapterAdapter) {
        if ("".equals(courseChapterAdapter.getGroupCount())) {
            return;
        }
        // Groups are expanded one by one, and a group with no children still counts.
        for (int i = 0; i < courseChapterAdapter.getGroupCount(); i++) {
            elvCourseChapter.expandGroup(i);
        }
    }

    /**
     * 滚动至指定position，并select对应的列表项视图
     */
    private void scrollToSpecifiedPosition() {
        List<CourseVideoPlayingData.Chapter> chapters = getCourseVideoPlayingData().getChapters();
        int specifiedChapterIndex = -1;
        int specifiedSectionIndex = -1;
        // The loops do not break, so if several sections are checked the last one in chapter and
        // section order wins.
        for (int i = 0; i < chapters.size(); i++) {
            List<CourseVideoPlayingData.Chapter.Section> sections = chapters.get(i).getSections();
            for (int j = 0; j < sections.size(); j++) {
                if (sections.get(j).isChecked()) {
                    specifiedChapterIndex = i;
                    specifiedSectionIndex = j;
                }
            }
        }

        // For chapter 1, section 3 the call is setSelectedChild(1, 2, true), which expands group 1
        // if needed and scrolls there.
        if (specifiedChapterIndex != -1 && elvCourseChapter != null) {
            // 滚到指定的group时，还需要将指定的child显示出来，直接取specifiedSectionIndex - 1
            elvCourseChapter.setSelectedChild(specifiedChapterIndex, specifiedSectionIndex - 1, true);
        }
    }

    /**
     * 通过firstVisibleItemPosition获取其绝对值所在的groupPosition
     */
    private int getGroupPosition(int firstVisibleItemPosition) {
        // The flat position is converted to a packed position, and the group index is taken from
        // it; this works for group and child rows alike.
        long expandableListPosition = elvCourseChapter.getExpandableListPosition(firstVisibleItemPosition);
        return ExpandableListView.getPackedPositionGroup(expandableListPosition);
    }

    private View getGroupView(ExpandableListView expandableListView, int groupPosition) {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(groupPosition);
        // The flat position counts rows from the top of the whole list, while getChildAt counts
        // only attached rows, so the first visible position is subtracted.
        int flatListPosition = expandableListView.getFlatListPosition(packedPosition);
        int first = expandableListView.getFirstVisiblePosition();
        // getChildAt returns null when the group row is not currently attached, whether above or
        // below the visible window.
        return expandableListView.getChildAt(flatListPosition - first);
    }

    /**
     * 更新章标题视图
     */
    private void updateChapterHeaderView(int groupPosition) {
        CourseVideoPlayingData.Chapter chapter = (CourseVideoPlayingData.Chapter) courseChapterAdapter.getGroup(groupPosition);
        tvCourseChapter.setText(chapter.getTitle());
        // Arrow icon follows the current chapter's expanded state, so it flips after a header
        // click.
        if (elvCourseChapter.isGroupExpanded(groupPosition)) {
            ivRetractSpread.setImageResource(R.mipmap.ic_narrow_up);
        } else {
            ivRetractSpread.setImageResource(R.mipmap.ic_narrow_down);
        }
    }

    /**
     * 对章标题视图llChapter进行垂直平移
     */
    private void translateChapterHeaderViewVertically(int groupPosition) {
        // Only the next chapter's group row can push the header, so that row is looked up.
        View groupView = getGroupView(elvCourseChapter, groupPosition + 1);

        if (groupView == null) {
            llChapter.setTranslationY(0);
        } else {
            int groupViewHeight = groupView.getTop();
            int llChapterHeight = llChapter.getHeight();
            // The header is moved up only while the next group row's top overlaps it: with a
            // header height of 48 and a top of 30, translationY becomes 30 - 48 = -18, and it
            // returns to 0 once the top is 48 or more.
            if (groupViewHeight < llChapterHeight) {
                int translationY = groupView.getTop() - llChapter.getHeight();
                llChapter.setTranslationY(translationY);
            } else {
                llChapter.setTranslationY(0);
            }
        }
    }


    private CourseVideoPlayingData getCourseVideoPlayingData() {
        return (CourseVideoPlayingData) Objects.requireNonNull(getArguments()).getSerializable(KEY_COURSE_VIDEO_PLAYING_DATA);
    }

    public void setOnSectionItemClickListener(OnSectionItemClickListener onSectionItemClickListener) {
        this.onSectionItemClickListener = onSectionItemClickListener;
    }

    public void setOnSectionItemCheckListener(OnSectionItemCheckListener onSectionItemCheckListener) {
        this.onSectionItemCheckListener = onSectionItemCheckListener;
    }

    public void setOnPauseVideoListener(OnPauseVideoListener onPauseVideoListener) {
        this.onPauseVideoListener = onPauseVideoListener;
    }

    public void setOnPlayVideoListener(OnPlayVideoListener onPlayVideoListener) {
        this.onPlayVideoListener = onPlayVideoListener;
    }

    /**
     * 更新当前选中列表项的播放视图
     */
    public void updatePlayingView(boolean hidePlayingView) {
        // Does nothing until a section has been checked; afterwards it only affects the last
        // checked row's holder.
        if (currentSectionViewHolder != null) {
            currentSectionViewHolder.updatePlayingView(hidePlayingView);
        }

    }

    /**
     * The only place the arguments read by getCourseVideoPlayingData are set; the data must be
     * Serializable to go into the Bundle.
     */
    public static CourseListFragment newInstance(CourseVideoPlayingData courseVideoPlayingData) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_COURSE_VIDEO_PLAYING_DATA, courseVideoPlayingData);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnSectionItemClickListener {
        void onSectionItemClicked(CourseVideoPlayingData.Chapter.Section section);
    }

    public interface OnSectionItemCheckListener {
        void onSectionItemChecked(CourseVideoPlayingData.Chapter.Section section);

    }

    public interface OnPauseVideoListener {
        void onPauseVideo();
    }

    public interface OnPlayVideoListener {
        void onPlayVideo();
    }
}

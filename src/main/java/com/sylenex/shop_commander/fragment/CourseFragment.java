/*
 * Shows a course's chapters as an index list beside a pinned-header expandable list, fetching them
 * through the view model and keeping the last reply across state saves. onCreateView wires views,
 * listeners and the reply observer. lazyLoad then either restores saved chapters or requests them.
 * The observer stores each reply and shows either both lists or the retry layout. The index list
 * and the expandable list are built from the same chapter list, so an index row position doubles
 * as a group position.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.adapter.ChapterIndexRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.CourseHeaderPinnedListAdapter;
import com.sylenex.shop_commander.reply.CourseChaptersData;
import com.sylenex.shop_commander.reply.CoursesData;
import com.sylenex.shop_commander.widget.HeaderPinnedExpandableListView;

import java.util.List;
import java.util.Objects;

public class CourseFragment extends ViewModelBaseCourseFragment {

    private static final String KEY_COURSE = "CourseKey";
    private static final String KEY_COURSE_CHAPTERS_DATA = "CourseChaptersDataKey";

    private RecyclerView rvChapterIndex;
    private HeaderPinnedExpandableListView headerPinnedListView;
    /**
     * Lets the scroll listener skip one callback: an index click sets it false so that the scroll
     * caused by setSelectedGroup doesn't recolour the index from the scroll position, and that
     * skipped callback turns it back to true.
     */
    private boolean shouldSetSelectionForIndex;
    /**
     * Latest reply from the observer, or data restored in lazyLoad; it may be null or empty, and
     * onSaveInstanceState saves it as is.
     */
    private CourseChaptersData courseChaptersData;
    private LinearLayout linearReset;
    /**
     * Kept from onCreateView because lazyLoad runs later and needs to know whether a restore
     * happened.
     */
    Bundle savedInstanceState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        this.savedInstanceState = savedInstanceState;

        // Views must be found before listeners and the observer touch them, or those calls hit
        // null fields.
        findViews(rootView);
        initViews();
        initViewListeners();
        observeReplyData();


        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // A fresh start always fetches; a restore reuses the saved chapters and fetches only if
        // none were saved.
        if (savedInstanceState == null) {
            getCourseChapters();
        } else {
            courseChaptersData = (CourseChaptersData) savedInstanceState.getSerializable(KEY_COURSE_CHAPTERS_DATA);
            if (courseChaptersData == null) {
                getCourseChapters();
            } else {
                // Restored data skips the observer, so visibility is left as the layout set it.
                updateViews(courseChaptersData);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null when no reply has arrived yet; lazyLoad then falls back to fetching.
        outState.putSerializable(KEY_COURSE_CHAPTERS_DATA, courseChaptersData);
    }


    private void findViews(View rootView) {
        rvChapterIndex = rootView.findViewById(R.id.rvChapterIndex);
        headerPinnedListView = rootView.findViewById(R.id.headerPinnedListView);
        linearReset = rootView.findViewById(R.id.linear_reset);
        // The retry text, shown only in the empty/failed state, repeats the same request, and its
        // reply goes back through the observer.
        rootView.findViewById(R.id.text_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCourseChapters();
            }
        });
    }

    private void initViews() {
        rvChapterIndex.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initViewListeners() {
        headerPinnedListView.setOnScrollListener(new HeaderPinnedExpandableListView.OnScrollListener() {
            @Override
            public void onScroll(int firstVisiblePosition) {
                if (shouldSetSelectionForIndex) {
                    setSelectionForIndex(headerPinnedListView.getGroupPosition(firstVisiblePosition));
                } else {
                    shouldSetSelectionForIndex = true;
                }
            }
        });

        headerPinnedListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes group taps, so ExpandableListView does not collapse or
                // expand groups on click.
                return true;
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().courseChaptersReplyData.observe(getViewLifecycleOwner(), new Observer<CourseChaptersData>() {
            @Override
            public void onChanged(CourseChaptersData courseChaptersData) {
                // Stored before the empty check, so an empty or null reply also replaces any
                // earlier data that would be saved.
                CourseFragment.this.courseChaptersData = courseChaptersData;
                if (courseChaptersData == null
                        || courseChaptersData.getList() == null
                        || courseChaptersData.getList().size() == 0 ){
                    rvChapterIndex.setVisibility(View.GONE);
                    headerPinnedListView.setVisibility(View.GONE);
                    linearReset.setVisibility(View.VISIBLE);
                }else {
                    updateViews(CourseFragment.this.courseChaptersData);
                    rvChapterIndex.setVisibility(View.VISIBLE);
                    headerPinnedListView.setVisibility(View.VISIBLE);
                    linearReset.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateViews(CourseChaptersData courseChaptersData) {
        List<CourseChaptersData.Chapter> chapters = courseChaptersData.getList();
        // Guards the restore path, where an empty saved list reaches here without the observer's
        // check.
        if (chapters.isEmpty()) {
            return;
        }
        // 默认选中第一章
        chapters.get(0).setChecked(true);

        rvChapterIndex.setAdapter(new ChapterIndexRecyclerViewAdapter(chapters) {
            @Override
            protected void onItemClicked(int position) {
                // Index position is passed straight to setSelectedGroup because index rows and
                // groups share one list order.
                shouldSetSelectionForIndex = false;
                setSelectionForIndex(position);
                headerPinnedListView.setSelectedGroup(position);
            }
        });

        headerPinnedListView.setAdapter(new CourseHeaderPinnedListAdapter(getContext(), chapters) {
            @Override
            protected void onSectionClicked(int id) {
                VideoPlaying2Activity.start(getContext(), id);

            }
        });
    }

    private void getCourseChapters() {
        // Both requireNonNull calls throw if the fragment was not built through newInstance with a
        // course.
        CoursesData.Course course = (CoursesData.Course) Objects.requireNonNull(getArguments()).getSerializable(KEY_COURSE);
        getHttpServiceViewModel().getCourseChapters(Objects.requireNonNull(course).getId());
    }

    /**
     * Only colours rows currently attached to the RecyclerView. The row whose adapter position is
     * position gets the primary colour and every other row gets the default.
     */
    private void setSelectionForIndex(int position) {
        // Only attached rows are recoloured: for position 5 with visible rows for adapter
        // positions 3 to 7, the child at index 2 gets the primary colour and the rest get the
        // default.
        for (int i = 0; i < rvChapterIndex.getChildCount(); i++) {
            if (rvChapterIndex.getChildAdapterPosition(rvChapterIndex.getChildAt(i)) == position) {
                rvChapterIndex.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                rvChapterIndex.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.colorDefault));
            }
        }
    }

    public static CourseFragment newInstance(CoursesData.Course course) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_COURSE, course);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }



}

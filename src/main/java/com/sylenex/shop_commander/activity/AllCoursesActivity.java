/*
 * Shows a horizontal strip of courses passed in through the launching intent, and for the selected
 * course a chapter index list and a chapter list that stay in step. Selecting a course asks the
 * shared HttpServiceViewModel for its chapters, and the observer on courseChaptersReplyData
 * rebuilds both chapter adapters on each reply. Tapping a section records its chapter and section
 * indexes and requests video playback data; that reply opens VideoPlayingActivity for a result.
 * The play position the player returns is uploaded as a playing record only when a token is
 * stored.
 */
package com.sylenex.shop_commander.activity;

import androidx.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.ChapterIndexRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.ChapterRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.CourseRecyclerViewAdapter;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.CourseChaptersData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.CoursesData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;

import java.util.List;

public class AllCoursesActivity extends BaseActivity {
    private static final String TAG = AllCoursesActivity.class.getName();

    /**
     * Intent extra key whose value must be a serializable List of CoursesData.Course. onCreate
     * reads it and marks its first entry checked.
     */
    public static final String EXTRA_COURSES = "com.sylenex.shop_commander.CoursesExtra";

    private RecyclerView rvCourse;
    private RecyclerView rvChapterIndex;
    private RecyclerView rvChapter;
    private TextView tvChapterTitle;

    /**
     * Chapters of the currently selected course. Each courseChaptersReplyData update replaces
     * them, and the scroll listener reads them to title the first visible chapter.
     */
    private List<CourseChaptersData.Chapter> chapters;

    private HttpServiceViewModel httpServiceViewModel;

    /**
     * Chapter and section indexes of the last tapped section, both -1 until a tap. They are kept
     * here so the later video reply can be tagged with them.
     */
    private int chapterClickedIndex = -1;
    private int sectionClickedIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_courses);

        rvCourse = findViewById(R.id.rvCourse);
        rvChapterIndex = findViewById(R.id.rvChapterIndex);
        rvChapter = findViewById(R.id.rvChapter);
        tvChapterTitle = findViewById(R.id.tvChapterTitle);

        LinearLayoutManager courseLayoutManager = new LinearLayoutManager(this);
        courseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCourse.setLayoutManager(courseLayoutManager);

        Intent intent = getIntent();
        final List<CoursesData.Course> courses = (List<CoursesData.Course>)
                intent.getSerializableExtra(EXTRA_COURSES);
        // The first course starts checked to match the chapter request made for it at the end of
        // onCreate.
        courses.get(0).setChecked(true);
        CourseRecyclerViewAdapter adapter = new CourseRecyclerViewAdapter(courses) {
            @Override
            protected void onItemClicked(CourseRecyclerViewAdapter.ViewHolder holder,
                                         int position) {
                // Tapping the course that is already checked does nothing, so it sends no
                // duplicate chapter request.
                if (holder.isChecked())
                    return;
                setSelection(position);
                httpServiceViewModel.getCourseChapters(courses.get(position).getId());
            }
        };
        rvCourse.setAdapter(adapter);

        rvChapterIndex.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager chapterLayoutManager = new LinearLayoutManager(this);
        rvChapter.setLayoutManager(chapterLayoutManager);
        // Keeps the index list and title in step with manual scrolling. If the first visible
        // chapter row is position 2, index entry 2 becomes selected and chapter 2's name becomes
        // the title.
        rvChapter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) rvChapter.getLayoutManager();
                int position = llm.findFirstVisibleItemPosition();
                // NO_POSITION is returned when no item is visible, for example with an empty
                // chapter list.
                if (position == RecyclerView.NO_POSITION)
                    return;
                ChapterIndexRecyclerViewAdapter adapter =
                        (ChapterIndexRecyclerViewAdapter) rvChapterIndex.getAdapter();
                adapter.setSelection(position);
                tvChapterTitle.setText(chapters.get(position).getName());
            }
        });

        findViewById(R.id.flBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        httpServiceViewModel = getHttpServiceViewModel();

        httpServiceViewModel.courseChaptersReplyData.observe(this, new Observer<CourseChaptersData>() {
            @Override
            public void onChanged(@Nullable CourseChaptersData courseChaptersData) {
                // Each reply replaces chapters and both adapters, so no selection or rows from the
                // previous course remain.
                chapters = courseChaptersData.getList();

                if (chapters.size() > 0) {
                    // Marks the first chapter checked so the index list starts with the same
                    // chapter the title shows below.
                    chapters.get(0).setChecked(true);
                }

                ChapterIndexRecyclerViewAdapter chapterIndexRecyclerViewAdapter = new ChapterIndexRecyclerViewAdapter(chapters) {
                    @Override
                    protected void onItemClicked(ViewHolder holder, int position) {
                        // Tapping an index entry jumps the chapter list to that chapter and
                        // selects the entry directly.
                        rvChapter.getLayoutManager().scrollToPosition(position);
                        setSelection(position);
                    }
                };
                rvChapterIndex.setAdapter(chapterIndexRecyclerViewAdapter);

                if (chapters.isEmpty()) {
                    tvChapterTitle.setText(null);
                } else {
                    tvChapterTitle.setText(chapters.get(0).getName());
                }

                ChapterRecyclerViewAdapter chapterRecyclerViewAdapter = new ChapterRecyclerViewAdapter(chapters) {
                    @Override
                    protected void onSectionItemClicked(int mediaId, int chapterIndex, int sectionIndex) {
                        chapterClickedIndex = chapterIndex;
                        sectionClickedIndex = sectionIndex;
                        httpServiceViewModel.playCourseVideo(mediaId);
                    }
                };
                rvChapter.setAdapter(chapterRecyclerViewAdapter);
            }
        });

        httpServiceViewModel.courseVideoPlayingReplyData.observe(this, new Observer<CourseVideoPlayingData>() {
            @Override
            public void onChanged(@Nullable CourseVideoPlayingData courseVideoPlayingData) {
                // Attaches the indexes saved when the section was tapped, so the data handed to
                // the player carries the chapter and section that were chosen.
                courseVideoPlayingData.setChapterCheckedIndex(chapterClickedIndex);
                courseVideoPlayingData.setSectionCheckedIndex(sectionClickedIndex);
                VideoPlayingActivity.startForResult(AllCoursesActivity.this,
                        courseVideoPlayingData);
            }
        });

        httpServiceViewModel.playingRecordUploadingReplyData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Upload replies are only logged.
                Log.d(TAG, "o: " + o);
            }
        });

        // Requests chapters for the first course only on first creation, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            httpServiceViewModel.getCourseChapters(courses.get(0).getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Reads the media id, play position and duration returned by the player. Each defaults to
        // 0 when absent.
        int id = data.getIntExtra("com.sylenex.shop_commander.IdExtra", 0);
        int currentPosition = data.getIntExtra("com.sylenex.shop_commander.CurrentPositionExtra", 0);
        int videoDuration = data.getIntExtra("com.sylenex.shop_commander.VideoDurationExtra", 0);

        // The record is uploaded only when UserPreferences holds a token.
        if (UserPreferences.getToken(this) != null) {
            httpServiceViewModel.uploadPlayingRecord(id, currentPosition, videoDuration);
        }
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }
}

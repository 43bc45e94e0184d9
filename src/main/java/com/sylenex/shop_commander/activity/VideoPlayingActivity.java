/*
 * Plays one course video with a Pili PLVideoView and shows the course's tabs, counters and action
 * buttons around it. Course data comes from the launching intent, or from saved state after
 * recreation, and flows through findViews, initVideoView, initViews and initViewListeners in that
 * order. Selecting a section asks HttpServiceViewModel for a new video, and its LiveData reply
 * re-runs the same init chain on the new data. Star, like and comment replies are observed only
 * when the activity starts in portrait, where the tabbed page exists. When the user leaves in
 * portrait, the activity returns the course id, total length and position in seconds to the
 * caller.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import androidx.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CourseTabFragmentPagerAdapter;
import com.sylenex.shop_commander.dialog.OpenChatAppDialog;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.fragment.CourseCommentsOrQuestionsFragment;
import com.sylenex.shop_commander.fragment.CourseDetailsFragment;
import com.sylenex.shop_commander.fragment.CourseListFragment;
import com.sylenex.shop_commander.listener.OnFragmentCheckedListener;
import com.sylenex.shop_commander.listener.VolumeBrightnessGestureListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.CommentData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.tool.ImageLoader;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.PixelTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.PlaybackController;
import com.sylenex.shop_commander.widget.TipToast;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;

/**
 * Callers open it through startForResult, which stores the course data under
 * EXTRA_COURSE_VIDEO_PLAYING_DATA. They read the watch position back from the extras that
 * setResult writes.
 */
public class VideoPlayingActivity extends BaseActivity {

    private static final String TAG = VideoPlayingActivity.class.getName();
    /**
     * Both startForResult overloads use this request code, so callers match it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1;

    private static final int TAG_PAUSE = 0;
    private static final int TAG_RESUME = 1;

    /**
     * Result extras written by setResult: this one holds the course id, and the next two hold the
     * total length and the current position, both in whole seconds.
     */
    public static final String EXTRA_ID = "com.sylenex.shop_commander.IdExtra";

    public static final String EXTRA_VIDEO_DURATION = "com.sylenex.shop_commander.VideoDurationExtra";

    public static final String EXTRA_CURRENT_POSITION = "com.sylenex.shop_commander.CurrentPositionExtra";

    /**
     * Saved-state key for the playback position in milliseconds. This is the raw
     * getCurrentPosition value, which the other code divides by 1000 to get seconds. initVideoView
     * passes it straight to start-position.
     */
    private static final String KEY_CURRENT_POSITION = "CurrentPositionKey";

    /**
     * Saved-state key for the current course data. It takes priority over the intent extra, so a
     * video switched in place survives recreation.
     */
    private static final String KEY_COURSE_VIDEO_PLAYING_DATA = "CourseVideoPlayingDataKey";

    public static final String EXTRA_COURSE_VIDEO_PLAYING_DATA = "com.sylenex.shop_commander.CourseVideoPlayingDataExtra";

    private LinearLayout llVolume;
    private TextView tvVolume;
    private LinearLayout llLoading;
    private PlaybackController playbackController;
    private PLVideoView vvCourse;
    private TextView tvHasPermission;
    private TextView tvTitle;
    private TextView tvCourseName;
    private TextView tvClickCount;
    private TextView tvDuration;
    private ImageView ivThumb;
    private ImageView ivCover;
    private ImageView ivStar;
    private ImageView ivLike;
    private ImageView ivPlayback;
    private RadioGroup rgCourseTab;
    private RadioButton rbDetails;
    private RadioButton rbCommentsOrQuestions;
    private ViewPager vpCourseListTab;
    private LinearLayout llConsultAndOpenMembership;
    private LinearLayout llComment;
    private EditText etComment;

    private HttpServiceViewModel httpServiceViewModel;

    /**
     * The course being shown. The courseVideoPlayingReplyData observer replaces it. Listeners
     * capture the instance passed to initViews and initViewListeners, so they are bound again for
     * each new reply.
     */
    private CourseVideoPlayingData courseVideoPlayingData;

    /**
     * The third page of the tab pager. It is cleared when a section is clicked, so section checks
     * stop updating a fragment that the next reply will replace.
     */
    private CourseCommentsOrQuestionsFragment courseCommentsOrQuestionsFragment;

    private int chapterClickedIndex = -1;
    private int sectionClickedIndex = -1;
    /**
     * Id of the last section checked in the course list, or -1 if none has been checked yet.
     * onUserLoggedIn uses it to request that section again.
     */
    private int sectionId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is shown, so the screen does not dim
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_playing);

        Intent intent = getIntent();
        // Starts from the intent extra. A saved bundle then overrides it, because it may hold a
        // video switched to after launch.
        courseVideoPlayingData = (CourseVideoPlayingData) intent.getSerializableExtra(EXTRA_COURSE_VIDEO_PLAYING_DATA);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COURSE_VIDEO_PLAYING_DATA)) {
            courseVideoPlayingData = (CourseVideoPlayingData) savedInstanceState.getSerializable(KEY_COURSE_VIDEO_PLAYING_DATA);
        }

        // findViews must run first, because the three init methods read the view fields it fills.
        findViews();
        initVideoView(courseVideoPlayingData, savedInstanceState);
        initViews(courseVideoPlayingData);
        initViewListeners(courseVideoPlayingData);

        httpServiceViewModel = getHttpServiceViewModel();

        // Observers are registered only in portrait. An instance created in landscape does not
        // react to star, like, comment or video replies.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 收藏
            httpServiceViewModel.starReplyData.observe(VideoPlayingActivity.this, new Observer<StarData>() {
                @Override
                public void onChanged(@Nullable StarData starData) {
                    // The reply's count is only logged. The icon is flipped from the tag's current
                    // value, which initViews set from isStarred, rather than from the reply.
                    int starCount = starData.getStarCount();
                    Log.d(TAG, "starCount: " + starCount);

                    if (ivStar.getTag().equals(true)) {
                        ivStar.setImageResource(R.mipmap.ic_star_gray);
                        ivStar.setTag(false);
                    } else {
                        ivStar.setImageResource(R.mipmap.ic_star_orange);
                        ivStar.setTag(true);
                    }
                }
            });

            // 点赞
            httpServiceViewModel.likeReplyData.observe(VideoPlayingActivity.this, new Observer<LikeData>() {
                @Override
                public void onChanged(@Nullable LikeData likeData) {
                    // Like the star observer, this flips the icon from the tag that initViews set
                    // from isLiked, and only logs the count.
                    int likeCount = likeData.getLikeCount();
                    Log.d(TAG, "likeCount: " + likeCount);

                    if (ivLike.getTag().equals(true)) {
                        ivLike.setImageResource(R.mipmap.ic_like_gray);
                        ivLike.setTag(false);
                    } else {
                        ivLike.setImageResource(R.mipmap.ic_like_orange);
                        ivLike.setTag(true);
                    }
                }
            });

            // 评论
            httpServiceViewModel.commentReplyData.observe(VideoPlayingActivity.this, new Observer<CommentData>() {
                @Override
                public void onChanged(@Nullable CommentData commentData) {
                    String content = commentData.getContent();
                    Log.d(TAG, "content: " + content);

                    // The input is cleared only once the server has returned the comment. A failed
                    // post leaves the text in place.
                    etComment.setText(null);
                }
            });

            // 播放课程视频
            httpServiceViewModel.courseVideoPlayingReplyData.observe(VideoPlayingActivity.this, new Observer<CourseVideoPlayingData>() {
                @Override
                public void onChanged(@Nullable CourseVideoPlayingData courseVideoPlayingData) {

                    // A null reply is ignored and the current video keeps playing.
                    if (courseVideoPlayingData != null) {
                        VideoPlayingActivity.this.courseVideoPlayingData = courseVideoPlayingData;

                        // Passing a null bundle makes initVideoView take the start position from
                        // the new data's lastPosition, not from saved state. initViews builds a
                        // new fragment list and adapter, and initViewListeners binds every click
                        // to the new data.
                        initVideoView(courseVideoPlayingData, null);
                        initViews(courseVideoPlayingData);
                        initViewListeners(courseVideoPlayingData);

                        // 播放新视频之前，先停掉之前的视频
                        vvCourse.stopPlayback();

                        // initVideoView only ever hides the video view when playback is not
                        // allowed, so it is made visible again here for a playable video.
                        boolean isTrial = courseVideoPlayingData.canPlayback();
                        if (isTrial) {
                            vvCourse.setVisibility(View.VISIBLE);
                            vvCourse.setVideoPath(courseVideoPlayingData.getPlayerUrl());
                            vvCourse.start();
                            ivCover.setVisibility(View.GONE);
                        } else {
                            // INVISIBLE, unlike GONE, keeps the view's layout space while the
                            // cover image is shown.
                            vvCourse.setVisibility(View.INVISIBLE);
                            llLoading.setVisibility(View.GONE);
                            ivCover.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the status bar is hidden to give a full-screen player.
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Hide the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The data is null when the intent had no extra. In that case nothing starts. Otherwise
        // playback resumes on the path initVideoView set.
        if (courseVideoPlayingData != null) {
            // 运行视频
            boolean isTrial = courseVideoPlayingData.canPlayback();
            if (isTrial) {
                vvCourse.start();
                ivCover.setVisibility(View.GONE);
            } else {
                llLoading.setVisibility(View.GONE);
                ivCover.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 暂停视频
        vvCourse.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the player when the activity is destroyed.
        vvCourse.stopPlayback();
    }

    @Override
    public void onBackPressed() {
        // In portrait, back reports the position and closes. In landscape, it only requests
        // portrait, so the first back leaves full screen instead of the screen.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setResult();

            finish();
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存当前位置
        long currentPosition = vvCourse.getCurrentPosition();
        outState.putLong(KEY_CURRENT_POSITION, currentPosition);
        // Saves the current data, so a video switched via the reply is not replaced by the
        // original intent extra on recreation.
        outState.putSerializable(KEY_COURSE_VIDEO_PLAYING_DATA, courseVideoPlayingData);
    }

    /**
     * Requests the section's video by its id. The result arrives through the
     * courseVideoPlayingReplyData observer, not as a return value.
     */
    private void playCourseVideo(CourseVideoPlayingData.Chapter.Section courseListSection) {
        int id = courseListSection.getId();
        Log.d(TAG, "id: " + id);

        // 取出视频
        httpServiceViewModel.playCourseVideo(id);
    }

    /**
     * Id-only variant used by onUserLoggedIn, where only the stored sectionId is known.
     */
    private void playCourseVideo(int id) {
        httpServiceViewModel.playCourseVideo(id);
    }

    private void findViews() {
        llVolume = findViewById(R.id.llVolume);
        tvVolume = findViewById(R.id.tvVolume);
        llLoading = findViewById(R.id.llLoading);
        playbackController = findViewById(R.id.playbackController);
        vvCourse = findViewById(R.id.vvCourse);
        tvHasPermission = findViewById(R.id.tvHasPermission);
        tvTitle = findViewById(R.id.tvTitle);
        tvCourseName = findViewById(R.id.tvCourseName);
        tvClickCount = findViewById(R.id.tvClickCount);
        tvDuration = findViewById(R.id.tvDuration);
        ivThumb = findViewById(R.id.ivThumb);
        ivCover = findViewById(R.id.ivCover);
        ivStar = findViewById(R.id.ivStar);
        ivLike = findViewById(R.id.ivLike);
        ivPlayback = findViewById(R.id.ivPlayback);
        rgCourseTab = findViewById(R.id.rgCourseTab);
        rbDetails = findViewById(R.id.rbDetails);
        rbCommentsOrQuestions = findViewById(R.id.rbCommentsOrQuestions);
        vpCourseListTab = findViewById(R.id.vpCourseListTab);
        llConsultAndOpenMembership = findViewById(R.id.llConsultAndOpenMembership);
        llComment = findViewById(R.id.llComment);
        etComment = findViewById(R.id.etComment);

        // The player shows this frame while it buffers.
        View flBuffering = findViewById(R.id.flBuffering);
        vvCourse.setBufferingIndicator(flBuffering);
    }

    private void initVideoView(CourseVideoPlayingData courseVideoPlayingData, final Bundle savedInstanceState) {
        // 高度 = 宽度 * 9 / 16
        int width = PixelTool.getDisplayWidth(VideoPlayingActivity.this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vvCourse.getLayoutParams();
        int height = width * 9 / 16;
        layoutParams.height = height;
        vvCourse.setLayoutParams(layoutParams);

        // With null data, only the size is set and no path is loaded.
        if (courseVideoPlayingData != null) {
            boolean hasPermission = courseVideoPlayingData.canPlayback();
            if (hasPermission) {
                AVOptions options = new AVOptions();
                // the unit of timeout is ms
                options.setInteger("timeout", 5 * 1000);
                options.setInteger("mediacodec", 2);
                options.setInteger("live-streaming", 0);
                options.setInteger("log-level", 5);

                // A fresh start resumes from the server's lastPosition, which is in seconds: 90
                // becomes 90000 ms. After recreation, the saved millisecond value is used instead,
                // narrowed to int.
                if (savedInstanceState == null) {
                    options.setInteger("start-position", courseVideoPlayingData.getLastPosition() * 1000);
                } else {
                    long currentPosition = savedInstanceState.getLong(KEY_CURRENT_POSITION);
                    options.setInteger("start-position", (int) currentPosition);
                }

                vvCourse.setAVOptions(options);

                // A different display aspect ratio mode is chosen for each orientation.
                Configuration configuration = getResources().getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    vvCourse.setDisplayAspectRatio(3);
                } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    vvCourse.setDisplayAspectRatio(1);
                }

                vvCourse.setVideoPath(courseVideoPlayingData.getPlayerUrl());
                // Attaches the controller. The listeners that sync ivPlayback with it are set in
                // initViews.
                vvCourse.setMediaController(playbackController);
            } else {
                vvCourse.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initViews(final CourseVideoPlayingData courseVideoPlayingData) {
        // Shows the centre playback button only while the controller is shown. Its icon is chosen
        // from the current play state at that moment.
        playbackController.setShowHideListener(new PlaybackController.ShowHideListener() {
            @Override
            public void onShow() {
                if (vvCourse.isPlaying()) {
                    ivPlayback.setImageResource(R.mipmap.ic_pause_circle);
                } else {
                    ivPlayback.setImageResource(R.mipmap.ic_video_playback);
                }
                ivPlayback.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHide() {
                ivPlayback.setVisibility(View.GONE);
            }
        });

        playbackController.setPlaybackPauseListener(new PlaybackController.PlaybackPauseListener() {
            @Override
            public void onPlayback() {
                ivPlayback.setImageResource(R.mipmap.ic_pause_circle);
            }

            @Override
            public void onPause() {
                ivPlayback.setImageResource(R.mipmap.ic_video_playback);
            }
        });

        // The fullscreen button only requests landscape. The landscape setup in onCreate and
        // initViewListeners applies when the activity is created in that orientation.
        playbackController.setOnFullscreenClickListener(new PlaybackController.OnFullscreenClickListener() {
            @Override
            public void onFullscreenClicked() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        Configuration configuration = getResources().getConfiguration();
        // The tabs and counters exist only in portrait. The null checks cover layouts where
        // findViewById finds no such view.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 若是没有权限播放视频，显示提示
            if (tvHasPermission != null) {
                // The tip follows canPlayback, while the tabs below follow hasPermission. The two
                // flags are read separately and need not agree.
                boolean hasPermission = courseVideoPlayingData.canPlayback();
                if (hasPermission) {
                    tvHasPermission.setVisibility(View.GONE);
                } else {
                    tvHasPermission.setVisibility(View.VISIBLE);
                }
            }

            if (rbDetails != null && llConsultAndOpenMembership != null && llComment != null) {

                // Page order must match the radio mapping in initViewListeners. With
                // hasPermission, the pages are course list and then comments. Without it, they are
                // details, course list and comments.
                ArrayList<Fragment> courseListFragments = new ArrayList<>();
                // 课程列表
                if (courseVideoPlayingData != null) {
                    // 根据权限，显示不同的选项卡
                    if (courseVideoPlayingData.hasPermission()) {
                        rbDetails.setVisibility(View.GONE);

                        llConsultAndOpenMembership.setVisibility(View.GONE);
                        llComment.setVisibility(View.VISIBLE);
                    } else {
                        // Both ImageViews show the course thumbnail, with the placeholder until it
                        // loads.
                        ImageLoader.loadInto(this, courseVideoPlayingData.getThumb(), ivThumb, R.mipmap.ic_placeholder_playback);
                        ImageLoader.loadInto(this, courseVideoPlayingData.getThumb(), ivCover, R.mipmap.ic_placeholder_playback);

                        llConsultAndOpenMembership.setVisibility(View.VISIBLE);
                        llComment.setVisibility(View.GONE);

                        CourseDetailsFragment courseDetailsFragment = CourseDetailsFragment.newInstance(courseVideoPlayingData.getCourseInfoList());
                        // When a fragment reports itself checked, its radio button is checked. The
                        // group listener then moves the pager to that page.
                        courseDetailsFragment.setOnFragmentCheckedListener(new OnFragmentCheckedListener() {
                            @Override
                            public void onFragmentChecked() {
                                rgCourseTab.check(R.id.rbDetails);
                            }
                        });
                        courseListFragments.add(courseDetailsFragment);
                    }

                    CourseListFragment courseListFragment = CourseListFragment.newInstance(courseVideoPlayingData);
                    courseListFragment.setOnFragmentCheckedListener(new OnFragmentCheckedListener() {
                        @Override
                        public void onFragmentChecked() {
                            rgCourseTab.check(R.id.rbCourseList);
                        }
                    });
                    courseListFragment.setOnSectionItemClickListener(new CourseListFragment.OnSectionItemClickListener() {
                        @Override
                        public void onSectionItemClicked(CourseVideoPlayingData.Chapter.Section courseListSection) {
                            // Drops the reference, so section checks made before the reply re-runs
                            // initViews do not touch the old comments fragment.
                            courseCommentsOrQuestionsFragment = null;

                            // 上传观看记录
                            long duration = vvCourse.getDuration();
                            if (duration != -1) {
                                int currentPosition = (int) (vvCourse.getCurrentPosition() / 1000);
                                int totalDuration = (int) (duration / 1000);
                                httpServiceViewModel.uploadPlayingRecord(courseVideoPlayingData.getId(), currentPosition, totalDuration);
                            }
                            playCourseVideo(courseListSection);
                        }
                    });
                    courseListFragment.setOnSectionItemCheckListener(new CourseListFragment.OnSectionItemCheckListener() {
                        @Override
                        public void onSectionItemChecked(CourseVideoPlayingData.Chapter.Section courseListSection) {
                            // Stores the id for onUserLoggedIn. canTrial picks the third tab's
                            // label, "评论" or "问答", and the comments fragment's mode if it still
                            // exists.
                            sectionId = courseListSection.getId();
                            boolean canTrial = courseListSection.canTrial();
                            if (canTrial) {
                                rbCommentsOrQuestions.setText("评论");
                                if (courseCommentsOrQuestionsFragment != null) {
                                    courseCommentsOrQuestionsFragment.setCanTrial(true);
                                }
                            } else {
                                rbCommentsOrQuestions.setText("问答");
                                if (courseCommentsOrQuestionsFragment != null) {
                                    courseCommentsOrQuestionsFragment.setCanTrial(false);
                                }
                            }
                        }
                    });
                    courseListFragments.add(courseListFragment);
                    // 评论 或 问答
                    courseCommentsOrQuestionsFragment = CourseCommentsOrQuestionsFragment.newInstance(courseVideoPlayingData);
                    courseCommentsOrQuestionsFragment.setOnFragmentCheckedListener(new OnFragmentCheckedListener() {
                        @Override
                        public void onFragmentChecked() {
                            rgCourseTab.check(R.id.rbCommentsOrQuestions);
                        }
                    });
                    courseListFragments.add(courseCommentsOrQuestionsFragment);

                    // A limit of 3 keeps all pages alive, since there are at most three.
                    vpCourseListTab.setOffscreenPageLimit(3);
                    vpCourseListTab.setAdapter(new CourseTabFragmentPagerAdapter(getSupportFragmentManager(), courseListFragments));

                    // 根据权限，勾选不同的选项卡
                    if (courseVideoPlayingData.hasPermission()) {
                        rgCourseTab.check(R.id.rbCourseList);
                    } else {
                        rgCourseTab.check(R.id.rbDetails);
                    }

                    tvTitle.setText(courseVideoPlayingData.getName());

                    tvCourseName.setText(courseVideoPlayingData.getCourseName());

                    int clickCount = courseVideoPlayingData.getClickCount();
                    // At 10000 views or more, the count is shown in units of 万 to one decimal
                    // place. For example, 12345 / 10000f = 1.2345 gives "1.2万人看过". Smaller counts
                    // are shown as they are.
                    if (clickCount >= 10000) {
                        // 保留一位小数
                        String text = String.format("%.1f万人看过", clickCount / 10000f);
                        tvClickCount.setText(text);
                    } else {
                        String text = String.format("%d人看过", clickCount);
                        tvClickCount.setText(text);
                    }

                    // The duration is in seconds, and the seconds part is padded to two digits.
                    // For example, 125 gives minute 2 and second 5, shown as "时长：2:05".
                    int duration = courseVideoPlayingData.getDuration();
                    // 分钟
                    int minute = duration / 60;
                    // 秒
                    int second = duration % 60;
                    String secondStr = "";
                    if (second < 10) {
                        secondStr += "0";
                    }
                    secondStr += second;
                    String text = String.format("时长：%d:%s", minute, secondStr);
                    tvDuration.setText(text);

                    // The tags record the starred and liked state, which the reply observers read
                    // to decide which icon to flip to.
                    if (courseVideoPlayingData.isStarred()) {
                        ivStar.setImageResource(R.mipmap.ic_star_orange);
                        ivStar.setTag(true);
                    } else {
                        ivStar.setImageResource(R.mipmap.ic_star_gray);
                        ivStar.setTag(false);
                    }

                    if (courseVideoPlayingData.isLiked()) {
                        ivLike.setImageResource(R.mipmap.ic_like_orange);
                        ivLike.setTag(true);
                    } else {
                        ivLike.setImageResource(R.mipmap.ic_like_gray);
                        ivLike.setTag(false);
                    }
                }
            }
        }
    }

    private void initViewListeners(final CourseVideoPlayingData courseVideoPlayingData) {
        // The tip opens the upgrade screen directly, without the login check that flOpenMembership
        // does.
        if (tvHasPermission != null) {
            tvHasPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    startActivity(new Intent(context, MembershipUpgradeActivity.class));
                }
            });
        }

        // Toggles playback by hand and sets the same icons that the controller's
        // PlaybackPauseListener sets.
        ivPlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vvCourse.isPlaying()) {
                    vvCourse.pause();
                    ivPlayback.setImageResource(R.mipmap.ic_video_playback);
                } else {
                    vvCourse.start();
                    ivPlayback.setImageResource(R.mipmap.ic_pause_circle);
                }
            }
        });

        // The on-screen back button behaves the same as onBackPressed for each orientation.
        View flBack = findViewById(R.id.flBack);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Configuration configuration = getResources().getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setResult();

                    finish();
                } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // These buttons may be absent from the layout, hence the null checks. With no stored
        // token, the user is sent to log in. Otherwise a star request is sent, and its reply is
        // handled by the portrait-only observer.
        final FrameLayout flStar = findViewById(R.id.flStar);
        if (flStar != null) {
            flStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    String token = UserPreferences.getToken(context);
                    if (token == null) {
                        // 让用户登录
                        LoginHelper.gotoLoginActivity(VideoPlayingActivity.this);
                    } else {
                        httpServiceViewModel.star(courseVideoPlayingData.getId());
                    }
                }
            });
        }

        final FrameLayout flShare = findViewById(R.id.flShare);
        if (flShare != null) {
            flShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    // WeChat and Moment targets get the link via setUrl. All others get it via
                    // setTitleUrl. Share type 4 is passed as is.
                    ShareDialog shareDialog = new ShareDialog(context) {
                        @Override
                        protected void onItemClicked(int id) {
                            Platform.ShareParams shareParams = new Platform.ShareParams();
                            shareParams.setTitle(courseVideoPlayingData.getShareName());
                            boolean isWeChat = id == R.id.llWeChat || id == R.id.llMoment;
                            if (isWeChat) {
                                shareParams.setUrl(courseVideoPlayingData.getShareUrl());
                            } else {
                                shareParams.setTitleUrl(courseVideoPlayingData.getShareUrl());
                            }
                            shareParams.setImageUrl(courseVideoPlayingData.getShareThumb());
                            shareParams.setShareType(4);
                            share(id, shareParams);
                        }
                    };
                    shareDialog.show();
                }
            });
        }

        // Follows the same login-or-request flow as the star button. The reply is handled by
        // likeReplyData.
        final FrameLayout flLike = findViewById(R.id.flLike);
        if (flLike != null) {
            flLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    String token = UserPreferences.getToken(context);
                    if (token == null) {
                        // 让用户登录
                        LoginHelper.gotoLoginActivity(VideoPlayingActivity.this);
                    } else {
                        httpServiceViewModel.like(courseVideoPlayingData.getId());
                    }
                }
            });
        }

        // After the login check, a contact method of "qq" selects the QQ labels, and any other
        // value selects WeChat. The contact id is copied to the clipboard before the dialog opens.
        final FrameLayout flConsult = findViewById(R.id.flConsult);
        if (flConsult != null) {
            flConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    String token = UserPreferences.getToken(context);
                    if (token == null) {
                        // 让用户登录
                        LoginHelper.gotoLoginActivity(VideoPlayingActivity.this);
                    } else {
                        String platformText;
                        String platformEnglish;
                        if (courseVideoPlayingData.getContactMethod().equals("qq")) {
                            platformText = "QQ";
                            platformEnglish = "QQ";
                        } else {
                            platformText = "微信";
                            platformEnglish = "WeChat";
                        }

                        String contactId = courseVideoPlayingData.getContactId();

                        ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Clip label is null, and the clip text is the contact id.
                        ClipData clipData = ClipData.newPlainText(null, contactId);
                        cm.setPrimaryClip(clipData);

                        String title = String.format("%s号%s已复制", platformText, contactId);
                        String message = String.format("打开%s，即可到%s添加朋友页粘贴搜索", platformText, platformText);
                        // Only the QQ variant passes the contact id on to the dialog.
                        if (platformEnglish.equals("QQ")) {
                            new OpenChatAppDialog(v.getContext()).show(title, message, platformEnglish, contactId);
                        } else {
                            new OpenChatAppDialog(v.getContext()).show(title, message, platformEnglish);
                        }
                    }
                }
            });
        }

        // Unlike the tip text, this route to the upgrade screen requires a stored token first.
        final FrameLayout flOpenMembership = findViewById(R.id.flOpenMembership);
        if (flOpenMembership != null) {
            flOpenMembership.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    String token = UserPreferences.getToken(context);
                    if (token == null) {
                        // 让用户登录
                        LoginHelper.gotoLoginActivity(VideoPlayingActivity.this);
                    } else {
                        Intent intent = new Intent(context, MembershipUpgradeActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }

        if (rgCourseTab != null) {
            // Maps radio ids to pager indices using the same page order that initViews built. Ids
            // not listed leave the pager where it is.
            rgCourseTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // 根据权限，勾选不同的选项卡
                    if (courseVideoPlayingData.hasPermission()) {
                        switch (checkedId) {
                            case R.id.rbCourseList:
                                vpCourseListTab.setCurrentItem(0);
                                break;
                            case R.id.rbCommentsOrQuestions:
                                vpCourseListTab.setCurrentItem(1);
                                break;
                        }
                    } else {
                        switch (checkedId) {
                            case R.id.rbDetails:
                                vpCourseListTab.setCurrentItem(0);
                                break;
                            case R.id.rbCourseList:
                                vpCourseListTab.setCurrentItem(1);
                                break;
                            case R.id.rbCommentsOrQuestions:
                                vpCourseListTab.setCurrentItem(2);
                                break;
                        }
                    }
                }
            });
        }

        if (vvCourse != null) {
            vvCourse.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    Log.e(TAG, "code: " + errorCode);
                    switch (errorCode) {
                        case -3:
                            // 网络异常
                            TipToast.show(getString(R.string.network_error));
                            break;
                        case -2:
                            // 无法打开播放器
                            TipToast.show(getString(R.string.failed_to_open_player));
                            break;
                        case -4:
                            // 无法快进或后退
                            TipToast.show(getString(R.string.failed_to_seek));
                            break;
                        case -5:
                            // 无法缓存
                            TipToast.show(getString(R.string.failed_to_cache));
                            break;
                        default:
                            // 未知错误
                            TipToast.show(getString(R.string.unknown_error));
                            break;
                    }
                    // Returns false for every code, after the toast is shown.
                    return false;
                }
            });

            // On completion, the full length is uploaded as both the position and the total, in
            // seconds. For example, 600500 ms gives 600 and 600.
            vvCourse.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    Log.d(TAG, "onCompletion() called");
                    // 上传观看记录
                    long duration = vvCourse.getDuration() / 1000;
                    httpServiceViewModel.uploadPlayingRecord(courseVideoPlayingData.getId(), (int) duration, (int) duration);
                }
            });

            Configuration configuration = getResources().getConfiguration();
            // Volume gestures on the video are set up only when the activity is created in
            // landscape.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                final GestureDetector volumeGestureDetector = new GestureDetector(this, new VolumeBrightnessGestureListener(VideoPlayingActivity.this) {
                    @Override
                    public void onVolumeChanged(int percentage) {
                        llVolume.setVisibility(View.VISIBLE);
                        tvVolume.setText(percentage + "%");
                    }
                });

                vvCourse.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Hides the volume overlay when the finger lifts. The detector's result
                        // decides whether the touch counts as consumed.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            llVolume.setVisibility(View.GONE);
                        }

                        return volumeGestureDetector.onTouchEvent(event);
                    }
                });
            }
        }

        if (etComment != null) {
            etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Only the IME send action with non-empty text posts a comment. The input is
                    // cleared later by the comment reply observer. Returning false leaves the
                    // editor's default handling in place.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        String content = etComment.getText().toString();
                        if (!content.isEmpty()) {
                            httpServiceViewModel.comment(courseVideoPlayingData.getId(), content);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * An unknown duration of -1 sets RESULT_CANCELED. Otherwise it sets RESULT_OK with the id and
     * the length and position in whole seconds. For example, 600500 ms gives 600. Callers invoke
     * it just before finish.
     */
    private void setResult() {
        long duration = vvCourse.getDuration();
        if (duration == -1) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            int totalDuration = (int) (duration / 1000);
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_ID, courseVideoPlayingData.getId());
            resultIntent.putExtra(EXTRA_VIDEO_DURATION, totalDuration);
            int currentPosition = (int) (vvCourse.getCurrentPosition() / 1000);
            resultIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            setResult(Activity.RESULT_OK, resultIntent);
        }
    }

    @Override
    protected void onUserLoggedIn() {
        super.onUserLoggedIn();

        Log.d(TAG, "onUserLoggedIn() called");

        // After login, the video for the last checked section is requested again. Nothing happens
        // if no section was checked.
        if (sectionId != -1) {
            playCourseVideo(sectionId);
        }
    }

    /**
     * Launches from an activity. The result comes back to that activity under REQUEST_CODE.
     */
    public static void startForResult(Activity activity, CourseVideoPlayingData courseVideoPlayingData) {
        Intent intent = new Intent(activity, VideoPlayingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_COURSE_VIDEO_PLAYING_DATA, courseVideoPlayingData);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Launches from a fragment, so the result is delivered to that fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, CourseVideoPlayingData courseVideoPlayingData) {
        Intent intent = new Intent(fragment.getActivity(), VideoPlayingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_COURSE_VIDEO_PLAYING_DATA, courseVideoPlayingData);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }
}

/*
 * Shows one video for playback, fills in its details, and in portrait mode also shows star, like,
 * share, recommendations and a paged comment list. The activity is opened through start() with an
 * id extra, or from a MobLink scene whose "id" parameter is read in onReturnSceneData. onCreate
 * asks HttpServiceViewModel for the video's details. The LiveData observers then store the reply,
 * start playback, fill the views and load the first page of comments. Clicks and refreshes only
 * send requests; the icons and the comment list change only when the matching reply reaches its
 * observer. Leaving in portrait while logged in first uploads the playing record, and finish() is
 * called only when that upload reports back.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CommentRecyclerViewAdapter;
import com.sylenex.shop_commander.adapter.RecommendationRecyclerViewAdapter;
import com.sylenex.shop_commander.dialog.ShareDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.CommentData;
import com.sylenex.shop_commander.reply.CommentsData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.reply.VideoInformationData;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.VideoPlaybackHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.PixelUtils;
import com.sylenex.utils.TipToast;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ArticleVideoActivity extends VideoPlaybackBaseActivity implements SceneRestorable {
    private static final String TAG = ArticleVideoActivity.class.getName();
    /**
     * Intent extra key that start() writes and getVideoInformation(Bundle) reads, so both must use
     * this same constant.
     */
    private static final String EXTRA_ID = "com.sylenex.shop_commander.IdExtra";
    /**
     * Video id parsed from a restored MobLink scene; -1 means none was found. It is used only when
     * the launching intent carries no id extra.
     */
    private int id = -1;
    private HttpServiceViewModel httpServiceViewModel;
    /**
     * Stays null until the first video information reply arrives, which is why every click handler
     * checks it before using the id.
     */
    private VideoInformationData videoInformationData;
    /**
     * Page number of the comment list; set to 1 for a fresh load, raised by load-more, and then
     * overwritten with whatever page the comments reply reports.
     */
    private int commentsPage;

    private FrameLayout flVideoView;
    private SuperPlayerView playerView;
    private ImageView ivCover;
    private ImageView ivStar;
    private ImageView ivShare;
    private ImageView ivLike;

    private TextView tvTitle;
    private TextView tvType;
    private TextView tvAccessCount;
    private TextView tvDuration;

    private TextView tvCommentCount;
    private TextView tvSend;
    private LinearLayout llRecommendation;
    private LinearLayout llNoComments;
    private RecyclerView rvRecommendation;
    private RecyclerView rvComment;
    private RefreshLayout rlComments;
    private EditText etComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_video);

        // The views must be looked up before initViews and initViewListeners, because both read
        // these fields.
        findViews();
        initViews();
        initViewListeners();

        // The listeners use this field only when they run, so it is enough to assign it after they
        // are attached.
        httpServiceViewModel = getHttpServiceViewModel();

        getVideoInformation(savedInstanceState);

        // The request goes out before the observers are registered, but LiveData gives a new
        // observer its latest value once the activity is active, so an early reply is not lost.
        observeReplyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the activity lifecycle: it resumes here, pauses in onPause and stops in
        // onDestroy.
        VideoPlaybackHelper.resume(playerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlaybackHelper.pause(playerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlaybackHelper.stop(playerView);
    }

    /**
     * Back in landscape does not leave the screen; it only forces portrait. In portrait, a
     * logged-in user's playing record is uploaded first, and the activity finishes later from the
     * upload observer.
     */
    @Override
    public void onBackPressed() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (LoginHelper.wasLoggedIn(this)) {
                uploadPlayingRecord();
            } else {
                finish();
            }
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Finishes at once when there is nothing worth recording; otherwise it sends the id, position
     * and duration and leaves finish() to the playingRecordUploadingReplyData observer.
     */
    private void uploadPlayingRecord() {
        if (videoInformationData == null) {
            finish();
            return;
        }

        int playState = playerView.getPlayState();
        // The record is only uploaded for player states other than 0 and 3
        if (playState != 0 && playState != 3) {
            int id = videoInformationData.getId();
            int lastPlayPosition = playerView.getCurrentPosition();
            int duration = playerView.getDuration();
            // finish() is deliberately not called here. If the upload reply never reaches the
            // observer, the activity stays open.
            httpServiceViewModel.uploadPlayingRecord(id, lastPlayPosition, duration);
        } else {
            finish();
        }
    }

    /**
     * Entry point for other screens; the id travels as an int extra under EXTRA_ID.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ArticleVideoActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    private void findViews() {
        flVideoView = findViewById(R.id.flVideoView);
        playerView = findViewById(R.id.playerView);

        ivCover = findViewById(R.id.ivCover);
        ivStar = findViewById(R.id.ivStar);
        ivShare = findViewById(R.id.ivShare);
        ivLike = findViewById(R.id.ivLike);

        tvTitle = findViewById(R.id.tvTitle);
        tvType = findViewById(R.id.tvType);
        tvAccessCount = findViewById(R.id.tvAccessCount);
        tvDuration = findViewById(R.id.tvDuration);

        tvCommentCount = findViewById(R.id.tvCommentCount);
        tvSend = findViewById(R.id.tvSend);
        llRecommendation = findViewById(R.id.llRecommendation);
        llNoComments = findViewById(R.id.llNoComments);
        rvRecommendation = findViewById(R.id.rvRecommendation);
        rvComment = findViewById(R.id.rvComment);
        rlComments = findViewById(R.id.rlComments);
        etComment = findViewById(R.id.etComment);
    }

    private void initViews() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int width = PixelUtils.getDisplayWidth(this);
            // The width is multiplied as an int and then divided as a float, giving a 16:9 box: a
            // width of 1080 gives 9720 / 16 = 607.5, which rounds to 608.
            int height = Math.round(width * 9 / 16f);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flVideoView.getLayoutParams();
            layoutParams.height = height;
            flVideoView.setLayoutParams(layoutParams);

            // Layout managers are set only in portrait, the same orientation in which the
            // recommendation and comment lists are filled.
            rvRecommendation.setLayoutManager(new LinearLayoutManager(this));
            rvComment.setLayoutManager(new LinearLayoutManager(this));
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the status and navigation bars are hidden in sticky immersive mode, so
            // the video takes the whole screen.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void playbackVideo(VideoInformationData videoInformationData) {
        // The video's name is passed along with its URL and serves as the player title.
        VideoPlaybackHelper.play(playerView, videoInformationData.getVideoUrl(), videoInformationData.getName());
    }

    private void initViewListeners() {
        playerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            protected boolean onClickSmallReturnBtn() {
                if (LoginHelper.wasLoggedIn(ArticleVideoActivity.this)) {
                    uploadPlayingRecord();
                } else {
                    finish();
                }
                return false;
            }
        });

        // Every listener below is attached only in portrait, so in landscape these views do
        // nothing when tapped.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerView.setOnPlaybackStartListener(new SuperPlayerView.OnPlaybackStartListener() {
                @Override
                public void onPlaybackStarted() {
                    ivCover.setVisibility(View.GONE);
                    // Duration 0 is shown as "时长：0:0" by updateDurationTextView. Once playback
                    // starts, that placeholder is replaced with the player's now-known duration.
                    if (tvDuration.getText().equals("时长：0:0")) {
                        int duration = playerView.getDuration();
                        updateDurationTextView(duration);
                    }
                }
            });

            ivStar.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (videoInformationData != null) {
                        int id = videoInformationData.getId();
                        // Only sends the request; the star icon is toggled in the starReplyData
                        // observer.
                        httpServiceViewModel.star(id);
                    }
                }
            });

            ivShare.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (videoInformationData != null) {
                        new ShareDialog(ArticleVideoActivity.this) {
                            @Override
                            protected void onItemClicked(int viewId) {
                                String shareName = videoInformationData.getShareName();
                                String shareThumb = videoInformationData.getShareThumb();
                                String shareUrl = videoInformationData.getShareUrl();
                                String shareDescription = videoInformationData.getShareDescription();

                                Platform.ShareParams shareParams = new Platform.ShareParams();
                                shareParams.setTitle(shareName);
                                shareParams.setText(shareDescription);

                                // WeChat and Moments take the link through setUrl; every other
                                // platform gets it through setTitleUrl.
                                if (viewId == R.id.llWeChat || viewId == R.id.llMoment) {
                                    shareParams.setUrl(shareUrl);
                                } else {
                                    shareParams.setTitleUrl(shareUrl);
                                }

                                shareParams.setImageUrl(shareThumb);
                                // All platforms share the video as a web page, using the share
                                // fields from the video information.
                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                share(viewId, shareParams);
                            }
                        }.show();
                    }
                }
            });

            ivLike.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (videoInformationData != null) {
                        int id = videoInformationData.getId();
                        httpServiceViewModel.like(id);
                    }
                }
            });

            rlComments.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    if (videoInformationData != null) {
                        int id = videoInformationData.getId();
                        // Pre-increment: if the current page is 1, this asks for page 2. The
                        // observer then sets commentsPage to the page the reply reports.
                        httpServiceViewModel.getComments(id, ++commentsPage);
                    }
                }

                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    if (videoInformationData != null) {
                        int id = videoInformationData.getId();
                        // A pull-to-refresh always restarts from the first page.
                        commentsPage = 1;
                        httpServiceViewModel.getComments(id, commentsPage);
                    }
                }
            });

            tvSend.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClicked(View v) {
                    if (videoInformationData != null) {
                        String content = etComment.getText().toString().trim();
                        // Input that is empty after trimming is ignored. The text field is cleared
                        // only after the comment reply arrives.
                        if (!content.isEmpty()) {
                            httpServiceViewModel.comment(videoInformationData.getId(), content);
                        }
                    }
                }
            });

            findViewById(R.id.nsvContainer).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Lifting a finger anywhere in the scroll container hides the keyboard.
                    // Returning false leaves the touch free for scrolling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        InputMethodManager inputMethodManager =
                                Objects.requireNonNull((InputMethodManager) getSystemService(
                                        INPUT_METHOD_SERVICE));
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * A request is made only on a fresh start; when the activity is recreated with saved state,
     * nothing is requested here. The intent's id wins over the scene id, and if both are -1 no
     * request is made.
     */
    private void getVideoInformation(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            int id = getIntent().getIntExtra(EXTRA_ID, -1);
            if (id != -1) {
                getVideoInformation(id);
            } else {
                if (this.id != -1) {
                    getVideoInformation(this.id);
                }
            }
        }
    }

    private void getVideoInformation(int id) {
        httpServiceViewModel.getVideoInformation(id);
    }

    private void observeReplyData() {
        httpServiceViewModel.videoInformationReplyData.observe(this, new Observer<VideoInformationData>() {
            @Override
            public void onChanged(VideoInformationData videoInformationData) {
                // The reply is cached before updateView runs, because the click handlers and
                // uploadPlayingRecord read the cached field.
                if (videoInformationData != null) {
                    ArticleVideoActivity.this.videoInformationData = videoInformationData;

                    ImageUtils.loadInto(ArticleVideoActivity.this, videoInformationData.getThumb(), ivCover,
                            R.mipmap.ic_video_cover_placeholder);
                    // Playback starts in both orientations; updateView itself only fills views in
                    // portrait.
                    playbackVideo(videoInformationData);
                    updateView(videoInformationData);
                }
            }
        });

        // The star, like, comment and upload-record observers are registered only in portrait, so
        // in landscape those replies go unhandled here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            httpServiceViewModel.starReplyData.observe(this, new Observer<StarData>() {
                @Override
                public void onChanged(StarData starData) {
                    if (starData != null) {
                        int starCount = starData.getStarCount();
                        Log.d(TAG, "starCount: " + starCount);
                        // Each non-null reply flips the icon and Boolean tag that updateView set;
                        // starCount is only logged and never shown.
                        if (ivStar.getTag().equals(true)) {
                            ivStar.setImageResource(R.mipmap.ic_star_gray);
                            ivStar.setTag(false);
                        } else {
                            ivStar.setImageResource(R.mipmap.ic_star_orange);
                            ivStar.setTag(true);
                        }
                    }
                }
            });

            httpServiceViewModel.likeReplyData.observe(this, new Observer<LikeData>() {
                @Override
                public void onChanged(LikeData likeData) {
                    if (likeData != null) {
                        int likeCount = likeData.getLikeCount();
                        Log.d(TAG, "likeCount: " + likeCount);
                        // The like icon works the same way as the star: each reply flips the tag
                        // that updateView seeded.
                        if (ivLike.getTag().equals(true)) {
                            ivLike.setImageResource(R.mipmap.ic_like_gray);
                            ivLike.setTag(false);
                        } else {
                            ivLike.setImageResource(R.mipmap.ic_like_orange);
                            ivLike.setTag(true);
                        }
                    }
                }
            });

            httpServiceViewModel.commentsReplyDataWrapper.observe(this, new Observer<ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment>>() {
                @Override
                public void onChanged(
                        ReplyDataWrapper<List<CommentsData.Comment>, CommentsData.Comment> replyDataWrapper) {
                    // One observer serves both pull-to-refresh and load-more, so both indicators
                    // are stopped whichever one started the request.
                    rlComments.finishRefresh();
                    rlComments.finishLoadMore();
                    if (!replyDataWrapper.shouldShowNetworkError()) {
                        List<CommentsData.Comment> list = replyDataWrapper.getTotalList();
                        if (replyDataWrapper.hasNoData()) {
                            llNoComments.setVisibility(View.VISIBLE);
                            rlComments.setEnableLoadMore(false);
                        } else {
                            llNoComments.setVisibility(View.GONE);
                            // The count shown is the size of the list this reply carries, not a
                            // separate total from the server.
                            tvCommentCount.setText(list.size() + "");
                            rlComments.setEnableLoadMore(true);
                            // A new adapter is built on every reply, so the list always shows
                            // exactly what the wrapper returned.
                            rvComment.setAdapter(new CommentRecyclerViewAdapter(list));
                            // Load-more stays on, but once the wrapper says no more data, the
                            // footer shows the end of the list.
                            if (replyDataWrapper.hasNoMoreData()) {
                                rlComments.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                    // The page is synced even after a network error, so the next load-more starts
                    // from the page the wrapper reports.
                    commentsPage = replyDataWrapper.getPage();
                }
            });

            httpServiceViewModel.commentReplyData.observe(this, new Observer<CommentData>() {
                @Override
                public void onChanged(CommentData commentData) {
                    if (commentData != null) {
                        TipToast.show("评论已发表");
                        etComment.setText("");
                        // autoRefresh triggers onRefresh above, which reloads from page 1 so the
                        // new comment appears.
                        rlComments.autoRefresh();
                    }
                }
            });

            httpServiceViewModel.playingRecordUploadingReplyData.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object result) {
                    // Any emission, even a null result, closes the screen; this is where the exit
                    // started by uploadPlayingRecord completes.
                    finish();
                }
            });
        }
    }

    private void updateView(VideoInformationData videoInformationData) {
        int orientation = getResources().getConfiguration().orientation;
        // Landscape skips all of this, including the first comment request.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            tvTitle.setText(videoInformationData.getName());
            tvType.setText(videoInformationData.getCourseTypeName());

            int accessCount = videoInformationData.getAccessCount();
            if (accessCount >= 10000) {
                // For 10000 views or more, the count is shown in units of ten thousand with one
                // decimal: 12345 becomes 1.2345, which is shown as "1.2万人看过".
                tvAccessCount.setText(String.format("%.1f万人看过", accessCount / 10000f));
            } else {
                tvAccessCount.setText(accessCount + "人看过");
            }

            int duration = videoInformationData.getDuration();
            // When the server sends 0, the player's duration is used instead. If that is still 0
            // before playback, the placeholder is corrected later in onPlaybackStarted.
            if (duration == 0) {
                duration = playerView.getDuration();
                updateDurationTextView(duration);
            } else {
                updateDurationTextView(duration);
            }

            if (videoInformationData.isStarred()) {
                ivStar.setImageResource(R.mipmap.ic_star_orange);
                // The tag starts the toggle state that the starReplyData observer relies on, so it
                // must be set before any star reply is handled.
                ivStar.setTag(true);
            } else {
                ivStar.setImageResource(R.mipmap.ic_star_gray);
                ivStar.setTag(false);
            }

            if (videoInformationData.isLiked()) {
                ivLike.setImageResource(R.mipmap.ic_like_orange);
                ivLike.setTag(true);
            } else {
                ivLike.setImageResource(R.mipmap.ic_like_gray);
                ivLike.setTag(false);
            }

            List<VideoInformationData.Recommendation> recommendations = videoInformationData.getRecommendations();
            // With no recommendations the whole section is hidden, and no adapter is set.
            if (recommendations.isEmpty()) {
                llRecommendation.setVisibility(View.GONE);
            } else {
                rvRecommendation.setAdapter(new RecommendationRecyclerViewAdapter(recommendations) {
                    @Override
                    protected void onItemClicked(int id) {
                        // Choosing a recommendation opens VideoPlaying2Activity rather than
                        // another instance of this screen.
                        VideoPlaying2Activity.start(ArticleVideoActivity.this, id);
                    }
                });
            }

            int id = videoInformationData.getId();
            // Each video information reply restarts the comments from page 1.
            commentsPage = 1;
            httpServiceViewModel.getComments(id, commentsPage);
        }
    }

    private void updateDurationTextView(int duration) {
        // Whole division and remainder by 60 with no zero padding: 125 becomes "时长：2:5", and 0
        // becomes "时长：0:0", the text onPlaybackStarted checks for.
        String format = String.format("时长：%d:%d", duration / 60, duration % 60);
        tvDuration.setText(format);
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // Only the "id" parameter is read, and it is expected to be a String.
        Map<String, Object> paramsMap = scene.getParams();

        String idString = (String) paramsMap.get("id");
        if (idString == null) {
            TipToast.show("无效的视频ID");
        } else {
            try {
                // Only stores the id; the request for it is made in getVideoInformation(Bundle)
                // when the intent has no id extra.
                this.id = Integer.parseInt(idString);
            } catch (NumberFormatException e) {
                // A number that cannot be parsed leaves id at -1, so no video is requested for the
                // scene.
                Log.e(TAG, null, e);
                TipToast.show("无效的视频ID");
            }
        }
    }
}

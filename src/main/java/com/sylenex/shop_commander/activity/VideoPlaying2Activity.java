/*
 * Plays one course section's video and drives the screen around it: a collapsing video header, a
 * tabbed ViewPager of details, course list and comments or questions, and a share-and-more dialog.
 * A section id from the launch Intent, a MobLink scene or a JSON "data" extra goes to the HTTP
 * view model, and the courseVideoPlayingReplyData observer then stores the reply, builds the
 * dialog, requests line data and refills every view. The line-data reply builds a
 * VideoLineAdapter; picking a line either resolves a "tencentCloud" stream through PLAYINFO_URL
 * with OkHttp or replays the course's player URL for "qiniuCloud". Player actions arrive as
 * numeric type codes in share_function, and playback position is reported on progress, section
 * changes, back press and destroy.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CourseTabFragmentPagerAdapter;
import com.sylenex.shop_commander.adapter.LiveIndicatorRecyclerViewAdapter;
import com.sylenex.shop_commander.dialog.ShareAndMoreDialog;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.fragment.CourseCommentsOrQuestionsFragment;
import com.sylenex.shop_commander.fragment.CourseDetailsFragment;
import com.sylenex.shop_commander.fragment.CourseListFragment;
import com.sylenex.shop_commander.listener.OnFragmentCheckedListener;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.model.CourseIdData;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.receiver.UploadPlaybackRecordBroadcastReceiver;
import com.sylenex.shop_commander.reply.CheckUpdatesData;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.reply.NetData;
import com.sylenex.shop_commander.reply.PlaybackRecordUploadData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.NetWorkChangReceiver;
import com.sylenex.shop_commander.tool.ScreenAdapterUtil;
import com.sylenex.shop_commander.tool.VideoPlaybackHelper;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.MyCoordinatorLayout;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.PixelUtils;
import com.sylenex.utils.TipToast;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mob.MobSDK;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.adapter.VideoLineAdapter;
import com.tencent.liteav.demo.play.bean.CourseDataByVideoData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoPlaying2Activity extends VideoPlaybackBaseActivity implements SceneRestorable, View.OnClickListener {
    /**
     * Read only in updateViewsWithData, and only when the reply lacks permission, to open the
     * details tab instead of the course list.
     */
    private static final String EXTRA_SHOULD_SHOW_DETAILS = "com.sylenex.shop_commander.ShouldShowDetailsExtra";
    private static final String EXTRA_SECTION_ID = "com.sylenex.shop_commander.SectionIdExtra";
    /**
     * Bundle key under which onSaveInstanceState stores the last reply, so a recreated activity
     * can republish it without a new request.
     */
    private static final String KEY_COURSE_VIDEO_PLAYING_DATA = "CourseVideoPlayingDataKey";
    private static final String TAG = VideoPlaying2Activity.class.getName();
    /**
     * The video cloud's getplayinfo base; the system property shop_commander.playinfo_url
     * overrides it.
     */
    private static final String PLAYINFO_URL = System.getProperty("shop_commander.playinfo_url", "https://playvideo.qcloud.com/getplayinfo/v4");
    /**
     * Playback position stored by player type code 23; after a "qiniuCloud" line switch the player
     * seeks here once the 2000 ms delay has run.
     */
    private int change_start_time;
    private ImageView video_iv_back1;
    private ImageView video_iv_back2;

    private TextView look_seconds;
    private LinearLayout seen;

    private ImageView seen_no;
    private TextView seen_jump_go;
    /**
     * Video id string taken from a MobLink scene in onReturnSceneData; it is parsed only when the
     * launch Intent carries no section id.
     */
    private String sectionIdString;
    /**
     * Line list shown in the line-change sheet; rebuilt each time line data arrives and null until
     * then, so the paths that use it check for null or rebuild it first.
     */
    private VideoLineAdapter videoLineAdapter;
    private NetWorkChangReceiver networkChangeReceiver;
    private int startlivingid;
    private RecyclerView line_recyclerview;
    /**
     * Line data for the current video (play params, thumb, size type), filled by the
     * getCourseDataByVideoId observer; many player actions test it for null before acting.
     */
    private  CourseDataByVideoData courseDataByVideoData;
    private LinearLayout llConsultAndOpenMembership;
    private FrameLayout flVideoViewContainer;
    private SuperPlayerView spvCourse;
    private TextView tvTitle;
    private TextView tvCourseName;
    private TextView tvClickCount;
    private TextView tvDuration;
    private TextView tvWantToSay;
    private ImageView ivStar;
    private LinearLayout video_data;
    private ShareAndMoreDialog shareAndMoreDialog;
    private LinearLayout llComment;
    private RadioGroup rgCourseTab;
    private RadioButton rbDetails;
    private RadioButton rbCommentsOrQuestions;
    private ViewPager vpCourseListTab;
    /**
     * Last section checked in the course list; stays -1 until a section is checked, and
     * onUserLoggedIn reloads it only when it has been set.
     */
    private int sectionId = -1;
    private MyCoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private NestedScrollView nestedScrollView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Toolbar toolbar;
    /**
     * Latest reply for the playing section; most handlers dereference it without a check, so they
     * run correctly only after the first reply has been observed.
     */
    private CourseVideoPlayingData courseVideoPlayingData;
    private FrameLayout flConsult;
    private CourseListFragment courseListFragment;
    private CourseCommentsOrQuestionsFragment courseCommentsOrQuestionsFragment;
    private BackTitleBar titleBar;
    private ImageView iv_back;
    private ImageView ivLike;

    /**
     * Opens the player without asking for the details tab.
     */
    public static void start(Context context, int sectionId) {
        start(context, sectionId, false);
    }

    /**
     * Passing -1 as sectionId makes getCourseVideoData fall back to the scene id or the "data"
     * extra, because -1 is also the default read for a missing extra.
     */
    public static void start(Context context, int sectionId, boolean shouldShowDetails) {
        Intent intent = new Intent(context, VideoPlaying2Activity.class);
        intent.putExtra(EXTRA_SECTION_ID, sectionId);
        intent.putExtra(EXTRA_SHOULD_SHOW_DETAILS, shouldShowDetails);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playing_2);
        // Views must be bound before initViews and initViewListeners, which use the fields without
        // null checks.
        findViews();
        initViews();
        initViewListeners();
        // A fresh start requests data; a recreation pushes the saved reply into the view model's
        // LiveData, and the observer registered below receives that stored value, so the views
        // refill without a network call.
        if (savedInstanceState == null) {
            getCourseVideoData();
        } else {
            CourseVideoPlayingData data = (CourseVideoPlayingData) savedInstanceState.getSerializable(KEY_COURSE_VIDEO_PLAYING_DATA);
            // The saved reply is null if the activity was recreated before any reply arrived; then
            // nothing is restored and, because this is the else branch, no request is made either.
            if (data != null) {
                getHttpServiceViewModel().courseVideoPlayingReplyData.setValue(data);
            }
        }
        // Observers are attached after the restore, so a restored reply is delivered through the
        // same path as a network reply.
        observeReplyData();
        showPlaybackOperationsTipDialog();
        // Installs the player's progress and action listeners; the actions read fields that fill
        // in only after replies arrive.
        share_function();
    }

    /**
     * Routes the player's callbacks: progress ticks become playback-record uploads, and each
     * numeric type code from the item listener selects one case in the switch below. Depending on
     * the code, position carries either a line index (case 15) or a playback time (case 23).
     */
    private void share_function(){
        spvCourse.setOnProgressListener(new SuperPlayerView.ProgressClickListener() {
            @Override
            public void onProgressListener(int progress_nowm, int progress_all) {
                // Uploads only once line data exists with a non-zero id, but the record is keyed
                // by the playing reply's id; progress_nowm and progress_all are passed through
                // unchanged.
                if(courseDataByVideoData!=null&&courseDataByVideoData.getId()!=0){
                    getHttpServiceViewModel().uploadPlayingRecord(courseVideoPlayingData.getId(), progress_nowm,progress_all);
                }
            }
        });
        spvCourse.setOnItmeClickListener(new SuperPlayerView.ClickListener() {
            public void onItmeClickListener(final int type,final int position) {
                // A new listener per callback, shared by the four social-platform cases below.
                PlatformActionListener paListener = new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        Log.e(TAG, null, throwable);
                        // Only a missing-QQ-client error reaches the user; every other error is
                        // only logged. The toast is posted to the main looper so it is shown on
                        // the UI thread whichever thread reports the error.
                        if(throwable instanceof QQClientNotExistException){
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    TipToast.show("未安装QQ，无法分享");
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                        Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");

                    }

                    @Override
                    public void onCancel(Platform plat, int action) {
                        Log.d(TAG, "onCancel(Platform, int) called");

                    }
                };
                // Title, text and thumb come from the playing reply but are filled only when line
                // data exists; each platform case then adds its own link field.
                Platform.ShareParams shareParams = new Platform.ShareParams();
                if(courseDataByVideoData!=null) {
                    shareParams.setTitle(courseVideoPlayingData.getShareName());
                    shareParams.setText(courseVideoPlayingData.getShareDescription());
                    shareParams.setImageUrl(courseVideoPlayingData.getShareThumb());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                    // Type codes with no case, such as 13, 14 and 17 to 19, fall through the
                    // switch and do nothing.
                    switch (type) {
                        case 1://收藏

                            // Case 1 stars by the line data's id, whereas the star button and the
                            // dialog use the playing reply's id; the reply is handled by the star
                            // observer in observeReplyData.
                            if (courseDataByVideoData != null) {
                                getHttpServiceViewModel().star(courseDataByVideoData.getId());
                            }

                            break;
                        case 2://意见
                            shareAndMoreDialog.dismiss();
                            WebViewActivity.start(VideoPlaying2Activity.this, "https://apps.example/app/pages/feedback.html");
                            break;
                        case 3://换线
                            // Without a line adapter the sheet is not built or shown at all.
                            if(videoLineAdapter==null){
                                break;
                            }
                            shareAndMoreDialog.dismiss();
                            // Bottom sheet: the dialog window is anchored to the bottom, its decor
                            // padding removed and its width set to MATCH_PARENT so the line list
                            // spans the screen; the changed attributes are applied with
                            // setAttributes.
                            final Dialog lineChangeDialog = new Dialog(VideoPlaying2Activity.this, R.style.Theme_Light_Dialog);
                            View lineChangeView = LayoutInflater.from(VideoPlaying2Activity.this).inflate(R.layout.line_change_dialog_layout, null);
                            Window window = lineChangeDialog.getWindow();
                            window.setGravity(Gravity.BOTTOM);
                            // 设置显示动画
                            window.setWindowAnimations(R.style.dialogStyle);
                            window.getDecorView().setPadding(0,0,0,0);
                            WindowManager.LayoutParams wl = window.getAttributes();
                            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(wl);
                            lineChangeDialog.setContentView(lineChangeView);
                            TextView cancelTextView =  lineChangeView.findViewById(R.id.cancel);
                            // The RecyclerView is kept in a field, so each new sheet replaces the
                            // reference to the previous one.
                            line_recyclerview = lineChangeView.findViewById(R.id.line_recyclerview);
                            line_recyclerview.setLayoutManager(new LinearLayoutManager(VideoPlaying2Activity.this));
                            // Replaces any previous item listener on the shared adapter, so the
                            // most recently opened sheet owns the callback.
                            videoLineAdapter.setOnItmeClickListener(new VideoLineAdapter.ClickListener() {
                                @Override
                                public void onItmeClickListener(int position) {
                                    spvCourse.getTimeStart();
                                    spvCourse.setSmallShow(6,courseDataByVideoData.getThumb());
                                    // Remembers the chosen line; adapters built later receive this
                                    // index.
                                    recyclerview_position = position;
                                    spvCourse.setSmallShow(12,"");
                                    CourseDataByVideoData.play_paramData playParamData = courseDataByVideoData.getPlay_param().get(position);
                                    lineChangeDialog.dismiss();
                                    // A "tencentCloud" line needs its stream URL resolved first:
                                    // appId must parse as an int, and the request URL becomes
                                    // PLAYINFO_URL/appId/fileId?psign=pSign, so appId "12" and
                                    // fileId "ab" give PLAYINFO_URL + "/12/ab?psign=" + pSign.
                                    // getRequest then plays the first DRM output asynchronously; a
                                    // non-numeric appId throws NumberFormatException here.
                                    if(playParamData.getType().equals("tencentCloud")){
                                        String fileId =playParamData.getFileId();
                                        int appId =  Integer.parseInt(playParamData.getAppId());

                                        String getInfoUrl = String.format("%s/%d/%s", PLAYINFO_URL,appId,fileId+"?psign="+playParamData.getpSign());
                                        getRequest(getInfoUrl,position);
                                    }
                                    else if(playParamData.getType().equals("qiniuCloud")){
                                        VideoPlaybackHelper.stop(spvCourse);
                                        spvCourse.setToken(null);
                                        String url = courseVideoPlayingData.getPlayerUrl();
                                        VideoPlaybackHelper.play(spvCourse, url,
                                                courseVideoPlayingData.getName(), 0);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                spvCourse.setSmallShow(11, "");
                                                spvCourse.SeekTo(change_start_time);
                                                spvCourse.setRender();
                                                spvCourse.onResume();
                                                Log.e(TAG,"来了5");
                                            }
                                        }, 2000);
                                    }

                                }
                            });
                            line_recyclerview.setAdapter(videoLineAdapter);
                            lineChangeDialog.show();
                            cancelTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lineChangeDialog.dismiss();
                                }
                            });
                            break;
                        case 4://微信
                            // Wechat and WechatMoments take the link through setUrl while QQ and
                            // QZone use setTitleUrl; requireNonNull turns a platform ShareSDK
                            // cannot supply into an immediate NullPointerException.
                            shareParams.setUrl(courseVideoPlayingData.getShareUrl());
                            Platform wechatFriends = ShareSDK.getPlatform(Wechat.NAME);
                            Objects.requireNonNull(wechatFriends).setPlatformActionListener(paListener);
                            wechatFriends.share(shareParams);
                            break;
                        case 5://朋友圈
                            shareParams.setUrl(courseVideoPlayingData.getShareUrl());
                            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                            Objects.requireNonNull(wechatMoments).setPlatformActionListener(paListener);
                            wechatMoments.share(shareParams);
                            break;
                        case 6://QQ
                            shareParams.setTitleUrl(courseVideoPlayingData.getShareUrl());
                            Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                            Objects.requireNonNull(qqPlatform).setPlatformActionListener(paListener);
                            qqPlatform.share(shareParams);
                            break;
                        case 7://QQ空间
                            shareParams.setTitleUrl(courseVideoPlayingData.getShareUrl());
                            Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                            Objects.requireNonNull(qzone).setPlatformActionListener(paListener);
                            qzone.share(shareParams);
                            break;
                        case 8://复制链接
                            courseVideoPlayingData.getShareUrl();
                            // The toast appears whether or not copy succeeded, because its boolean
                            // result is ignored.
                            copy(courseVideoPlayingData.getShareUrl());
                            Toast.makeText(VideoPlaying2Activity.this, "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                            break;
                        case 9://下一个
                            // Case 9 leaves fullscreen, reports the current position, then loads
                            // the section after the current one within the same chapter. The
                            // search never crosses chapters: the last section of a chapter matches
                            // but has no successor, so nothing loads. The loop keeps scanning
                            // after a match, so a section id listed twice would trigger one load
                            // per match.
                            spvCourse.requestWindowMode();
                            uploadPlaybackRecord();
                            int GoNextSectionIdOne = courseVideoPlayingData.getId();
                            for (CourseVideoPlayingData.Chapter chapter: courseVideoPlayingData.getChapters()) {
                                List<CourseVideoPlayingData.Chapter.Section> sections = chapter.getSections();
                                if (sections == null || sections.size() == 0) {
                                    continue;
                                }
                                int sectionCount = sections.size();
                                for (int i = 0; i < sectionCount; i++) {
                                    CourseVideoPlayingData.Chapter.Section section = sections.get(i);
                                    if (section.getId() == GoNextSectionIdOne) {
                                        int nextSectionIndex = i + 1;
                                        if (nextSectionIndex < sectionCount) {
                                            section = sections.get(nextSectionIndex);
                                            // Dropping the comments fragment reference keeps
                                            // onActivityResult from updating the page of the
                                            // section being left; updateViewsWithData assigns a
                                            // new one when the next reply arrives.
                                            courseCommentsOrQuestionsFragment=null;
                                            getCourseVideoData(section);
                                            spvCourse.setSmallShow(3, "");
                                            spvCourse.isNext(false);
                                        }
                                    }
                                }
                            }
                            break;
                        case 10://开通会员
                            MembershipUpgradeActivity.start(MobSDK.getContext());
                            break;
                        case 11://开始播放
                            spvCourse.setSmallShow(1, "");
                            spvCourse.setButtonPlay(3);
                            break;
                        case 12://继续播放
                            spvCourse.setSmallShow(3, "");
                            break;
                        // Case 15 switches line without the sheet: position indexes
                        // getPlay_param(), is handed to the adapter, and the same
                        // "tencentCloud"/"qiniuCloud" split follows. An index outside the list
                        // throws from get(), and line data must already be present.
                        case 15://切换线路
                            spvCourse.setSmallShow(6,courseDataByVideoData.getThumb());
                            videoLineAdapter.setPosition(position);
                            spvCourse.setSmallShow(12, "");
                            spvCourse.setshowLoading_video(true);
                            CourseDataByVideoData.play_paramData data1 = courseDataByVideoData.getPlay_param().get(position);
                            spvCourse.getTimeStart();
                            if(data1.getType().equals("tencentCloud")){
                                String fileId =data1.getFileId();
                                int appId =  Integer.parseInt(data1.getAppId());
                                String getInfoUrl = String.format("%s/%d/%s", PLAYINFO_URL,appId,fileId+"?psign="+data1.getpSign());
                                getRequest(getInfoUrl,position);
                            }
                            else if(data1.getType().equals("qiniuCloud")){
                                VideoPlaybackHelper.stop(spvCourse);
                                spvCourse.setToken(null);
                                final String url = courseVideoPlayingData.getPlayerUrl();
                                VideoPlaybackHelper.play(spvCourse, url,
                                        courseVideoPlayingData.getName(), 0);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        spvCourse.SeekTo(change_start_time);
                                        spvCourse.setSmallShow(11, "");
                                        spvCourse.setRender();
                                        spvCourse.onResume();
                                        Log.e(TAG,"来了4");
                                    }
                                }, 2000);
                            }

                            break;
                        // Cancelling returns to the first line, because updateCoursePlayerView
                        // always starts from play param 0.
                        case 16://取消
                            spvCourse.setSmallShow(12, "");
                            updateCoursePlayerView(courseDataByVideoData);

                            break;
                        case 20://继续看
                            spvCourse.setSmallShow(11, "");
                            spvCourse.actionStates(1);
                            // Offers a jump back only when the saved last position is above 5;
                            // getTime formats it, so 125 shows as "02:05". The banner background
                            // gets alpha 150 of 255 and hides itself after 1000 ms unless tapped
                            // first.
                            if(courseVideoPlayingData.getLastPosition()>5){
                                seen.setVisibility(View.VISIBLE);
                                seen.getBackground().setAlpha(150);
                                String look_item = getTime(courseVideoPlayingData.getLastPosition());
                                look_seconds.setText("记忆您上次看到"+look_item);
                                // Both banner listeners are reattached on every case-20 callback,
                                // each replacing the previous one.
                                seen_jump_go.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        spvCourse.SeekTo(courseVideoPlayingData.getLastPosition());
                                        seen.setVisibility(View.GONE);
                                    }
                                });
                                seen_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        seen.setVisibility(View.GONE);
                                    }
                                });

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        seen.setVisibility(View.GONE);
                                    }
                                }, 1000);
                            }
                            break;
                        case 21://反馈
                            shareAndMoreDialog.dismiss();
                            WebViewActivity.start(VideoPlaying2Activity.this, "https://apps.example/app/pages/feedback.html");
                            break;
                        case 22://下一个
                            // Case 22 runs the same same-chapter next-section search as case 9 but
                            // does not upload a playback record first.
                            spvCourse.requestWindowMode();
                            int GoNextSectionId = courseVideoPlayingData.getId();
                            for (CourseVideoPlayingData.Chapter chapter: courseVideoPlayingData.getChapters()) {
                                List<CourseVideoPlayingData.Chapter.Section> sections = chapter.getSections();
                                if (sections == null || sections.size() == 0) {
                                    continue;
                                }
                                int sectionCount = sections.size();
                                for (int i = 0; i < sectionCount; i++) {
                                    CourseVideoPlayingData.Chapter.Section section = sections.get(i);
                                    if (section.getId() == GoNextSectionId) {
                                        int nextSectionIndex = i + 1;
                                        if (nextSectionIndex < sectionCount) {
                                            section = sections.get(nextSectionIndex);
                                            courseCommentsOrQuestionsFragment=null;
                                            getCourseVideoData(section);
                                            spvCourse.setSmallShow(3, "");
                                            spvCourse.isNext(false);
                                        }
                                    }
                                }
                            }
                            break;
                        case 23://换保存起始时间
                            // Here position is a playback time, not a line index; it is kept for
                            // the delayed seek after a "qiniuCloud" switch.
                            change_start_time = position;

                            break;
                        case 24://换线开始播放
                            spvCourse.setSmallShow(1,"");
                            break;
                        case 25://返回
                            finish();
                            break;
                        case 26://重新观看
                            spvCourse.setSmallShow(3,"");
                            spvCourse.setButtonPlay(2);
                            spvCourse.isNext(false);
                            break;
                        case 27://下一个
                            // Case 27 uploads the record and advances like case 9 but does not
                            // request window mode.
                            uploadPlaybackRecord();
                            int GoNextSectionId2 = courseVideoPlayingData.getId();
                            for (CourseVideoPlayingData.Chapter chapter: courseVideoPlayingData.getChapters()) {
                                List<CourseVideoPlayingData.Chapter.Section> sections = chapter.getSections();
                                if (sections == null || sections.size() == 0) {
                                    continue;
                                }
                                int sectionCount = sections.size();
                                for (int i = 0; i < sectionCount; i++) {
                                    CourseVideoPlayingData.Chapter.Section section = sections.get(i);
                                    if (section.getId() == GoNextSectionId2) {
                                        int nextSectionIndex = i + 1;
                                        if (nextSectionIndex < sectionCount) {
                                            section = sections.get(nextSectionIndex);
                                            courseCommentsOrQuestionsFragment=null;
                                            getCourseVideoData(section);
                                            spvCourse.setSmallShow(3, "");
                                            spvCourse.isNext(false);
                                        }
                                    }
                                }
                            }
                            break;
                        case 28://开通会员
                            MembershipUpgradeActivity.start(VideoPlaying2Activity.this);

                            break;
                        case 29://继续播放
                            spvCourse.onResume();
                            spvCourse.setSmallShow(10, "");
                            break;
                    }

            }

        });
    }
    /**
     * Index of the last chosen line; the line-data observer and the sheet in initDialog pass it to
     * each new VideoLineAdapter.
     */
    int recyclerview_position = 0;
    @Override
    protected void onResume() {
        super.onResume();
        // The landscape fullscreen flag is applied only when ScreenAdapterUtil reports no notch.
        if (!ScreenAdapterUtil.hasNotchScreen(this)) {
            hideStatusBar();
        }
        spvCourse.onResume();
    }

    private void hideStatusBar() {
        // Only landscape sets FLAG_FULLSCREEN; portrait is left alone here, and
        // onConfigurationChanged clears the flag on the way back to portrait.
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation; // 获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground; onResume calls the
        // view's own onResume on return.
        VideoPlaybackHelper.pause(spvCourse);
    }

    @Override
    protected void onDestroy() {
        // The record is sent before the player is stopped. The receiver is unregistered from the
        // application context because that is the context initViews registered it on.
        uploadPlaybackRecord();
        VideoPlaybackHelper.stop(spvCourse);
        spvCourse.onPause();
        getApplicationContext().unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the reply so onCreate can republish it; null is stored when no reply has arrived
        // yet.
        outState.putSerializable(KEY_COURSE_VIDEO_PLAYING_DATA, courseVideoPlayingData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from SendCommentActivity refreshes the comments, and only while
        // the current section's comments fragment exists.
        if (resultCode == Activity.RESULT_OK && requestCode == SendCommentActivity.REQUEST_CODE_SEND_COMMENT) {
            if (courseCommentsOrQuestionsFragment != null) {
                courseCommentsOrQuestionsFragment.update();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Portrait with play mode 1 leaves the activity, then reports the final position and total
        // duration; other portrait modes drop back to window mode. In landscape a press only
        // forces portrait, so leaving from landscape always takes at least two presses.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (spvCourse.getPlayMode() == 1) {
                super.onBackPressed();
                int current_position = spvCourse.getVideoPosition();
                int sum_duration = spvCourse.getVideoproSum();
                if(courseDataByVideoData!=null&&courseDataByVideoData.getId()!=0){
                    getHttpServiceViewModel().uploadPlayingRecord(courseVideoPlayingData.getId(), current_position,sum_duration);
                }
            } else {
                spvCourse.requestWindowMode();
            }
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // The scene's "id" is cast to String and only stored here; it is parsed later when the
        // Intent has no section id. A missing id shows a toast and leaves any earlier string in
        // place.
        Object data = scene.getParams().get("id");
        if (data == null) {
            TipToast.show("无效的视频ID");
            return;
        }
        sectionIdString = (String) data;
    }

    @Override
    protected void onUserLoggedIn() {
        super.onUserLoggedIn();
        // Fetches the last checked section again for the logged-in user; while sectionId is still
        // -1 nothing is requested.
        if (sectionId != -1) {
            getCourseVideoData(sectionId);
        }
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.black;
    }

    @Override
    protected boolean shouldMakeStatusBarContentBlack() {
        return false;
    }

    /**
     * Binds every view field from activity_video_playing_2 and puts the player into its initial
     * state before any reply arrives.
     */
    private void findViews() {
        seen_no = findViewById(R.id.seen_no);
        seen_jump_go = findViewById(R.id.seen_jump_go);
        flConsult = findViewById(R.id.flConsult);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        flVideoViewContainer = findViewById(R.id.flVideoViewContainer);
        spvCourse = findViewById(R.id.spvCourse);
        tvTitle = findViewById(R.id.tvTitle);
        tvCourseName = findViewById(R.id.tvCourseName);
        tvClickCount = findViewById(R.id.tvClickCount);
        tvDuration = findViewById(R.id.tvDuration);
        tvWantToSay = findViewById(R.id.tvWantToSay);
        ivStar = findViewById(R.id.ivStar);
        video_data =  findViewById(R.id.video_data);
        iv_back = findViewById(R.id.video_iv_back);
        ivLike = findViewById(R.id.ivLike);
        look_seconds = findViewById(R.id.look_seconds);
        rgCourseTab = findViewById(R.id.rgCourseTab);
        seen = findViewById(R.id.seen);
        rbDetails = findViewById(R.id.rbDetails);
        rbCommentsOrQuestions = findViewById(R.id.rbCommentsOrQuestions);
        vpCourseListTab = findViewById(R.id.vpCourseListTab);
        llConsultAndOpenMembership = findViewById(R.id.llConsultAndOpenMembership);
        llComment = findViewById(R.id.llComment);
        titleBar = findViewById(R.id.titleBar);
        appBarLayout = findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        toolbar = findViewById(R.id.toolbar);
        // Set here because spvCourse has just been bound: loading off and small-show code 12 as
        // the starting state.
        spvCourse.setLoading(false);
        video_iv_back1 = findViewById(R.id.video_iv_back1);
        video_iv_back2 = findViewById(R.id.video_iv_back2);
        spvCourse.setSmallShow(12,"");
    }

    private void initViews() {
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        // Only a portrait start links the nested scroll view to the coordinator and sizes the
        // video container to 16:9; a landscape start skips both.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            coordinatorLayout.setNestedScrollView(nestedScrollView);
            setVideoViewContainerToWindowMode();
        }

        // A new receiver per activity, registered on the application context for three Wi-Fi and
        // connectivity actions; onDestroy unregisters it from that same context.
        networkChangeReceiver = new  NetWorkChangReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getApplicationContext().registerReceiver(networkChangeReceiver, filter);

        networkChangeReceiver.setOnItmeClickListener(new NetWorkChangReceiver.ClickListener() {
            @Override
            public void onItmeClickListener(String type) {
                // The receiver reports changes as strings and only two strings act: disconnecting
                // pauses and sets wifi 0 with code 9, while connecting sets wifi 1 with code 10
                // but does not resume playback itself.
                if(type.equals("WIFI网络断开")){
                    spvCourse.setWifi(0);
                    spvCourse.onPause();
                    spvCourse.setSmallShow(9,"");
                }
                else if(type.equals("WIFI网络连上")){
                    spvCourse.setWifi(1);
                    spvCourse.setSmallShow(10,"");
                }
            }
        });
    }

    private void initViewListeners() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout v, int verticalOffset) {

                // Fades the toolbar in as the app bar collapses: alpha is the collapsed distance
                // over 250 px, so offset -125 gives 0.5, offset 0 hides the toolbar, and -300
                // gives 1.2, clamped to 1.
                float alpha = (float) -verticalOffset / 250;
                if (alpha==0){
                    toolbar.setVisibility(View.INVISIBLE);
                }
                else {
                    toolbar.setVisibility(View.VISIBLE);
                    if(alpha<1){
                        toolbar.setAlpha(alpha);
                    }
                    else {
                        toolbar.setAlpha(1);
                    }
                }
            }
        });
        // Star and like act only once a reply is present; their results come back through
        // starReplyData and likeReplyData in observeReplyData.
        FrameLayout flStar = findViewById(R.id.flStar);
        flStar.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (courseVideoPlayingData != null) {
                    getHttpServiceViewModel().star(courseVideoPlayingData.getId());
                }
            }
        });

        FrameLayout flShare = findViewById(R.id.flShare);
        // The share button does nothing until initDialog has built the dialog for the first reply.
        flShare.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (shareAndMoreDialog != null) {
                    shareAndMoreDialog.show();
                }
            }
        });

        FrameLayout flLike = findViewById(R.id.flLike);
        flLike.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (courseVideoPlayingData != null) {
                    getHttpServiceViewModel().like(courseVideoPlayingData.getId());
                }
            }
        });

        flConsult.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                getHttpServiceViewModel().getContactMethod(null);
            }
        });

        FrameLayout flOpenMembership = findViewById(R.id.flOpenMembership);
        flOpenMembership.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                MembershipUpgradeActivity.start(view.getContext());
            }
        });

        // Page indices depend on permission: with permission the pager holds course list then
        // comments, without it details, course list, comments. Details is hidden when permission
        // exists, so its click only moves to page 0 when permission is absent.
        RadioButton rbDetails = findViewById(R.id.rbDetails);
        rbDetails.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (courseVideoPlayingData == null) {
                    return;
                }
                if (!courseVideoPlayingData.hasPermission()) {
                    vpCourseListTab.setCurrentItem(0);
                }
            }
        });

        RadioButton rbCatalog = findViewById(R.id.rbCourseList);
        // The course list is page 0 with permission and page 1 without.
        rbCatalog.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (courseVideoPlayingData == null) {
                    return;
                }
                if (courseVideoPlayingData.hasPermission()) {
                    vpCourseListTab.setCurrentItem(0);
                } else {
                    vpCourseListTab.setCurrentItem(1);
                }
            }
        });

        RadioButton rbCommentsOrQuestions = findViewById(R.id.rbCommentsOrQuestions);
        // Comments are page 1 with permission and page 2 without.
        rbCommentsOrQuestions.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (courseVideoPlayingData == null) {
                    return;
                }
                if (courseVideoPlayingData.hasPermission()) {
                    vpCourseListTab.setCurrentItem(1);
                } else {
                    vpCourseListTab.setCurrentItem(2);
                }
            }
        });

        setViewListenersForPlayerView();

        // Opens SendCommentActivity for the playing section; onActivityResult refreshes the
        // comments when it returns RESULT_OK.
        tvWantToSay.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (courseVideoPlayingData != null) {
                    SendCommentActivity.startWithId(VideoPlaying2Activity.this, courseVideoPlayingData.getId());
                }
            }
        });
    }

    /**
     * Connects player events to the course list and the layout: start and resume mark the list as
     * playing, pause and end clear the mark, end also decides whether a next section is offered,
     * and the fullscreen callbacks resize the video container.
     */
    private void setViewListenersForPlayerView() {
        spvCourse.setOnPlayClickListener(new SuperPlayerView.OnPlayClickListener() {
            @Override
            public void onPlayClicked() {
                    playVideoAndPinVideoView();
                }
        });
        spvCourse.setOnPlaybackStartListener(new SuperPlayerView.OnPlaybackStartListener() {
            @Override
            public void onPlaybackStarted() {
                if (courseListFragment != null) {
                    courseListFragment.updatePlayingView(true);
                }
            }
        });
        spvCourse.setOnMoreListener(new SuperPlayerView.OnMoreListener() {
            @Override
            public void onMore() {
                shareAndMoreDialog.show();
            }
        });
        spvCourse.setOnPlaybackEndListener(new SuperPlayerView.OnPlaybackEndListener() {
            @Override
            public void onPlaybackEnded() {
                if (courseListFragment != null) {
                    courseListFragment.updatePlayingView(false);
                }
                if (spvCourse.getPlayMode() == 2) {
                    spvCourse.setSmallShow(0, "");
                    spvCourse.setButtonPlay(3);
                }
                // Every ending uploads the record and checks for a next section; play mode 2 first
                // gets small-show 0 and button 3.
                showNextSectionDialog();
            }
        });
        spvCourse.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            protected void onStartFullScreenPlay() {
                if(!"".equals(courseVideoPlayingData.isPortrait())){
                    // For a portrait video, fullscreen stretches the container to the display
                    // height and leaving fullscreen restores the 16:9 window height; landscape
                    // videos keep the container unchanged.
                    if (courseVideoPlayingData.isPortrait()) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flVideoViewContainer.getLayoutParams();
                        lp.height = PixelUtils.getDisplayHeight(VideoPlaying2Activity.this);
                        flVideoViewContainer.setLayoutParams(lp);
                    }
                }
            }

            @Override
            protected void onStopFullScreenPlay() {
                if (courseVideoPlayingData.isPortrait()) {
                    setVideoViewContainerToWindowMode();
                }
            }

            // The player's small return button finishes the activity and returns false to the
            // view.
            protected boolean onClickSmallReturnBtn() {
                finish();
                return false;
            }
        });
        // Pause and resume from the player keep the course list's playing marker in step.
        spvCourse.setPlaybackListener(new SuperPlayerView.PlaybackListener() {
            @Override
            public void onResume() {
                if (courseListFragment != null) {
                    courseListFragment.updatePlayingView(true);
                }
            }

            @Override
            public void onPause() {
                if (courseListFragment != null) {
                    courseListFragment.updatePlayingView(false);
                }
            }
        });
    }

    /**
     * Uploads the finished playback, then finds the current section inside its chapter. If a later
     * section exists in that chapter the player gets the next option; otherwise, including the
     * last section of a chapter followed by other chapters, it gets the no-next state. A section
     * id absent from every chapter leaves the player unchanged.
     */
    private void showNextSectionDialog() {
        uploadPlaybackRecord();
        int currentSectionId = courseVideoPlayingData.getId();
        for (CourseVideoPlayingData.Chapter chapter : courseVideoPlayingData.getChapters()) {
            List<CourseVideoPlayingData.Chapter.Section> sections = chapter.getSections();
            if (sections == null || sections.size() == 0) {
                continue;
            }
            int sectionCount = sections.size();
            for (int i = 0; i < sectionCount; i++) {
                CourseVideoPlayingData.Chapter.Section section = sections.get(i);
                if (section.getId() == currentSectionId) {
                    int nextSectionIndex = i + 1;
                    if (nextSectionIndex < sectionCount) {
                        spvCourse.setSmallShow(1, "");
                        spvCourse.isNext(true);
                        spvCourse.setButtonPlay(3);
                    } else {
                        spvCourse.noNext(false);
                        spvCourse.setSmallShow(2,"");
                        spvCourse.setButtonPlay(3);
                    }
                }
            }
        }
    }

    private void setVideoViewContainerToWindowMode() {
        int width = PixelUtils.getDisplayWidth(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flVideoViewContainer.getLayoutParams();
        // Window-mode height is 9/16 of the display width with integer division, so a 1080 px
        // width gives 9720 / 16 = 607 px.
        lp.height = width * 9 / 16;
        flVideoViewContainer.setLayoutParams(lp);
    }

    /**
     * Refills the screen for one reply and rebuilds the tab pages. The reply is stored first
     * because setCourseListCheckedWithoutPermission reads the field.
     */
    private void updateViewsWithData(CourseVideoPlayingData data) {
        courseVideoPlayingData = data;
        titleBar.setText(data.getName());
        boolean canPlayback = data.canPlayback();
        // Playback rights set the player controls and a showvideostate value, 1 or 0, in the
        // "showvideobar" preferences opened through MobSDK's context; commit writes it
        // synchronously.
        SharedPreferences sharedPreferences = MobSDK.getContext().getSharedPreferences("showvideobar", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        spvCourse.setisStart(data.canPlayback());
        if (canPlayback) {
            spvCourse.setSmallShow(4,"");
            spvCourse.setSmallShow(7,"");
            spvCourse.setSmallShow(13,"");
            spvCourse.setButtonPlay(1);
            editor.putInt("showvideostate",1);
            editor.commit();
        }
        else{
            spvCourse.setSmallShow(8,"");
            spvCourse.setButtonPlay(0);
            spvCourse.setSmallShow(5,"");
            editor.putInt("showvideostate",0);
            spvCourse.setSmallShow(14,"");
            editor.commit();
        }
        // Stops any current playback, shows the reply's thumb as the cover and locks the app bar
        // against dragging; playback starts later from line data.
        stopPlayerViewAndUpdateVideoCover(data);
        List<Fragment> fragments = new ArrayList<>();
        // Pages are rebuilt from scratch on each reply; without permission a details page comes
        // first, so every later index shifts by one.
        if (data.hasPermission()) {
            rbDetails.setVisibility(View.GONE);
            llConsultAndOpenMembership.setVisibility(View.GONE);
            // With permission the comment bar follows the comments tab's checked state; without it
            // the bar and consult button are hidden and the membership row shows.
            if (rbCommentsOrQuestions.isChecked()) {
                llComment.setVisibility(View.VISIBLE);
            } else {
                llComment.setVisibility(View.GONE);
            }
        } else {
            llConsultAndOpenMembership.setVisibility(View.VISIBLE);
            flConsult.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            CourseDetailsFragment courseDetailsFragment = CourseDetailsFragment.newInstance(data.getCourseInfoList());
            courseDetailsFragment.setOnFragmentCheckedListener(new OnFragmentCheckedListener() {
                @Override
                public void onFragmentChecked() {
                    rgCourseTab.check(R.id.rbDetails);
                }
            });
            fragments.add(courseDetailsFragment);
        }
        // The course list fragment is recreated per reply; player callbacks update its playing
        // marker through this field.
        courseListFragment = CourseListFragment.newInstance(data);
        courseListFragment.setOnFragmentCheckedListener(new OnFragmentCheckedListener() {
            @Override
            public void onFragmentChecked() {
                rgCourseTab.check(R.id.rbCourseList);
                // A fragment reporting itself checked syncs the radio group; with permission the
                // comment bar shows only on the comments page.
                if (data.hasPermission()) {
                    llComment.setVisibility(View.GONE);
                }
            }
        });
        courseListFragment.setOnSectionItemClickListener(new CourseListFragment.OnSectionItemClickListener() {
            @Override
            public void onSectionItemClicked(CourseVideoPlayingData.Chapter.Section section) {
                // A section tap drops the old comments fragment, uploads the current record, loads
                // the new section and expands the app bar so the video is visible.
                courseCommentsOrQuestionsFragment=null;
                uploadPlaybackRecord();
                getCourseVideoData(section);
                appBarLayout.setExpanded(true);
            }
        });
        courseListFragment.setOnSectionItemCheckListener(new CourseListFragment.OnSectionItemCheckListener() {
            @Override
            public void onSectionItemChecked(CourseVideoPlayingData.Chapter.Section section) {
                sectionId = section.getId();
                // Trial sections label the tab "评论" and others "问答"; the comments fragment is told
                // as well when it exists.
                if (section.canTrial()) {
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
        courseListFragment.setOnPauseVideoListener(new CourseListFragment.OnPauseVideoListener() {
            @Override
            public void onPauseVideo() {
                VideoPlaybackHelper.pause(spvCourse);
                // A pause from the list sets play state 2, which uploadPlaybackRecord still
                // reports.
                spvCourse.setPlayState(2);
            }
        });
        courseListFragment.setOnPlayVideoListener(new CourseListFragment.OnPlayVideoListener() {
            @Override
            public void onPlayVideo() {
                // Play state 3 is treated as needing a full start with pinning; any other state is
                // resumed and set to 1.
                if(spvCourse.getPlayState()==3){
                    playVideoAndPinVideoView();
                }
                else{
                    VideoPlaybackHelper.resume(spvCourse);
                    spvCourse.setPlayState(1);
                }
            }
        });
        fragments.add(courseListFragment);
        // A new comments fragment per reply; onActivityResult and the section-check listener reach
        // it through this field.
        courseCommentsOrQuestionsFragment = CourseCommentsOrQuestionsFragment.newInstance(data);
        courseCommentsOrQuestionsFragment.setOnFragmentCheckedListener(new OnFragmentCheckedListener() {
            @Override
            public void onFragmentChecked() {
                rgCourseTab.check(R.id.rbCommentsOrQuestions);
                if (data.hasPermission()) {
                    llComment.setVisibility(View.VISIBLE);
                }
            }
        });
        fragments.add(courseCommentsOrQuestionsFragment);
        // A limit of 2 keeps every page alive when there are at most three pages, so fragments
        // keep their state as tabs change.
        vpCourseListTab.setOffscreenPageLimit(2);
        vpCourseListTab.setAdapter(new CourseTabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Initial tab: course list with permission; without it, details when the launch asked for
        // them, otherwise course list or details depending on canPlayback.
        if (data.hasPermission()) {
            setCourseListCheckedWithPermission();
        } else {
            boolean shouldShowDetails = getIntent().getBooleanExtra(EXTRA_SHOULD_SHOW_DETAILS, false);
            if (shouldShowDetails) {
                setDetailsChecked();
            } else {
                setCourseListCheckedWithoutPermission();
            }
        }
        String title = data.getName();
        tvTitle.setText(title);
        spvCourse.setTitle(title);
        tvCourseName.setText(data.getCourseName());
        int clickCount = data.getClickCount();
        // Counts of 10000 or more are shown in units of ten thousand with one decimal, so 12345
        // becomes "1.2万人看过"; smaller counts print as integers.
        if (clickCount >= 10000) {
            tvClickCount.setText(String.format("%.1f万人看过", clickCount / 10000f));
        } else {
            tvClickCount.setText(String.format("%d人看过", clickCount));
        }
        int duration = data.getDuration();
        // Duration is whole seconds split into minutes and zero-padded seconds, so 125 shows
        // "2:05"; minutes are not wrapped at 60.
        int minutes = duration / 60;
        int seconds = duration % 60;
        String secondsString = seconds < 10 ? "0" + seconds : "" + seconds;
        tvDuration.setText(String.format("时长：%d:%s", minutes, secondsString));
        // The Boolean tags on ivStar and ivLike are what the reply observers flip later, so they
        // are set here together with the icons.
        if (data.isStarred()) {
            ivStar.setImageResource(R.mipmap.ic_star_orange);
            ivStar.setTag(true);
            spvCourse.Star(true);
        } else {
            ivStar.setImageResource(R.mipmap.ic_star_gray);
            ivStar.setTag(false);
            spvCourse.Star(false);
        }
        if (data.isLiked()) {
            ivLike.setImageResource(R.mipmap.ic_like_orange);
            ivLike.setTag(true);
        } else {
            ivLike.setImageResource(R.mipmap.ic_like_gray);
            ivLike.setTag(false);
        }
        data.getLiveList();
    }
    private LiveIndicatorRecyclerViewAdapter liveIndicatorAdapter;
    /**
     * Builds a new share-and-more dialog for each reply, seeded with the reply's starred state;
     * social items build ShareParams, the others handle star, line change, copy and feedback. It
     * reads courseVideoPlayingData without a check, so callers set that field first.
     */
    private void initDialog() {
        shareAndMoreDialog = new ShareAndMoreDialog(this, courseVideoPlayingData.isStarred()) {

            @Override
            protected void onItemClicked(int itemId) {
                // Social items share the page link: Wechat and Moments through setUrl, QQ and
                // QZone through setTitleUrl.
                if (itemId == R.id.llWeChat || itemId == R.id.llMoment || itemId == R.id.llQQ || itemId == R.id.llQZone) {
                    if (courseVideoPlayingData == null) {
                        return;
                    }
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle(courseVideoPlayingData.getShareName());
                    shareParams.setText(courseVideoPlayingData.getShareDescription());
                    if (itemId == R.id.llWeChat || itemId == R.id.llMoment) {
                        shareParams.setUrl(courseVideoPlayingData.getShareUrl());
                    } else {
                        shareParams.setTitleUrl(courseVideoPlayingData.getShareUrl());
                    }
                    shareParams.setImageUrl(courseVideoPlayingData.getShareThumb());
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    share(itemId, shareParams);
                } else {
                    switch (itemId) {
                        case R.id.collection:
                            // Starring from the dialog uses the playing reply's id; the star
                            // observer then flips the icons.
                            getHttpServiceViewModel().star(courseVideoPlayingData.getId());
                            break;
                        case R.id.line_change:
                            shareAndMoreDialog.dismiss();
                            final Dialog lineChangeDialog = new Dialog(VideoPlaying2Activity.this, R.style.Theme_Light_Dialog);
                            View lineChangeView = LayoutInflater.from(VideoPlaying2Activity.this).inflate(R.layout.line_change_dialog_layout, null);
                            Window window = lineChangeDialog.getWindow();
                            window.setGravity(Gravity.BOTTOM);
                            // 设置显示动画
                            window.setWindowAnimations(R.style.dialogStyle);
                            window.getDecorView().setPadding(0,0,0,0);
                            WindowManager.LayoutParams wl = window.getAttributes();
                            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(wl);
                            lineChangeDialog.setContentView(lineChangeView);
                            TextView cancelTextView =  lineChangeView.findViewById(R.id.cancel);
                            line_recyclerview = lineChangeView.findViewById(R.id.line_recyclerview);
                            line_recyclerview.setLayoutManager(new LinearLayoutManager(VideoPlaying2Activity.this));
                            // A fresh adapter is built when line data has play params; otherwise
                            // the previous adapter is reused, and with neither the sheet is
                            // abandoned after shareAndMoreDialog was already dismissed.
                            if(courseDataByVideoData!=null&&courseDataByVideoData.getPlay_param().size()!=0){
                                videoLineAdapter = new VideoLineAdapter(courseDataByVideoData,VideoPlaying2Activity.this,recyclerview_position);
                            } else if(videoLineAdapter==null){
                                return;
                            }

                            videoLineAdapter.setOnItmeClickListener(new VideoLineAdapter.ClickListener() {
                                public void onItmeClickListener(int position) {
                                    spvCourse.getTimeStart();
                                    spvCourse.setSmallShow(6,courseDataByVideoData.getThumb());
                                    // Unlike the sheet in share_function, this path also tells the
                                    // player the chosen line and shows its loading state, which
                                    // the delayed runnable hides again.
                                    spvCourse.setLineChange(position);
                                    recyclerview_position = position;
                                    lineChangeDialog.dismiss();
                                    spvCourse.setSmallShow(12,"");
                                    spvCourse.setshowLoading_video(true);
                                    CourseDataByVideoData.play_paramData playParamData = courseDataByVideoData.getPlay_param().get(position);
                                    if(playParamData.getType().equals("tencentCloud")){
                                        String fileId =playParamData.getFileId();
                                        int appId =  Integer.parseInt(playParamData.getAppId());
                                        String getInfoUrl = String.format("%s/%d/%s", PLAYINFO_URL,appId,fileId+"?psign="+playParamData.getpSign());
                                        getRequest(getInfoUrl,position);
                                    }
                                    else if(playParamData.getType().equals("qiniuCloud")){
                                        VideoPlaybackHelper.stop(spvCourse);
                                        spvCourse.setToken(null);
                                        String url = courseVideoPlayingData.getPlayerUrl();
                                        VideoPlaybackHelper.play(spvCourse, url,
                                                courseVideoPlayingData.getName(), 0);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                spvCourse.setshowLoading_video(false);
                                                spvCourse.setSmallShow(11, "");
                                                spvCourse.SeekTo(change_start_time);
                                                spvCourse.setRender();
                                                spvCourse.onResume();
                                                Log.e(TAG,"来了3");
                                            }
                                        }, 2000);
                                    }
                                }
                            });
                            line_recyclerview.setAdapter(videoLineAdapter);
                            lineChangeDialog.show();
                            cancelTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lineChangeDialog.dismiss();
                                }
                            });
                            break;
                        case R.id.copy_link:
                            Toast.makeText(VideoPlaying2Activity.this, "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                            copy(courseVideoPlayingData.getShareUrl());
                            break;
                        case R.id.feedback:
                            shareAndMoreDialog.dismiss();
                            WebViewActivity.start(VideoPlaying2Activity.this, "https://apps.example/app/pages/feedback.html");
                            break;
                    }
                }
            }
        };
        // Shown and dismissed at once, leaving the dialog built but hidden until the share button
        // or the player's more action shows it.
        shareAndMoreDialog.show();
        shareAndMoreDialog.dismiss();
    }


    /**
     * Starts playback on the first line of the given line data. size_type 1 marks the video
     * portrait, anything else landscape. A null argument skips the first block and raises a
     * NullPointerException in the second, which is caught, so nothing plays; a non-numeric appId
     * is not caught by that handler.
     */
    private void updateCoursePlayerView(CourseDataByVideoData data) {
        try {
            if(data!=null){
                if( data.getSize_type() ==1){
                    spvCourse.setVideoPortrait(true);
                }
                else {
                    spvCourse.setVideoPortrait(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(data.getPlay_param()!=null&&data.getPlay_param().size()!=0){
                CourseDataByVideoData.play_paramData playParamData = data.getPlay_param().get(0);
                // The token is cleared before either branch; getRequest sets the DRM token again
                // for a "tencentCloud" line.
                spvCourse.setToken(null);
                if(playParamData.getType().equals("tencentCloud")){
                    String fileId =playParamData.getFileId();
                    int appId =  Integer.parseInt(playParamData.getAppId());
                    String getInfoUrl = String.format("%s/%d/%s", PLAYINFO_URL,appId,fileId+"?psign="+playParamData.getpSign());
                    getRequest(getInfoUrl,0);
                }
                else if(playParamData.getType().equals("qiniuCloud")){
                    VideoPlaybackHelper.stop(spvCourse);
                    spvCourse.setToken(null);
                    final String url = courseVideoPlayingData.getPlayerUrl();
                    VideoPlaybackHelper.play(spvCourse, url,
                            courseVideoPlayingData.getName(), 0);

                    // After a fixed 2000 ms the loading indicator is hidden, playback seeks to
                    // change_start_time and the view resumes; the delay is not tied to the player
                    // reporting readiness.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            spvCourse.setshowLoading_video(false);
                            spvCourse.setSmallShow(11, "");
                            spvCourse.SeekTo(change_start_time);
                            spvCourse.setRender();
                            spvCourse.onResume();
                            Log.e(TAG,"来了2");
                        }
                    }, 2000);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes playback and pins the header so the video stays on screen while the page below
     * scrolls; does nothing before the first reply.
     */
    private void playVideoAndPinVideoView() {
        if (courseVideoPlayingData != null) {
            VideoPlaybackHelper.resume(spvCourse);
                pinVideoView();
        }
    }

    private void stopPlayerViewAndUpdateVideoCover(CourseVideoPlayingData data) {
        VideoPlaybackHelper.stop(spvCourse);
        String cover = data.getThumb();
        spvCourse.showCover(cover);
        makeVideoViewScrollable();
    }

    private void pinVideoView() {
        AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // Clearing all scroll flags stops the collapsing toolbar from scrolling off, which pins
        // the video.
        layoutParams.setScrollFlags(0);
    }

    private void makeVideoViewScrollable() {
        try {
            // Deferred with post so the Behavior is read on a later main-thread pass; the callback
            // refuses drags on the app bar itself, so it moves only with content scrolling. The
            // cast assumes the layout gives the app bar an AppBarLayout.Behavior.
            appBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    CoordinatorLayout.LayoutParams layoutParams =
                            (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    AppBarLayout.Behavior behavior =
                            (AppBarLayout.Behavior) layoutParams.getBehavior();

                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getCourseVideoData(int sectionId) {
        // Every load hides the play icon with code 0 until the reply observer sets it back to 1.
        spvCourse.setShowivPlay(0);
        getHttpServiceViewModel().playCourseVideo(sectionId);
    }

    private void getCourseVideoData(CourseVideoPlayingData.Chapter.Section section) {
        getCourseVideoData(section.getId());
    }

    private void getCourseVideoData() {
        Intent intent = getIntent();
        // -1 is both the default for a missing extra and the value start() passes to request the
        // fallback.
        int sectionId = intent.getIntExtra(EXTRA_SECTION_ID, -1);
        if (sectionId == -1) {
            getCourseVideoDataIfSectionIdInvalid();
        } else {
            getCourseVideoData(sectionId);
        }
    }

    /**
     * A scene id string wins; otherwise the "data" extra is read as JSON into CourseIdData. Only
     * NumberFormatException is handled: missing extras fail in requireNonNull, malformed JSON
     * throws from Gson, and a missing "data" key becomes the text "null", which Gson parses to a
     * null object, so getId() throws.
     */
    private void getCourseVideoDataIfSectionIdInvalid() {
        if (sectionIdString == null) {
            // 从 Intent 附带的 "data" JSON 中解析视频 ID
            try {
                String jsonString = "" + Objects.requireNonNull(getIntent().getExtras()).get("data");
                CourseIdData idData = new Gson().fromJson(jsonString, CourseIdData.class);
                getCourseVideoData(Integer.parseInt(idData.getId()));
            } catch (NumberFormatException e) {
                TipToast.show("无效的视频ID");
            }
        } else {
            try {
                getCourseVideoData(Integer.parseInt(sectionIdString));
            } catch (NumberFormatException e) {
                TipToast.show("无效的视频ID");
            }
        }
    }

    /**
     * Skips play states 0 and 3; otherwise, once a reply exists, broadcasts the section id with
     * the player's current position and duration through UploadPlaybackRecordBroadcastReceiver.
     */
    private void uploadPlaybackRecord() {
        int playState = spvCourse.getPlayState();
        if (playState == 0 || playState == 3) {
            return;
        }

        if (courseVideoPlayingData != null) {
            UploadPlaybackRecordBroadcastReceiver.sendBroadcast(VideoPlaying2Activity.this, courseVideoPlayingData.getId(),spvCourse.getCurrentPosition(),spvCourse.getDuration());
        }
    }

    private void observeReplyData() {
        // Each line-data reply replaces the adapter, passing the remembered line index, and hands
        // the data to the player for its own line list.
        getHttpServiceViewModel().getCourseDataByVideoId.observe(VideoPlaying2Activity.this, new Observer<CourseDataByVideoData>() {
            @Override
            public void onChanged(CourseDataByVideoData data) {
                courseDataByVideoData = data;
                videoLineAdapter = new VideoLineAdapter(courseDataByVideoData,VideoPlaying2Activity.this,recyclerview_position);
                spvCourse.setLineData(courseDataByVideoData);
            }
        });
        getHttpServiceViewModel().playingRecordUploadingReplyData.observe(VideoPlaying2Activity.this, new Observer<PlaybackRecordUploadData>() {
            @Override
            public void onChanged(PlaybackRecordUploadData data) {

            }
        });
        getHttpServiceViewModel().courseVideoPlayingReplyData.observe(VideoPlaying2Activity.this, new Observer<CourseVideoPlayingData>() {
            @Override
            public void onChanged(CourseVideoPlayingData data) {
                // Every reply, even null, first resets the player's replay state. A non-null reply
                // is stored before initDialog because the dialog reads its starred state, and line
                // data is requested before the views are refilled; that reply builds the adapter.
                spvCourse.setReplay();
                spvCourse.setSmallShow(11, "");
                if(data!=null){
                    spvCourse.setShowivPlay(1);
                    spvCourse.setLoading(true);
                    courseVideoPlayingData = data;
                    initDialog();
                    getHttpServiceViewModel().getCourseDataByVideoId(data.getId());
                    updateViewsWithData(data);
                }
            }
        });
        // Star and like observers are registered only when the activity is created in portrait, so
        // for an instance created in landscape those replies change nothing on screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getHttpServiceViewModel().starReplyData.observe(VideoPlaying2Activity.this, new Observer<StarData>() {
                @Override
                public void onChanged(StarData data) {
                    if (data != null) {
                        // The reply's content is not read: the icon flips from the tag set in
                        // updateViewsWithData, so each non-null reply toggles once. The dialog's
                        // star state flips too, which needs initDialog to have run.
                        if (ivStar.getTag().equals(true)) {
                            shareAndMoreDialog.setisStar(false);
                            ivStar.setImageResource(R.mipmap.ic_star_gray);
                            ivStar.setTag(false);
                            spvCourse.Star(false);
                            TipToast.show("已取消收藏");
                        } else {
                            shareAndMoreDialog.setisStar(true);
                            ivStar.setImageResource(R.mipmap.ic_star_orange);
                            ivStar.setTag(true);
                            spvCourse.Star(true);
                            TipToast.show("已收藏");
                        }
                    }
                }
            });
            getHttpServiceViewModel().likeReplyData.observe(VideoPlaying2Activity.this, new Observer<LikeData>() {
                @Override
                public void onChanged(LikeData data) {
                    if (data != null) {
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
        }
        getHttpServiceViewModel().checkUpdatesmineVideo.observe(VideoPlaying2Activity.this, new Observer<CheckUpdatesData>() {
            @Override
            public void onChanged(CheckUpdatesData data) {
                if (data != null) {
                    // A latest version code above 229 offers a download in the default browser;
                    // any other non-null reply opens LivingActivity with startlivingid.
                    if(data.getLatestVersionCode()>229){
                        new UpdateAppDialog(VideoPlaying2Activity.this,data.getUpdataDescription()) {
                            @Override
                            protected void onDownloadClicked() {
                                dismiss();
                                ContextUtils.openUrlWithDefaultBrowser(VideoPlaying2Activity.this, data.getDownloadUrl());
                            }

                            @Override
                            protected void onCloseClicked() {
                                dismiss();
                            }
                        }.setMessage("检测到最新版\n是否下载？").show();
                    }
                    else {
                        LivingActivity.start(VideoPlaying2Activity.this,startlivingid);
                    }
                }
            }

        });
    }


    private void showPlaybackOperationsTipDialog() {
        if (!LoginHelper.wasLoggedIn(this)) {
            return;
        }
        if (UserPreferences.isFirstPlayback(this)) {
        }
    }

    private void setCourseListCheckedWithPermission() {
        rgCourseTab.check(R.id.rbCourseList);
        vpCourseListTab.setCurrentItem(0);
    }

    private void setCourseListCheckedWithoutPermission() {
        // Without permission, details is page 0 and the course list page 1; a reply without
        // playback rights opens on details instead.
        if (courseVideoPlayingData.canPlayback()) {
            rgCourseTab.check(R.id.rbCourseList);
            vpCourseListTab.setCurrentItem(1);
        } else {
            rgCourseTab.check(R.id.rbDetails);
            vpCourseListTab.setCurrentItem(0);
        }
    }

    private void setDetailsChecked() {
        rgCourseTab.check(R.id.rbDetails);
        vpCourseListTab.setCurrentItem(0);
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Returning to portrait removes FLAG_FULLSCREEN both by editing the attributes and through
        // clearFlags, undoing hideStatusBar.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }
    /**
     * Copies the text as plain text under the label "Label"; any exception, such as a missing
     * clipboard service, yields false instead of propagating.
     */
    private boolean copy(String copyText) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", copyText);
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Formats whole seconds, not milliseconds: under 60 as "00:ss", under 3600 as "mm:ss",
     * otherwise with three parts, each padded to two digits. 75 gives "01:15" and 3725 gives
     * "01:02:05"; a first part of 100 or more prints with three digits, and negative input takes
     * the first branch.
     */
    public static String getTime(int timeMs) {
        if(timeMs<10){
            String show_time = "00:0"+timeMs;
            return show_time;
        }
        else if(timeMs<60){
            String show_time = "00:"+timeMs;
            return show_time;
        }
        else if(timeMs<3600){
            int hour = timeMs/60;
            int sec = timeMs-hour*60;
            if(hour<10){
                if(sec<10){
                    String show_time = "0"+hour+":0"+sec;
                    return show_time;
                }
                String show_time = "0"+hour+":"+sec;
                return show_time;
            }
            else {
                if(sec<10){
                    String show_time = ""+hour+":0"+sec;
                    return show_time;
                }
                String show_time = ""+hour+":"+sec;
                return show_time;
            }
        }
        else {
            int min = timeMs/3600;
            int y = timeMs-min*3600;
            int hour = y/60;
            int sec = y-hour*60;
            if(min<10){
                if(hour<10){
                    if(sec<10){
                        String show_time = "0"+min+":0"+hour+":0"+sec;
                        return show_time;
                    }
                    String show_time = "0"+min+":0"+hour+":"+sec;
                    return show_time;
                }
                else {
                    if(sec<10){
                        String show_time = "0"+min+":"+hour+":0"+sec;
                        return show_time;
                    }
                    String show_time = "0"+min+":"+hour+":"+sec;
                    return show_time;
                }
            }
            else {
                if(hour<10){
                    if(sec<10){
                        String show_time = ""+min+":0"+hour+":0"+sec;
                        return show_time;
                    }
                    String show_time = ""+min+":0"+hour+":"+sec;
                    return show_time;
                }
                else {
                    if(sec<10){
                        String show_time = ""+min+":"+hour+":0"+sec;
                        return show_time;
                    }
                    String show_time = ""+min+":"+hour+":"+sec;
                    return show_time;
                }
            }
        }
    }

    /**
     * Requests line data again for the playing section; the getCourseDataByVideoId observer then
     * rebuilds the line adapter. Needs a reply to be present.
     */
    public void change_Line(){
        getHttpServiceViewModel().getCourseDataByVideoId(courseVideoPlayingData.getId());
    }

    /**
     * Fetches the play info asynchronously on a new OkHttpClient; the body is read on OkHttp's
     * callback thread and the result is applied on the UI thread. onFailure does nothing, so the
     * player keeps its state, and synchronous errors such as a malformed URL are swallowed by the
     * outer catch.
     */
    public void getRequest(String url, final int position) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().get()
                    .url(url)
                    .build();
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        }
                        @Override
                        public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                           // string() reads and closes the body on this background thread, which
                           // keeps network I/O off the UI thread.
                           final String  result = response.body().string();
                            VideoPlaying2Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The player is stopped before parsing, so a reply without a
                                    // usable DRM output leaves playback stopped. Only the first
                                    // DRM output is played, with the reply's DRM token set on the
                                    // player first.
                                    VideoPlaybackHelper.stop(spvCourse);
                                    NetData netData = null;
                                    try {
                                        netData =  new Gson().fromJson(result, NetData.class);
                                    } catch (JsonSyntaxException e) {
                                        Log.e(TAG, null, e);
                                    }
                                    if(netData!=null&&netData.getMedia()!=null&&netData.getMedia().getStreamingInfo()!=null
                                            &&netData.getMedia().getStreamingInfo().getDrmOutput()!=null
                                            &&netData.getMedia().getStreamingInfo().getDrmOutput().size()>0){
                                        String url = netData.getMedia().getStreamingInfo().getDrmOutput().get(0).getUrl();
                                        String title = netData.getMedia().getBasicInfo().getName();
                                        spvCourse.setToken(netData.getMedia().getStreamingInfo().getDrmToken());
                                        VideoPlaybackHelper.play(spvCourse, url,title, 0);
                                        new Handler();
                                    }
                                }
                            });
                        }
                    });
        } catch (Exception e) {
        }
    }
    @Override
    public void onClick(View view) {
        // Both back icons finish the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.video_iv_back1:
                finish();
        }
    }
}

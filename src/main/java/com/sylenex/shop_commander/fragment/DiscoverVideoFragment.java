/*
 * Plays one discover video, passed in as a serialized argument, with like and star toggles and
 * their counts, the teacher's portrait and name, and an optional hot-course link. The video view's
 * tag records whether the user wants the video running, so onPause, onResume and single taps can
 * pause and resume without losing that choice; the first resume or tap starts playback from the
 * item's URL. Like and star taps send requests to the shared HTTP view model, and the LiveData
 * replies flip the icons, whose Boolean tags hold the current state. The reply observers are bound
 * to the view lifecycle.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.VideoPlaying2Activity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.tool.DoubleClickUtils;
import com.sylenex.shop_commander.widget.SimpleVideoView;
import com.sylenex.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class DiscoverVideoFragment extends ViewModelBaseFragment {
    private static final String TAG = DiscoverVideoFragment.class.getName();
    private static final String KEY_DISCOVER = "DiscoverKey";

    /**
     * The video view's tag is set only by startPlayback, pausePlayback and resumePlayback, and
     * onResume resumes only when it holds the playing value.
     */
    private static final String VIDEO_VIEW_TAG_PLAYING = "VideoPlaying";
    private static final String VIDEO_VIEW_TAG_PAUSED = "VideoPaused";

    private SimpleVideoView svvDiscover;
    private ImageView ivLike;
    private ImageView ivStar;
    private TextView tvLikeCount;
    private TextView tvStarCount;
    private TextView tvTeacherName;
    private TextView tvTitle;
    private TextView tvHotCourse;
    private CircleImageView civPortrait;
    private LinearLayout llHotCourse;
    /**
     * The last reply object acted on, compared by identity, and the liked or starred state
     * computed for it; a repeated delivery of the same object reuses that state instead of
     * flipping again.
     */
    private LikeData handledLikeData;
    private StarData handledStarData;
    private boolean likedState;
    private boolean starredState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Fails at once if the base class returned no view, because every later step needs the
        // views found here.
        findViews(Objects.requireNonNull(view));
        initViews();
        initViewListeners();
        observeReplyData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the video together with its view.
        svvDiscover.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs before every onPause and starts playback when nothing has played yet, so
        // the tag is set by the time onPause reads it.
        if (svvDiscover.isPlayed()) {
            if (svvDiscover.getTag().equals(VIDEO_VIEW_TAG_PLAYING)) {
                svvDiscover.resume();
            }
        } else {
            startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (svvDiscover.getTag().equals(VIDEO_VIEW_TAG_PLAYING)) {
            svvDiscover.pause();
        }
    }

    private void findViews(View view) {
        svvDiscover = view.findViewById(R.id.videoView);
        ivLike = view.findViewById(R.id.ivLike);
        ivStar = view.findViewById(R.id.ivStar);
        tvLikeCount = view.findViewById(R.id.tvLikeCount);
        tvStarCount = view.findViewById(R.id.tvStarCount);
        tvTeacherName = view.findViewById(R.id.tvTeacherName);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvHotCourse = view.findViewById(R.id.tvHotCourse);
        civPortrait  = view.findViewById(R.id.civPortraitFenLei);
        llHotCourse = view.findViewById(R.id.llHotCourse);

        View flBack = view.findViewById(R.id.flBack);

        flBack.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Log.e(TAG,"sssssssssssssssssssssssssssssssss");
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover_video;
    }

    private void initViews() {
        DiscoversData.Discover discover = getDiscover();

        // The thumbnail stands in until playback begins.
        svvDiscover.showCover(discover.getThumb());

        if (discover.isStarred()) {
            ivStar.setImageResource(R.mipmap.ic_starred_orange);
            // The Boolean tag is the toggle state that the reply observers read and flip.
            ivStar.setTag(true);
        } else {
            ivStar.setImageResource(R.mipmap.ic_star_solid_white);
            ivStar.setTag(false);
        }
        updateStarCountView(discover.getStarCount());

        if (discover.isLiked()) {
            ivLike.setImageResource(R.mipmap.ic_heart_orange);
            ivLike.setTag(true);
        } else {
            ivLike.setImageResource(R.mipmap.ic_heart_solid_white);
            ivLike.setTag(false);
        }
        updateLikeCountView(discover.getLikeCount());

        ImageUtils.loadInto(getContext(), discover.getTeacherAvatar(), civPortrait, R.mipmap.ic_portrait);
        tvTeacherName.setText(discover.getTeacherName());
        tvTitle.setText(discover.getTitle());

        DiscoversData.Discover.HotCourse hotCourse = discover.getHotCourse();
        if (hotCourse == null) {
            // INVISIBLE hides the row but keeps its space in the layout.
            llHotCourse.setVisibility(View.INVISIBLE);
        } else {
            tvHotCourse.setText(hotCourse.getName());
        }
    }

    private void initViewListeners() {
        ivLike.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Only sends the request; the icon and count change when the reply arrives.
                getHttpServiceViewModel().like(getDiscover().getId());
            }
        });

        ivStar.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                getHttpServiceViewModel().star(getDiscover().getId());
            }
        });

        llHotCourse.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                VideoPlaying2Activity.start(v.getContext(), getDiscover().getHotCourse().getId());
            }
        });

        // A single tap toggles playback, and a double tap does nothing.
        DoubleClickUtils.setOnDoubleClickListener(svvDiscover, new DoubleClickUtils.OnDoubleClickListener() {
            @Override
            public void onSingleClick() {
                // A video never started is started; a started one pauses while playing and resumes
                // while paused.
                if (svvDiscover.isPlayed()) {
                    if (svvDiscover.isPlaying()) {
                        pausePlayback();
                    } else {
                        resumePlayback();
                    }
                } else {
                    startPlayback();
                }
            }

            @Override
            public void onDoubleClick() {
            }
        });
    }

    /**
     * Each new reply flips the icon whose state the view's Boolean tag holds and shows the new count.
     * A reply delivered again to a recreated view restores the state it set.
     */
    private void observeReplyData() {
        getHttpServiceViewModel().likeReplyData.observe(getViewLifecycleOwner(), new Observer<LikeData>() {
            @Override
            public void onChanged(LikeData likeData) {
                // A new reply object flips the state from the current tag, e.g. a tag of true
                // gives false and a white heart.
                if (likeData != handledLikeData) {
                    handledLikeData = likeData;
                    likedState = !(Boolean) ivLike.getTag();
                }
                boolean liked = likedState;
                ivLike.setImageResource(liked ? R.mipmap.ic_heart_orange : R.mipmap.ic_heart_solid_white);
                ivLike.setTag(liked);
                // The count always comes from the reply, not from the item's original value.
                updateLikeCountView(likeData.getLikeCount());
            }
        });

        getHttpServiceViewModel().starReplyData.observe(getViewLifecycleOwner(), new Observer<StarData>() {
            @Override
            public void onChanged(StarData starData) {
                if (starData != handledStarData) {
                    handledStarData = starData;
                    starredState = !(Boolean) ivStar.getTag();
                }
                boolean starred = starredState;
                ivStar.setImageResource(starred ? R.mipmap.ic_starred_orange : R.mipmap.ic_star_solid_white);
                ivStar.setTag(starred);
                updateStarCountView(starData.getStarCount());
            }
        });
    }

    private DiscoversData.Discover getDiscover() {
        // The item comes from the arguments set by newInstance; a fragment created without them
        // throws here.
        return (DiscoversData.Discover) Objects.requireNonNull(getArguments()).getSerializable(KEY_DISCOVER);
    }

    private void updateStarCountView(int starCount) {
        // Counts from 10000 up are shown in 万 with one decimal, e.g. 12345 gives 1.2345 and
        // "1.2万"; 9999 stays "9999". String.format uses the default locale, so the decimal
        // separator can differ.
        if (starCount >= 10000) {
            tvStarCount.setText(String.format("%.1f万", (float) starCount / 10000));
        } else {
            tvStarCount.setText(starCount + "");
        }
    }

    private void updateLikeCountView(int likeCount) {
        if (likeCount >= 10000) {
            tvLikeCount.setText(String.format("%.1f万", (float) likeCount / 10000));
        } else {
            tvLikeCount.setText(likeCount + "");
        }
    }

    private void startPlayback() {
        svvDiscover.play(getDiscover().getPlayerUrl());
        // The tag is set only after play is called, marking the video as meant to be running.
        svvDiscover.setTag(VIDEO_VIEW_TAG_PLAYING);
    }

    private void pausePlayback() {
        svvDiscover.pause();
        svvDiscover.setTag(VIDEO_VIEW_TAG_PAUSED);
    }

    private void resumePlayback() {
        svvDiscover.resume();
        svvDiscover.setTag(VIDEO_VIEW_TAG_PLAYING);
    }

    /**
     * Stores the item under KEY_DISCOVER, where getDiscover reads it back.
     */
    public static DiscoverVideoFragment newInstance(DiscoversData.Discover discover) {
        DiscoverVideoFragment fragment = new DiscoverVideoFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_DISCOVER, discover);

        fragment.setArguments(args);

        return fragment;
    }
}

/*
 * Binds a feed of discover videos. Each row holds a looping PLVideoView, star and like icons with
 * counts, the teacher's avatar and name, a title and an optional hot-course link. Binding only
 * stores the video URL in the holder; starting and stopping are left to the subclass through the
 * abstract bound, attached and detached hooks, which can call playbackVideo and stopVideo. Star,
 * like and hot-course taps go to abstract handlers with the discover or course id, and the
 * holder's update methods let a handler redraw icons and counts. Tapping the row itself pauses or
 * resumes the video.
 */
package com.sylenex.shop_commander.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.DiscoverData;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.reply.DiscoversData.Discover;
import com.sylenex.shop_commander.reply.DiscoversData.Discover.HotCourse;
import com.sylenex.shop_commander.tool.ImageLoader;
import com.sylenex.shop_commander.tool.VideoPlaybackHelper;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public abstract class DiscoverVideoRecyclerViewAdapter extends RecyclerView.Adapter<DiscoverVideoRecyclerViewAdapter.ViewHolder> {

    private final static String TAG = DiscoverVideoRecyclerViewAdapter.class.getName();

    /**
     * Read by position in onBindViewHolder and counted in getItemCount.
     */
    private List<Discover> discovers;


    public DiscoverVideoRecyclerViewAdapter(List<Discover> discovers) {

        this.discovers = discovers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discover_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // The bind position is stored as the root view's tag, so code that holds only the view can
        // tell which row it is.
        viewHolder.holderRootView.setTag(position);

        final Discover discover = discovers.get(position);

        //循环播放
        viewHolder.vvDiscover.setLooping(true);

        // Only logs the error code reported by the player.
        viewHolder.vvDiscover.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                Log.e(TAG, "onError(int) called, i:" + i);
                return false;
            }
        });

        // The URL is stored here, not played; playbackVideo reads it later.
        viewHolder.videoPath = discover.getPlayerUrl();

        //收藏图
        if (discover.isStarred()) {
            // The icon's tag holds the current starred state as a Boolean alongside the image;
            // updateStarImageView sets the same pair.
            viewHolder.ivStar.setImageResource(R.mipmap.ic_starred_orange);
            viewHolder.ivStar.setTag(true);
        } else {
            viewHolder.ivStar.setImageResource(R.mipmap.ic_star_solid_white);
            viewHolder.ivStar.setTag(false);
        }
        viewHolder.updateStarCountView(discover.getStarCount());//收藏量

        //喜欢图
        if (discover.isLiked()) {
            // Same icon-and-Boolean-tag pairing as the star, matching what updateLikeImageView
            // sets.
            viewHolder.ivLike.setImageResource(R.mipmap.ic_heart_orange);
            viewHolder.ivLike.setTag(true);
        } else {
            viewHolder.ivLike.setImageResource(R.mipmap.ic_heart_solid_white);
            viewHolder.ivLike.setTag(false);
        }
        viewHolder.updateLikeCountView(discover.getLikeCount());//喜欢量

        // The teacher avatar URL is handed to ImageLoader to fill civPortrait.
        ImageLoader.loadInto(viewHolder.itemView, discover.getTeacherAvatar(), viewHolder.civPortrait);

        viewHolder.tvTeacherName.setText(discover.getTeacherName());//发布老师名字

        viewHolder.tvTitle.setText(discover.getTitle());

        //课程
        HotCourse hotCourse = discover.getHotCourse();
        // A missing hot course uses INVISIBLE rather than GONE, so its space is kept and the row
        // layout does not shift.
        if (hotCourse == null)
            viewHolder.llHotCourse.setVisibility(View.INVISIBLE);
        else {
            viewHolder.llHotCourse.setVisibility(View.VISIBLE);
            viewHolder.tvHotCourse.setText(hotCourse.getName());
        }

        //发现视频喜欢
        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The holder is passed so the handler can call updateLikeImageView and
                // updateLikeCountView on this same row.
                DiscoverVideoRecyclerViewAdapter.this.onLikeClicked(discover.getId(), viewHolder);
            }
        });

        //发现视频收藏
        viewHolder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscoverVideoRecyclerViewAdapter.this.onStarClicked(discover.getId(), viewHolder);
            }
        });

        //推荐课程
        viewHolder.llHotCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getHotCourse() again at tap time from the discover captured at bind.
                DiscoverVideoRecyclerViewAdapter.this.onHotCourseClicked(discover.getHotCourse().getId());
            }
        });

        // Called last, after every view in the row has been filled.
        onViewHolderBound(viewHolder, position, discover.getId());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);

        Log.e(TAG, "onViewAttachedToWindow(ViewHolder) called");

        // Attach and detach are forwarded to the subclass, which can start or stop the row's video
        // as it enters or leaves the window.
        onViewHolderAttached(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);

        Log.e(TAG, "onViewDetachedFromWindow(ViewHolder) called");

        onViewHolderDetached(viewHolder);

    }

    /**
     * discoverInstanceId is the bound discover's getId() value.
     */
    public abstract void onViewHolderBound(ViewHolder viewHolder, int position, int discoverInstanceId);//RecyclerView项绑定

    public abstract void onViewHolderAttached(ViewHolder viewHolder);//项附加到窗口

    public abstract void onViewHolderDetached(ViewHolder viewHolder);//项从窗口分离


    public abstract void onStarClicked(int discoverInstanceId, ViewHolder viewHolder);//点击事件


    public abstract void onLikeClicked(int discoverInstanceId, ViewHolder viewHolder);//点击事件


    public abstract void onHotCourseClicked(int hotCourseId);//点击事件

    @Override
    public int getItemCount() {
        return discovers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same view as itemView; onBindViewHolder stores the row position in its tag.
         */
        private View holderRootView;

        /**
         * Set on each bind and read only by playbackVideo.
         */
        private String videoPath;

        private PLVideoView vvDiscover;
        public ImageView ivPlayback, ivStar, ivLike;
        private TextView tvStarCount, tvLikeCount, tvTeacherName, tvTitle, tvHotCourse;
        private LinearLayout llHotCourse;
        private CircleImageView civPortrait;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);

            this.holderRootView = rootView;

            // The order matters: the views must be found before initViews and the click listener
            // use them.
            findViews(rootView);
            initViews();
            initViewListeners(rootView);
        }

        private void findViews(View rootView) {

            vvDiscover = rootView.findViewById(R.id.vvDiscover);
            ivPlayback = rootView.findViewById(R.id.ivPlayback);
            ivStar = rootView.findViewById(R.id.ivStar);
            ivLike = rootView.findViewById(R.id.ivLike);
            tvStarCount = rootView.findViewById(R.id.tvStarCount);
            tvLikeCount = rootView.findViewById(R.id.tvLikeCount);
            civPortrait = rootView.findViewById(R.id.civPortraitFenLei);
            tvTeacherName = rootView.findViewById(R.id.tvTeacherName);
            tvTitle = rootView.findViewById(R.id.tvTitle);
            tvHotCourse = rootView.findViewById(R.id.tvHotCourse);
            llHotCourse = rootView.findViewById(R.id.llHotCourse);

        }

        private void initViews() {

            vvDiscover.setAVOptions(newAVOptions());
            vvDiscover.setDisplayAspectRatio(2);
            // pbBuffering is looked up here rather than in findViews and is handed to the player
            // as its buffering indicator.
            vvDiscover.setBufferingIndicator(itemView.findViewById(R.id.pbBuffering));
        }

        private void initViewListeners(View rootView) {

            // A row tap toggles playback: pausing shows the ivPlayback overlay and resuming hides
            // it; resuming passes a null path to VideoPlaybackHelper rather than videoPath.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (vvDiscover.isPlaying()) {
                        VideoPlaybackHelper.pause(vvDiscover);

                        ivPlayback.setVisibility(View.VISIBLE);
                    } else {
                        VideoPlaybackHelper.playback(vvDiscover, null);

                        ivPlayback.setVisibility(View.GONE);
                    }
                }
            });
        }

        private AVOptions newAVOptions() {

            // A new option set is built for each holder; the timeout works out to 5000 ms.
            AVOptions avOptions = new AVOptions();
            // the unit of timeout is ms
            avOptions.setInteger("timeout", 5 * 1000);
            avOptions.setInteger("mediacodec", 2);
            avOptions.setInteger("live-streaming", 0);
            avOptions.setInteger("log-level", 5);

            return avOptions;
        }

        public void updateStarImageView(boolean starred) {
            if (starred) {
                ivStar.setImageResource(R.mipmap.ic_starred_orange);
                ivStar.setTag(true);
            } else {
                ivStar.setImageResource(R.mipmap.ic_star_solid_white);
                ivStar.setTag(false);
            }
        }

        public void updateLikeImageView(boolean liked) {
            if (liked) {
                ivLike.setImageResource(R.mipmap.ic_heart_orange);
                ivLike.setTag(true);
            } else {
                ivLike.setImageResource(R.mipmap.ic_heart_solid_white);
                ivLike.setTag(false);
            }
        }

        public void updateStarCountView(int starCount) {
            // Counts of 10000 and up are shown in units of 万 with one decimal, formatted in the
            // default locale. For example, 12345 gives "1.2万" and 15000 gives "1.5万"; a count of
            // 9999 is shown as is.
            if (starCount >= 10000)
                tvStarCount.setText("" + String.format("%.1f万", ((float) starCount / 10000)));
            else
                tvStarCount.setText("" + starCount);
        }

        /**
         * Same rule as updateStarCountView: from 10000 up the count is shown in 万 with one
         * decimal.
         */
        public void updateLikeCountView(int likeCount) {
            if (likeCount >= 10000)
                tvLikeCount.setText("" + String.format("%.1f万", ((float) likeCount / 10000)));
            else
                tvLikeCount.setText("" + likeCount);
        }

        /**
         * The two overloads take the hot-course type from DiscoverData or from DiscoversData and
         * render it the same way onBindViewHolder does.
         */
        public void updateHotCourseView(DiscoverData.HotCourse hotCourse) {
            if (hotCourse == null)
                llHotCourse.setVisibility(View.INVISIBLE);
            else {
                llHotCourse.setVisibility(View.VISIBLE);
                tvHotCourse.setText(hotCourse.getName());
            }
        }

        public void updateHotCourseView(DiscoversData.Discover.HotCourse hotCourse) {
            if (hotCourse == null)
                llHotCourse.setVisibility(View.INVISIBLE);
            else {
                llHotCourse.setVisibility(View.VISIBLE);
                tvHotCourse.setText(hotCourse.getName());
            }
        }

        /**
         * Starts the URL stored by the last bind; before any bind, videoPath is null.
         */
        public void playbackVideo() {
            VideoPlaybackHelper.playback(vvDiscover, videoPath);
        }

        public void stopVideo() {
            // Stops the player directly, unlike the row tap, which pauses through
            // VideoPlaybackHelper.
            vvDiscover.stopPlayback();
        }

    }
}

/*
 * Plays a vertical, paged feed of discover videos from the launching intent, starting at the given
 * position. The layout manager's page callbacks and the activity lifecycle both call playVideo,
 * pauseVideo and stopVideo. These act on a RecyclerView child index and take the URL from
 * totalDiscovers at currentPosition. Binding an item requests that discover's details, and like
 * and star clicks record the clicked holder before sending their requests. LiveData observers send
 * each reply back: detail replies go to the holder stored for that discover id, like and star
 * replies go to the last clicked holder, and load-more replies refill the shared list.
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
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.DiscoverVideoRecyclerViewAdapter;
import com.sylenex.shop_commander.reply.CourseVideoPlayingData;
import com.sylenex.shop_commander.reply.DiscoverData;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.reply.LikeData;
import com.sylenex.shop_commander.reply.StarData;
import com.sylenex.shop_commander.tool.VideoPlaybackHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.MyLayoutManager;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/*
 *
 *  app发现模块 视频播放功能
 */

public class DiscoverPlaybackActivity extends BaseActivity {

	private static final String TAG = DiscoverPlaybackActivity.class.getName();

	/**
	 * 启动DiscoverPlaybackActivity需要传入的视频信息列表的intent extra name。
	 */
	public static final String EXTRA_DISCOVERS = "DiscoversExtra";

	/**
	 * 启动DiscoverPlaybackActivity需要传入的当前播放视频position的intent extra name。
	 */
	public static final String EXTRA_POSITION = "PositionExtra";

	/**
	 * view.
	 */
	private RefreshLayout rlDiscoverVideo;
	private RecyclerView rvDiscoverVideo;

	/**
	 * data.
	 */
	private int currentPosition;
	/**
	 * Read from EXTRA_DISCOVERS and passed to the adapter. The load-more observer clears and
	 * refills this same list instead of assigning a new one.
	 */
	private List<DiscoversData.Discover> totalDiscovers;
	private int discoversPage;

	/**
	 * rv.
	 */
	private DiscoverVideoRecyclerViewAdapter discoverVideoRecyclerViewAdapter;

	/**
	 * 网络请求model.
	 */
	private HttpServiceViewModel httpServiceViewModel;

	/**
	 * currentViewHolder is the viewHolder in which
	 * likeImageView or star imageView has been clicked last time.
	 */
	private DiscoverVideoRecyclerViewAdapter.ViewHolder currentViewHolder;

	/**
	 * The viewHolder each discover id was bound to last, for its detail reply.
	 */
	private final SparseArray<DiscoverVideoRecyclerViewAdapter.ViewHolder> boundViewHolders = new SparseArray<>();

	/**
	 * Views, adapter and listeners are set up before the view model is fetched and observed. The
	 * adapter and listener callbacks that use httpServiceViewModel run only later, during layout
	 * or on user action.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
		setContentView(R.layout.activity_discover_playback);
		Intent intent = getIntent();
		//noinspection unchecked
		totalDiscovers = (List<DiscoversData.Discover>) intent.getSerializableExtra(EXTRA_DISCOVERS);
		currentPosition = intent.getIntExtra(EXTRA_POSITION, 0);
		// Defaults to -1 when absent, so the first load-more increments it to 0 and requests page
		// 0.
		discoversPage = intent.getIntExtra("com.sylenex.shop_commander.DiscoversPageExtra", -1);
		findViews();
		initViews();
		initViewListeners();
		httpServiceViewModel = getHttpServiceViewModel();
		observeReplyData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Plays child 0, the first attached item view, with the URL at currentPosition. Nothing
		// happens if no child is attached yet.
		playVideo(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseVideo(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopVideo(0);
	}

	@Override
	protected int getStatusBarColorId() {
		return android.R.color.transparent;
	}

	/**
	 * find views here.
	 */
	private void findViews() {
		rlDiscoverVideo = findViewById(R.id.rlDiscoverVideo);
		rvDiscoverVideo = findViewById(R.id.rvDiscoverVideo);
	}

	/**
	 * 加载数据，将数据显示到view上来。
	 */
	private void initViews() {
		MyLayoutManager myLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		myLayoutManager.setOnViewPagerListener(new MyLayoutManager.OnViewPagerListener() {
			@Override
			public void onInitComplete() {
			}

			@Override
			public void onPageRelease(boolean isNext, int position) {
				// isNext chooses the child that holds the page being left: child 0 when true,
				// child 1 otherwise.
				stopVideo(isNext ? 0 : 1); // 停止上一个视频
			}

			@Override
			public void onPageSelected(int position, boolean isBottom) {
				// Must be set before playVideo, which reads the URL at currentPosition and not
				// from the chosen child.
				currentPosition = position;
				playVideo(isBottom ? 0 : 1); // 播放当前视频
			}
		});
		rvDiscoverVideo.setLayoutManager(myLayoutManager);
		// Attach and detach callbacks start and stop each holder's own video, separately from the
		// page callbacks above.
		discoverVideoRecyclerViewAdapter = new DiscoverVideoRecyclerViewAdapter(totalDiscovers) {
			@Override
			public void onViewHolderAttached(ViewHolder holder) {
				holder.playbackVideo();
			}

			@Override
			public void onViewHolderDetached(ViewHolder holder) {
				holder.stopVideo();
			}

			@Override
			public void onViewHolderBound(ViewHolder holder, int position, int discoverId) {
				// Each bind records the holder of its item. Its detail reply is written there, and
				// star and like replies go to the holder clicked last.
				boundViewHolders.put(discoverId, holder);
				// A detail request is sent on every bind, so scrolling back to an item that gets
				// rebound sends it again.
				httpServiceViewModel.getDiscoverData(discoverId);
			}

			@Override
			public void onLikeClicked(int discoverId, ViewHolder holder) {
				// The reply observers apply the result to the last clicked holder. If a second
				// item is clicked before the first reply arrives, both replies land on the newer
				// holder.
				currentViewHolder = holder;
				httpServiceViewModel.like(discoverId);
			}

			@Override
			public void onStarClicked(int discoverId, ViewHolder holder) {
				currentViewHolder = holder;
				httpServiceViewModel.star(discoverId);
			}

			@Override
			public void onHotCourseClicked(int id) {
				httpServiceViewModel.playCourseVideo(id);
			}
		};
		rvDiscoverVideo.setAdapter(discoverVideoRecyclerViewAdapter);
		// Shows the item the caller selected first. onResume then plays child 0 with that
		// position's URL.
		rvDiscoverVideo.scrollToPosition(currentPosition);
	}

	/**
	 * 初始化界面上控件的监听器。
	 */
	private void initViewListeners() {
		findViewById(R.id.flBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rlDiscoverVideo.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
				// The page is incremented before the request, so it already points at the page
				// being fetched.
				++discoversPage;
				httpServiceViewModel.getDiscovers(discoversPage,
						new HttpServiceViewModel.OnNoMoreDataCallback() {
							@Override
							public void onNoMoreData() {
								// Tells the refresh layout to stop offering load-more once the
								// view model reports that no data is left.
								rlDiscoverVideo.finishLoadMoreWithNoMoreData();
							}
						});
			}
		});
	}

	/**
	 * 观察接口数据。
	 */
	private void observeReplyData() {
		// Without a view model no observer is registered, so no reply ever updates the views.
		if (httpServiceViewModel == null) {
			return;
		}

		httpServiceViewModel.starReplyData.observe(this, new Observer<StarData>() {
			@Override
			public void onChanged(@Nullable StarData starData) {
				int starCount = starData.getStarCount();

				if (currentViewHolder != null) {
					currentViewHolder.updateStarCountView(starCount);
				}

				Log.d(TAG, "starCount: " + starCount);

				// The ivStar tag holds the starred state as a Boolean. Each reply flips it: true
				// switches to the white solid icon and becomes false, anything else switches to
				// the orange icon and becomes true.
				if (currentViewHolder.ivStar.getTag().equals(true)) {
					currentViewHolder.ivStar.setImageResource(R.mipmap.ic_star_solid_white);
					currentViewHolder.ivStar.setTag(false);
				} else {
					currentViewHolder.ivStar.setImageResource(R.mipmap.ic_starred_orange);
					currentViewHolder.ivStar.setTag(true);
				}
			}
		});

		httpServiceViewModel.likeReplyData.observe(this, new Observer<LikeData>() {
			@Override
			public void onChanged(@Nullable LikeData likeData) {
				int likeCount = likeData.getLikeCount();

				if (currentViewHolder != null) {
					currentViewHolder.updateLikeCountView(likeCount);
				}

				Log.d(TAG, "likeCount: " + likeCount);

				// Same toggle as for the star, on the ivLike tag and the heart icons.
				if (currentViewHolder.ivLike.getTag().equals(true)) {
					currentViewHolder.ivLike.setImageResource(R.mipmap.ic_heart_solid_white);
					currentViewHolder.ivLike.setTag(false);
				} else {
					currentViewHolder.ivLike.setImageResource(R.mipmap.ic_heart_orange);
					currentViewHolder.ivLike.setTag(true);
				}
			}
		});

		httpServiceViewModel.courseVideoPlayingReplyData.observe(this, new Observer<CourseVideoPlayingData>() {
			@Override
			public void onChanged(@Nullable CourseVideoPlayingData courseVideoPlayingData) {
				// 点击热门课程跳转到对应的课程播放页面
				VideoPlayingActivity.startForResult(DiscoverPlaybackActivity.this, courseVideoPlayingData);
			}
		});

		httpServiceViewModel.discoverReplyData.observe(this, new Observer<DiscoverData>() {
			@Override
			public void onChanged(@Nullable DiscoverData discoverData) {
				// The map keeps the holder of the most recent bind for each id, so details are
				// written to the view that last showed that discover.
				DiscoverVideoRecyclerViewAdapter.ViewHolder boundViewHolder = boundViewHolders.get(discoverData.getId());
				boundViewHolder.updateLikeImageView(discoverData.isLiked());
				boundViewHolder.updateStarImageView(discoverData.isStarred());
				boundViewHolder.updateLikeCountView(discoverData.getLikeCount());
				boundViewHolder.updateStarCountView(discoverData.getStarCount());
				boundViewHolder.updateHotCourseView(discoverData.getHotCourse());
			}
		});

		httpServiceViewModel.totalDiscoversReplyData.observe(this, new Observer<List<DiscoversData.Discover>>() {
			@Override
			public void onChanged(@Nullable List<DiscoversData.Discover> totalDiscovers) {
				rlDiscoverVideo.finishLoadMore();
				// The reply is treated as the whole feed, not one page. The local list is cleared
				// and refilled, then the whole adapter is refreshed.
				DiscoverPlaybackActivity.this.totalDiscovers.clear();
				DiscoverPlaybackActivity.this.totalDiscovers.addAll(totalDiscovers);
				discoverVideoRecyclerViewAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 停止播放视频。
	 *
	 * @param index 视频item在RecyclerView中的child index。
	 * @see MyLayoutManager.OnViewPagerListener#onPageRelease(boolean, int)
	 * @see #playVideo(int)
	 * @see #pauseVideo(int)
	 */
	private void stopVideo(int index) {
		// getChildAt returns null when fewer children are attached, for example before the first
		// layout, and then nothing is stopped.
		View itemView = rvDiscoverVideo.getChildAt(index);
		if (itemView != null) {
			PLVideoView vvDiscover = itemView.findViewById(R.id.vvDiscover);
			vvDiscover.stopPlayback();
		}
	}

	/**
	 * 暂停播放视频。
	 *
	 * @param index 视频item在RecyclerView中的child index。
	 * @see MyLayoutManager.OnViewPagerListener#onPageRelease(boolean, int)
	 * @see #playVideo(int)
	 * @see #stopVideo(int)
	 */
	private void pauseVideo(int index) {
		Log.e(TAG, "pauseVideo --- index: " + index);
		Log.e(TAG, "rvDiscoverVideo.getChildCount(): " + rvDiscoverVideo.getChildCount());
		// Index 0 here is whichever item view is first among the attached children, not
		// necessarily the page on screen.
		View itemView = rvDiscoverVideo.getChildAt(index);
		Log.e(TAG, "itemView: " + itemView);
		if (itemView != null) {
			VideoPlaybackHelper.pause((PLVideoView) itemView.findViewById(R.id.vvDiscover));
		}
	}

	/**
	 * 播放视频。
	 *
	 * @param index 视频item在RecyclerView中的child index。
	 * @see MyLayoutManager.OnViewPagerListener#onPageSelected(int, boolean)
	 * @see #pauseVideo(int)
	 * @see #stopVideo(int)
	 */
	private void playVideo(int index) {
		View itemView = rvDiscoverVideo.getChildAt(index);
		Log.e(TAG, "playVideo --- itemView: " + itemView);
		if (itemView != null) {
			// The URL comes from currentPosition, not from the child's own item. For example, with
			// currentPosition 3, child 0 is given the URL of totalDiscovers.get(3).
			VideoPlaybackHelper.playback((PLVideoView) itemView.findViewById(R.id.vvDiscover),
					totalDiscovers.get(currentPosition).getPlayerUrl());
		}
	}
}

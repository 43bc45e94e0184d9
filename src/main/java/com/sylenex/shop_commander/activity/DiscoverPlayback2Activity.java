/*
 * Plays discover videos in a vertical pager, one DiscoverVideoFragmentStateAdapter page per item.
 * Three start methods set a flag. With the discover flag, the pager is backed by a list filled
 * from the view model held by DiscoverFragment's instance, which also serves load-more, and the
 * list passed in the intent is not read. With the question-answer or entrepreneurs-say flags, the
 * pager shows the intent's list and load-more is off. currentPosition tracks the selected page so
 * it can be restored after each reload.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.DiscoverVideoFragmentStateAdapter;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.reply.DiscoversData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.ReplyDataWrapper;
import com.sylenex.shop_commander.widget.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPlayback2Activity extends VideoPlaybackBaseActivity {
    private static final String TAG = DiscoverPlayback2Activity.class.getName();
    private static final String EXTRA_DISCOVERS = "DiscoversExtra";
    private static final String EXTRA_POSITION = "PositionExtra";
    private static final String EXTRA_FLAG = "com.sylenex.shop_commander.FlagExtra";
    private static final String FLAG_DISCOVER = "DiscoverFlag";
    private static final String FLAG_ENTREPRENEURSHIP_QUESTION_ANSWER = "EntrepreneurshipQuestionAnswerFlag";
    private static final String FLAG_ENTREPRENEURS_SAY = "EntrepreneursSayFlag";
    private RefreshLayout rlDiscoverVideo;
    private ViewPager2 vp2DiscoverVideo;
    private int currentPosition;
    /**
     * Page number last requested by load-more or reported by a reply; it is -1 when the page extra
     * is absent.
     */
    private int discoversPage;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    /**
     * Exists only in the discover flow. The adapter holds this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<DiscoversData.Discover> totalDiscovers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_playback_2);
        Intent intent = getIntent();
        // Only the discover flow keeps its own list and page counter; the other flows read their
        // items straight from the intent.
        if (getFlag().equals(FLAG_DISCOVER)) {
            totalDiscovers = new ArrayList<>();
            discoversPage = intent.getIntExtra("com.sylenex.shop_commander.DiscoversPageExtra", -1);
        }
        // Defaults to 0 when no position extra is given.
        currentPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
    }

    @Override
    protected boolean shouldMakeStatusBarContentBlack() {
        return false;
    }

    @Override
    protected boolean shouldMakeStatusBarView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in initViewListeners.
        vp2DiscoverVideo.unregisterOnPageChangeCallback(onPageChangeCallback);
    }

    private void findViews() {
        rlDiscoverVideo = findViewById(R.id.rlDiscoverVideo);
        vp2DiscoverVideo = findViewById(R.id.vp2DiscoverVideo);
    }

    private void initViews() {
        vp2DiscoverVideo.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        String flag = getFlag();
        rlDiscoverVideo.setEnableLoadMore(flag.equals(FLAG_DISCOVER));
        // In the discover flow the pager starts empty, and the position is applied after a reply
        // fills the list. Other flows jump to it at once, without animation.
        if (flag.equals(FLAG_DISCOVER)) {
            Log.e(TAG, totalDiscovers.toString());
            vp2DiscoverVideo.setAdapter(new DiscoverVideoFragmentStateAdapter(this, totalDiscovers));
        } else {
            vp2DiscoverVideo.setAdapter(new DiscoverVideoFragmentStateAdapter(this, getDiscovers()));
            vp2DiscoverVideo.setCurrentItem(currentPosition, false);
        }
    }

    private void initViewListeners() {
        rlDiscoverVideo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The pre-increment requests the page after the last known one, for example page 2
                // when page 1 was loaded; the reply's page then overwrites the counter.
                getViewModel().getDiscovers(++discoversPage);
            }
        });
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept so that a data reload can return the pager to the page being watched.
                currentPosition = position;
            }
        };
        vp2DiscoverVideo.registerOnPageChangeCallback(onPageChangeCallback);
    }

    private void observeReplyData() {
        if (getFlag().equals(FLAG_DISCOVER)) {
            HttpServiceViewModel httpServiceViewModel = getViewModel();
            // Without a view model from DiscoverFragment there is nothing to load, so the screen
            // closes.
            if (httpServiceViewModel == null) {
                finish();
            } else {
                httpServiceViewModel.discoversReplyDataWrapper.observe(this, new Observer<ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover>>() {
                    @Override
                    public void onChanged(ReplyDataWrapper<List<DiscoversData.Discover>, DiscoversData.Discover> discoverRDW) {
                        // Load-more is ended on every reply, including network errors, so the
                        // loading indicator always stops.
                        rlDiscoverVideo.finishLoadMore();
                        if (discoverRDW != null) {
                            // On a network error the list is left as it was, but the page counter
                            // is still taken from the reply.
                            if (discoverRDW.shouldShowNetworkError()) {
                                //do nothing
                            } else {
                                List<DiscoversData.Discover> discovers = discoverRDW.getTotalList();
                                // The reply's total list replaces the contents of the shared
                                // backing list, so the adapter sees every item loaded so far.
                                totalDiscovers.clear();
                                totalDiscovers.addAll(discovers);
                                vp2DiscoverVideo.getAdapter().notifyDataSetChanged();
                                // When there is data, load-more is re-enabled, closed for good
                                // once the last page is reached, and the pager moves back to
                                // currentPosition without animation.
                                if (!discoverRDW.hasNoData()) {
                                    rlDiscoverVideo.setEnableLoadMore(true);
                                    if (discoverRDW.hasNoMoreData()) {
                                        rlDiscoverVideo.finishLoadMoreWithNoMoreData();
                                    }
                                    vp2DiscoverVideo.setCurrentItem(currentPosition, false);
                                }
                            }
                            discoversPage = discoverRDW.getPage();
                        }
                    }
                });
            }
        }
    }

    private HttpServiceViewModel getViewModel() {
        // Shares the view model of DiscoverFragment's instance, so this screen uses the same
        // accumulated discover data and paging.
        return DiscoverFragment.getInstance().getHttpServiceViewModel();
    }

    private String getFlag() {
        return getIntent().getStringExtra(EXTRA_FLAG);
    }

    private ArrayList<? extends DiscoversData.Discover> getDiscovers() {
        // Unchecked cast of the ArrayList that newIntent stores under EXTRA_DISCOVERS.
        return (ArrayList<? extends DiscoversData.Discover>) getIntent().getSerializableExtra(EXTRA_DISCOVERS);
    }

    private static Intent newIntent(Context context, List<? extends DiscoversData.Discover> discovers, int position, int discoversPage) {
        Intent intent = new Intent(context, DiscoverPlayback2Activity.class);
        Bundle extras = new Bundle();
        // Copied into an ArrayList so the list is Serializable, and every item must also be
        // Serializable for the extra to be written.
        extras.putSerializable(EXTRA_DISCOVERS, new ArrayList<>(discovers));
        intent.putExtras(extras);
        intent.putExtra(EXTRA_POSITION, position);
        // Written with a literal key that onCreate reads back. The question-answer and
        // entrepreneurs-say starters pass 0.
        intent.putExtra("com.sylenex.shop_commander.DiscoversPageExtra", discoversPage);
        return intent;
    }

    public static void startWithDiscovers(Context context, List<? extends DiscoversData.Discover> discovers, int position, int discoversPage) {
        Intent intent = newIntent(context, discovers, position, discoversPage);
        intent.putExtra(EXTRA_FLAG, FLAG_DISCOVER);
        context.startActivity(intent);
    }

    public static void startWithQuestionAnswerList(Context context, List<? extends DiscoversData.Discover> discovers, int position) {
        Intent intent = newIntent(context, discovers, position, 0);
        intent.putExtra(EXTRA_FLAG, FLAG_ENTREPRENEURSHIP_QUESTION_ANSWER);
        context.startActivity(intent);
    }

    public static void startWithEntrepreneursSays(Context context, List<? extends DiscoversData.Discover> discovers, int position) {
        Intent intent = newIntent(context, discovers, position, 0);
        intent.putExtra(EXTRA_FLAG, FLAG_ENTREPRENEURS_SAY);
        context.startActivity(intent);
    }
}

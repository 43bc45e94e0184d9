/*
 * Supplies the pages of a live-stream carousel, inflating one card per Live entry with its cover,
 * avatar, title, description and a status panel. instantiateItem runs findViews, initViews and
 * initViewListeners in that order, because the view fields hold only the card being built and must
 * be looked up before they are filled. A tap on a card reports the stream id to the listener set
 * through setOnItmeClickListener, which has to be set before any card is tapped.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.Live;
import com.sylenex.shop_commander.widget.RoundedImageView;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.PixelUtils;
import com.tmall.ultraviewpager.UltraViewPagerView;

import java.util.List;

public class LivePagerAdapter extends PagerAdapter {

    private ClickListener clickListener;

    public interface ClickListener {

        public void onItmeClickListener(int id);

    }

    private Context context;

    private List<Live> liveList;

    public LivePagerAdapter(Context context, List<Live> liveList) {

        this.context = context;

        this.liveList = liveList;

    }

    /**
     * These fields point at the most recently built card and are overwritten by each
     * instantiateItem call; nothing reads them after that call returns.
     */
    private FrameLayout flLive;

    private RoundedImageView rivLive;

    private ImageView ivLiveAvatar;

    private TextView tvLiveTitle;

    private TextView tvLiveDescription;

    private LinearLayout llNotStarted;

    private LinearLayout llLiving;

    private LinearLayout llLiveEnded;


    @Override
    public int getCount() {

        return liveList.size();

    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        // Each page is keyed by its own root view, the value instantiateItem returns and
        // destroyItem removes.
        return view == object;

    }


    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {

        ((UltraViewPagerView)container).setPageMargin(PixelUtils.dpToPx(context,10));

        // Inflated without a parent and then added, so the root's XML layout params are not
        // applied and the container gives it default ones.
        View liveHeaderView = LayoutInflater.from(context).inflate(R.layout.item_live, null);

        container.addView(liveHeaderView);

        findViews(liveHeaderView);

        Live live = liveList.get(position);

        initViews(live);

        initViewListeners(live);

        return liveHeaderView;

    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);

    }


    private void findViews(View liveHeaderView) {

        flLive = liveHeaderView.findViewById(R.id.flLive);

        rivLive = liveHeaderView.findViewById(R.id.rivLive);

        ivLiveAvatar = liveHeaderView.findViewById(R.id.ivLiveAvatar);

        tvLiveTitle = liveHeaderView.findViewById(R.id.tvLiveTitle);

        tvLiveDescription = liveHeaderView.findViewById(R.id.tvLiveDescription);

        llNotStarted = liveHeaderView.findViewById(R.id.llNotStarted);

        llLiving = liveHeaderView.findViewById(R.id.llLiving);

        llLiveEnded = liveHeaderView.findViewById(R.id.llLiveEnded);

    }


    private void initViews(Live live) {

        ImageUtils.loadInto(context, live.getThumb(), rivLive,R.drawable.color_ededed_background);

        ImageUtils.loadInto(context, live.getAvatar(), ivLiveAvatar,R.mipmap.ic_portrait);

        // Shows the date text and the name joined by a bar, so date text Fri and name Talk give
        // Fri | Talk.
        tvLiveTitle.setText(live.getDateText() + " | " + live.getName());

        tvLiveDescription.setText(live.getDescription());

        // 直播状态：0 未开始，1 直播中，2 已结束
        switch (live.getLiveStatus()) {

            // Each case shows one status panel and hides the other two; a status outside 0 to 2
            // leaves the panels as the layout inflated them.
            case 0:

                llNotStarted.setVisibility(View.VISIBLE);

                llLiving.setVisibility(View.GONE);

                llLiveEnded.setVisibility(View.GONE);

                break;

            case 1:

                llLiving.setVisibility(View.VISIBLE);

                llLiveEnded.setVisibility(View.GONE);

                llNotStarted.setVisibility(View.GONE);

                break;

            case 2:

                llLiveEnded.setVisibility(View.VISIBLE);

                llLiving.setVisibility(View.GONE);

                llNotStarted.setVisibility(View.GONE);

                break;

        }

    }


    private void initViewListeners(Live live) {

        flLive.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClicked(View v) {

                // Uses the Live captured for this card, so each card reports its own id even after
                // the view fields have moved on to later cards.
                clickListener.onItmeClickListener(live.getId());

            }

        });

    }


    public void setOnItmeClickListener(ClickListener clickListener){

        this.clickListener=clickListener;

    }
}

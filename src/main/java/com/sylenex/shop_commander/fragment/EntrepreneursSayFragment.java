/*
 * Shows the cover image of one entrepreneurs-say item, passed in as a serialized argument, and
 * forwards taps on that image to a listener the host may set. It also offers a static helper that
 * loads an image through Glide at a fixed size.
 */
package com.sylenex.shop_commander.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.reply.IndexData;
import com.sylenex.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

public class EntrepreneursSayFragment extends BaseFragment {
    private static final String KEY_ENTREPRENEURS_SAY = "EntrepreneursSayKey";

    private ImageView ivCover;

    /**
     * May stay null; it is checked on every tap, so the host can set it before or after the view
     * exists.
     */
    private OnViewClickListener onViewClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();
        initViewListeners();

        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_entrepreneurs_say;
    }

    private void findViews(View view) {

        ivCover = view.findViewById(R.id.ivCover);


    }

    private void initViews() {
        // The placeholder shows until the cover loads.
        ImageUtils.loadInto(
                getContext(),
                getEntrepreneursSay().getThumb(),
                ivCover,
                R.mipmap.ic_video_cover_placeholder
        );
    }

    /**
     * Centre-crops the image to width by height, shows a placeholder while loading and white on
     * error, and lets Glide cache both the source and the resized image on disk.
     */
    public static void loadImageSize(Context context, String url, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_video_cover_placeholder)
                .error(R.color.white)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    private void initViewListeners() {
        ivCover.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClicked(v);
                }
            }
        });
    }

    private IndexData.EntrepreneursSay getEntrepreneursSay() {
        // The item comes from the arguments set by newInstance; a fragment created without them
        // throws here.
        return (IndexData.EntrepreneursSay) Objects.requireNonNull(getArguments()).getSerializable(KEY_ENTREPRENEURS_SAY);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Stores the item under KEY_ENTREPRENEURS_SAY, where getEntrepreneursSay reads it back.
     */
    public static EntrepreneursSayFragment newInstance(IndexData.EntrepreneursSay entrepreneursSay) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ENTREPRENEURS_SAY, entrepreneursSay);

        EntrepreneursSayFragment fragment = new EntrepreneursSayFragment();
        fragment.setArguments(args);

        return fragment;
    }
}

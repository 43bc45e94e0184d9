/*
 * Pages through a list of image URLs in a ViewPager, one PhotoView per page, with each image
 * loaded through Glide. A tap disables the photo and reports action 1 to the registered
 * ClickListener. A long press opens a share dialog whose save option downloads that page's image.
 * setPrimaryItem remembers the current page's PhotoView and gives it a tag and transition name
 * built from the starting position and the page index; getPhotoView returns that view.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.custom_view.Utils;
import com.sylenex.shop_commander.dialog.CustomerLoadingDailog;
import com.sylenex.shop_commander.dialog.ShareDialogDownloadImage;
import com.sylenex.shop_commander.tool.DonwloadSaveImg2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看的 ViewAdapter
 */

public class ImagePreviewAdapter extends PagerAdapter {
    int num = 0;
    private PhotoView photoView;
    private Context context;
    /**
     * The starting position given to the constructor; together with the page index it builds each
     * page's tag and transition name.
     */
    private int itemPosition;
    private static CustomerLoadingDailog dialog;
    private List<String> imageList;

    public ImagePreviewAdapter(Context context, List<String> list, int currentPosition) {
        this.context = context;
        this.imageList = list;
        this.itemPosition = currentPosition;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity comparison
        // is enough.
        return arg0 == arg1;
    }

    public interface ClickListener {
        void onItmeClickListener(int action);
    }

    private ClickListener clickListener;

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with no root so the PhotoView can later be detached from its own layout parent.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_imageview, null);
        final PhotoView photoView = convertView.findViewById(R.id.photo_view);
        photoView.enable();

        //使用Glide加载网络图片
        Glide.with(context).load(imageList.get(position)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                photoView.setImageDrawable(resource);

            }
        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is disabled before the listener runs; the listener must already be set
                // when a tap arrives.
                photoView.setEnabled(false);
                clickListener.onItmeClickListener(1);
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> picturePath = new ArrayList<>();
                picturePath.add(imageList.get(position));
                ShareDialogDownloadImage shareDialog = new ShareDialogDownloadImage(context, picturePath) {
                    @Override
                    protected void onItemClicked(int itemId) {
                        // Only the save_image item is handled; the dialog's other items do nothing
                        // here.
                        if (itemId == R.id.save_image) {
                            ArrayList<String> picturePath = new ArrayList<>();
                            picturePath.add(imageList.get(position));
                            DonwloadSaveImg2.donwloadImg(context, picturePath, 2, "me", "picture");
                        }
                    }
                };
                shareDialog.show();
                return true;
            }
        });

        // The PhotoView is removed from the RelativeLayout it was inflated into, since a view can
        // have only one parent. This cast requires item_imageview's root to be a RelativeLayout.
        if (photoView.getParent() != null) {
            ((RelativeLayout) (photoView.getParent())).removeAllViews();
        }
        container.addView(photoView);
        // The returned view is the page key that isViewFromObject and destroyItem receive.
        return photoView;

    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this for the current page, possibly many times, so the field always
        // tracks the page now shown.
        photoView = (PhotoView) object;
        photoView.setTag(Utils.getNameByPosition(itemPosition, position));
        photoView.setTransitionName(Utils.getNameByPosition(itemPosition, position));
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Null until setPrimaryItem has run at least once.
     */
    public PhotoView getPhotoView() {
        return photoView;
    }

    public void setOnItmeClickListener(ClickListener listener) {
        this.clickListener = listener;
    }


}

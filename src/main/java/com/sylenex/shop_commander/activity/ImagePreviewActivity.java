/*
 * Shows a list of image URLs from the launching Intent as full-screen pages. Each page is scaled
 * by its distance from the centre, and a row of dots marks the current page. On the way back it
 * reports the start and current positions as the result, and remaps the shared-element transition
 * to the page now shown. onCreate must read the Intent before it builds the pager and dots, and
 * must build the dots before setListener lights one. An EventBus subscription shows a loading
 * dialog and a success toast for image-save events.
 */
package com.sylenex.shop_commander.activity;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.ImagePreviewAdapter;
import com.sylenex.shop_commander.custom_view.CustomViewPager;
import com.sylenex.shop_commander.dialog.CustomerLoadingDailog;
import com.sylenex.shop_commander.reply.DownloadImageEvent3;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大图
 */

public class ImagePreviewActivity extends BaseActivity {
    private CustomViewPager viewPager;
    private LinearLayout main_linear;
    private List<String> imageList;
    private List<String> thumb_list;
    private ImagePreviewAdapter adapter;
    /**
     * Page index passed in by the caller; compared with mCurrentPosition to decide whether the
     * return transition needs a different shared view.
     */
    private int mStartPosition; // 原始位置
    private int mCurrentPosition; // 当前位置
    /**
     * Set only in finishAfterTransition, so the callback below changes mappings only on the way
     * back, never on entry.
     */
    private boolean mIsReturning;
    private int itemPosition;
    CustomerLoadingDailog dialog;

    /**
     * When returning after a swipe, the caller's mapping still points at the first image, so it is
     * replaced with the adapter's current view under that view's own transition name. If the
     * adapter has no view, both collections are emptied so that no shared element animates.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mIsReturning) {// 返回时执行
                ImageView sharedView = adapter.getPhotoView();
                if (sharedView == null) {
                    // 共享元素不可见，使其消失
                    names.clear();
                    sharedElements.clear();
                } else if (mStartPosition != mCurrentPosition) {
                    // 有共享元素，替换成当前view
                    names.clear();
                    names.add(sharedView.getTransitionName());
                    sharedElements.clear();
                    sharedElements.put(sharedView.getTransitionName(), sharedView);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        EventBus.getDefault().register(this);
        initShareElement();
        getIntentData();
        initView();
        renderView();
        getData();
        setListener();
    }

    private void initShareElement() {
        setEnterSharedElementCallback(mCallback);
    }

    private void setListener() {
        // 初始化小点点的指示器
        main_linear.getChildAt(mCurrentPosition).setEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // 设置所有不是选中状态
                hideAllIndicator(i);
                main_linear.getChildAt(i).setEnabled(true);// 点亮当前指示器
                mCurrentPosition = i;//当前页面的Position
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The scale is 1.0 at position 0 and 0.5 at positions ±1. For example, position
                // 0.5 gives |0.5-1|/2+0.5 = 0.75, so pages shrink as they slide off-centre.
                float scaleFactor = (Math.abs(Math.abs(position) - 1) / 2) + 0.5f;//缩放效果
                page.setScaleX(scaleFactor);//x轴缩放
                page.setScaleY(scaleFactor);//Y轴缩放
            }
        });

    }

    private void hideAllIndicator(int postion) {
        // Assumes main_linear holds exactly one dot per image, as built by getData.
        for (int i = 0; i < imageList.size(); i++) {
            if (i == postion) {
                continue;
            }
            main_linear.getChildAt(i).setEnabled(false);
        }
    }

    private void initView() {
        viewPager = findViewById(R.id.imageBrowseViewPager);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        main_linear = findViewById(R.id.main_linear);
    }

    /**
     * 展示图片
     */
    private void renderView() {
        if (imageList == null) return;
        // A single image needs no position indicator.
        if (imageList.size() == 1) {
            main_linear.setVisibility(View.GONE);
        } else {
            main_linear.setVisibility(View.VISIBLE);
        }
        // The click listener closes the screen when any page is tapped.
        adapter = new ImagePreviewAdapter(this, imageList, itemPosition);
        adapter.setOnItmeClickListener(new ImagePreviewAdapter.ClickListener() {
            @Override
            public void onItmeClickListener(int position) {
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        // Opens on the page the caller chose, which is the start position at this point.
        viewPager.setCurrentItem(mCurrentPosition);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // Missing extras default to 0, and the lists stay null if they are absent.
            mStartPosition = getIntent().getIntExtra("start_item_image_position", 0);
            itemPosition = getIntent().getIntExtra("start_item_position", 0);
            // Current starts equal to start, so an unswiped return keeps the caller's original
            // shared element.
            mCurrentPosition = mStartPosition;
            imageList = getIntent().getStringArrayListExtra("imageList");
            thumb_list = getIntent().getStringArrayListExtra("thumb_List");
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        for (String data : imageList) {// 初始化指示器
            View view = new View(this);
            view.setBackgroundResource(R.drawable.indicator);
            view.setEnabled(false);
            // 初始化布局参数
            LinearLayout.LayoutParams pointPrams = new LinearLayout.LayoutParams(15, 15);
            // Compares by string value, so any entry equal to the first URL gets no left margin;
            // the other dots are spaced 20 px apart and are 15 px square.
            if (!data.equals(imageList.get(0))) {// 设置静止状态的indicator间隔
                pointPrams.leftMargin = 20;
            }
            main_linear.addView(view, pointPrams);
        }
    }

    //返 回 前 一 个 Activity 处理
    @Override
    public void finishAfterTransition() {
        // The flag must be set before super starts the return transition, because that transition
        // calls mCallback.
        mIsReturning = true;
        Intent data = new Intent();
        data.putExtra("start_item_image_position", mStartPosition);// 开始位置
        data.putExtra("current_item_image_position", mCurrentPosition);// 当前位置
        // The list-row position is passed back unchanged from start_item_position.
        data.putExtra("current_item_position", itemPosition);// 当前条位置
        setResult(RESULT_OK, data);
        super.finishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        main_linear.clearAnimation();
        imageList.clear();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getStatusBarColorId() {
        return R.color.color_bigimage_back;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DownloadImageEvent3 eventMsg) {
        // Each state-4 event builds a new dialog and overwrites the field, so only the latest
        // dialog can be dismissed by state 5.
        if (eventMsg.getState() == 4){
            dialog = new CustomerLoadingDailog.Builder(this).setMessage("正在加载中...").setCancelable(true).setCancelOutside(false).create();
            dialog.show();
        }else if (eventMsg.getState() == 5){
            // State 5 dismisses whichever dialog state 4 stored last; a save started before this
            // screen registered has none.
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(this,"图片保存成功",Toast.LENGTH_SHORT).show();
        }
    }
}

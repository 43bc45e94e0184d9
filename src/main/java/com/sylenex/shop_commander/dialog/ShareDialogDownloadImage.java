/*
 * Bottom dialog with a save button that passes the image list fixed at construction to
 * DonwloadSaveImg2.donwloadImg, and a second button that only closes the dialog.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.tool.DonwloadSaveImg2;

import java.util.List;

/**
 * 基类：分享窗
 */

public abstract class ShareDialogDownloadImage extends BottomBaseDialog {

    private static final String TAG = ShareDialogDownloadImage.class.getName();
    TextView save_image, btn_disimins;
    List<String> listimage;

    /**
     * 构造函数
     *
     * @param context   环境
     * @param listimage 图片
     */
    protected ShareDialogDownloadImage(Context context, List<String> listimage) {
        super(context);
        this.listimage = listimage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.download_layoutiamge);

        // Built here but attached to save_image only after that button's first tap.
        OnViewClickListener listener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                onItemClicked(v.getId());
            }
        };
        save_image = findViewById(R.id.save_image);
        btn_disimins = findViewById(R.id.btn_disimins);
        save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap passes listimage, 2, "me" and an empty string to the download
                // call, then swaps in the item listener. A later tap on save_image, if the dialog
                // is shown again, therefore dismisses and calls onItemClicked with R.id.save_image
                // instead of downloading.
                DonwloadSaveImg2.donwloadImg(getContext(), listimage, 2, "me", "");
                save_image.setOnClickListener(listener);
                dismiss();
            }
        });
        btn_disimins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }


    /**
     * 选中子项的回调
     */
    protected abstract void onItemClicked(int id);
}

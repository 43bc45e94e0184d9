/*
 * Full-screen viewer for one image whose URL arrives in the start intent. A tap closes the screen,
 * and a long press offers a dialog that downloads the image and closes the dialog once the
 * download succeeds.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.databinding.ActivityImageBinding;
import com.sylenex.shop_commander.dialog.SaveToPhoneDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.tool.ImageUtilsX;
import com.sylenex.utils.ImageUtils;

public class ImageActivity extends BaseActivity {
    /**
     * Extra key shared by start, which writes the URL, and getImageUrl, which reads it back.
     */
    private static final String EXTRA_IMAGE_URL = "com.sylenex.shop_commander.image_url";
    private ActivityImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initUI();
        initViewListeners();
    }


    private void initUI() {
        // The placeholder image is shown until the image at the URL has loaded.
        ImageUtils.loadInto(this, getImageUrl(), binding.pvImage, R.mipmap.ic_placeholder_free_open_course);
    }

    private void initViewListeners() {
        binding.pvImage.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                finish();
            }
        });
        binding.pvImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Context context = v.getContext();
                SaveToPhoneDialog saveToPhoneDialog = new SaveToPhoneDialog(context) {
                    @Override
                    protected void onSaveToPhoneClicked() {
                        ImageUtilsX.download(context, getImageUrl(), new ImageUtilsX.DownloadCallback() {
                            @Override
                            public void onSuccess() {
                                // The dialog is closed here, so it closes only after a successful
                                // download.
                                dismiss();
                            }
                        });
                    }
                };
                saveToPhoneDialog.show();
                // Returning true consumes the long press, so the tap listener does not also finish
                // the screen.
                return true;
            }
        });
    }

    //=========  各种跳转
    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        context.startActivity(intent);
    }

    private String getImageUrl() {
        // Read from the intent on each call; it is null if the activity was started without the
        // extra.
        return getIntent().getStringExtra(EXTRA_IMAGE_URL);
    }
}

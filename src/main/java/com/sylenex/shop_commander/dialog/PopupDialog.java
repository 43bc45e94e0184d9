/*
 * Shows a promotional image with a close button. initViews loads the cover string given to the
 * constructor through ImageUtils.loadInto, along with a placeholder resource. Close only
 * dismisses, while tapping the image dismisses and then calls onPopupClicked. Outside taps do not
 * close the dialog.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.utils.ImageUtils;

public abstract class PopupDialog extends BaseDialog {

    private final Context context;
    private final String cover;

    private ImageView ivClose, ivPopup;

    protected PopupDialog(Context context, String cover) {
        super(context);
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        this.cover = cover;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        findViews();
        initViews();
        initViewListeners();
    }

    private void findViews() {
        ivClose = findViewById(R.id.ivClose);
        ivPopup = findViewById(R.id.ivPopup);
    }

    private void initViews() {
        // The Context kept from the constructor is used here instead of getContext(), which is why
        // it is held in a final field.
        ImageUtils.loadInto(context, cover, ivPopup, R.mipmap.ic_video_cover_placeholder);
    }

    private void initViewListeners() {
        ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
            }
        });
        ivPopup.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Dismissing first means the hook runs while the popup is already closing, so the
                // hook can open another screen directly.
                dismiss();
                onPopupClicked();
            }
        });
    }

    protected abstract void onPopupClicked();
}

/*
 * Bottom-sheet picker with three actions: album and camera each call their subclass hook and then
 * dismiss, and cancel only dismisses. Placement and the slide animation come from
 * BottomBaseDialog, so this class only inflates the layout and wires the buttons.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class ChoosePicDialog extends BottomBaseDialog {
    protected ChoosePicDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_pic);
        initViewListeners();
    }

    private void initViewListeners() {
        findViewById(R.id.tvChooseFromAlbum).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // The hook runs before dismiss, so the subclass code executes while the dialog is
                // still showing.
                onChooseFromAlbumClicked();
                dismiss();
            }
        });

        findViewById(R.id.tvTakePhoto).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                onTakePhotoClicked();
                dismiss();
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                dismiss();
            }
        });
    }

    /**
     * Called for the album choice, and the dialog is closed right after it returns.
     */
    protected abstract void onChooseFromAlbumClicked();

    protected abstract void onTakePhotoClicked();
}

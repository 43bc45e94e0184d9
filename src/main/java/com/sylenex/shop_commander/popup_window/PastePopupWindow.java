/*
 * Popup built from the paste layout. A click on its tvPaste view first dismisses the window and
 * then calls the subclass's onPasteClicked.
 */
package com.sylenex.shop_commander.popup_window;

import android.content.Context;
import android.view.View;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class PastePopupWindow extends BasePopupWindow {
    protected PastePopupWindow(Context context) {
        super(context, R.layout.popup_window_paste);
    }

    @Override
    protected void onInitView(View contentView) {
        View tvPaste = contentView.findViewById(R.id.tvPaste);
        tvPaste.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Dismissing first means onPasteClicked runs with the popup already closed.
                dismiss();
                onPasteClicked();
            }
        });
    }

    protected abstract void onPasteClicked();
}

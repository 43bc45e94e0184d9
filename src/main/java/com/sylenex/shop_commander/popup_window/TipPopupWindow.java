/*
 * Concrete popup that shows the tip layout as is; onInitView wires nothing, so no view in the
 * layout gets a listener here.
 */
package com.sylenex.shop_commander.popup_window;

import android.content.Context;
import android.view.View;

import com.sylenex.shop_commander.R;

public class TipPopupWindow extends BasePopupWindow {
    public TipPopupWindow(Context context) {
        super(context, R.layout.popup_window_tip);
    }

    @Override
    protected void onInitView(View contentView) {
    }
}

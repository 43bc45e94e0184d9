/*
 * Base for wrap-content popups that close on an outside touch. The constructor inflates the given
 * layout, passes it to onInitView for subclass wiring, then sets it as the content.
 */
package com.sylenex.shop_commander.popup_window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

abstract class BasePopupWindow extends PopupWindow {
    BasePopupWindow(Context context, int contentResId) {
        super();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(contentResId, null);
        // Runs inside the superclass constructor, before any subclass field initializers.
        onInitView(contentView);
        setContentView(contentView);
    }

    protected abstract void onInitView(View contentView);
}

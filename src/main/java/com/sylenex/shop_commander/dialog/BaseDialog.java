package com.sylenex.shop_commander.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sylenex.shop_commander.R;
import com.sylenex.utils.ContextUtils;

/**
 * Base of the app's dialogs: no title and a transparent window, so each layout draws its own
 * frame.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    /**
     * The activity the dialog was created for.
     */
    public Activity getActivity() {
        return ContextUtils.getActivity(getContext());
    }
}

/*
 * The Builder collects a message and two cancel flags, and create() assembles a new dialog from
 * them on each call; the constructor is private, so the Builder is the only way to get one.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

/**
 * 加载中提示框 with a message, made by its Builder.
 */
public class CustomerLoadingDailog extends BaseDialog {

    private CustomerLoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * Both flags default to false, so a dialog built without their setters closes only when
         * code calls dismiss.
         */
        private boolean isCancelable;
        private boolean isCancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog.
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public CustomerLoadingDailog create() {
            // Inflating with a null parent means the root's layout_ attributes in dialog_loading
            // are not applied; setContentView then fills the window with match_parent params.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            ((TextView) view.findViewById(R.id.tipTextView)).setText(message);
            CustomerLoadingDailog dialog = new CustomerLoadingDailog(context);
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}

/*
 * Shows text messages as centred toasts built from a custom layout, through static calls on one
 * shared holder. init stores the Context that later show calls use to build each toast, so it must
 * run before show. Each show creates a fresh inner Toast, sets its duration and text, then
 * displays it.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

public class TipToast {
    private Context context;
    private static final TipToast INSTANCE = new TipToast();
    private static Toast toast;

    public static void init(Context context) {
        INSTANCE.context = context;
    }

    public static void show(String text) {
        show(text, true);
    }

    public static void show(String text, boolean duration) {
        // A new toast is built on every call and replaces the static reference. The one-argument
        // overload passes true, which gives LENGTH_LONG.
        toast = new Toast(INSTANCE.context);
        toast.setLongDuration(duration);
        toast.show(text);
    }

    private static class Toast extends android.widget.Toast {
        private View view;
        private TextView tvText;

        /**
         * Inflates the toast_tip layout with no parent and keeps its tvText view, so show(String)
         * can fill the text before displaying.
         */
        public Toast(Context context) {
            super(context);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.toast_tip, null);
            tvText = view.findViewById(R.id.tvText);

            setView(view);
            setGravity(Gravity.CENTER, 0, 0);
        }

        @Override
        public View getView() {
            return view;
        }

        public void setLongDuration(boolean longDuration) {
            if (longDuration) {
                setDuration(android.widget.Toast.LENGTH_LONG);
            } else {
                setDuration(android.widget.Toast.LENGTH_SHORT);
            }
        }

        public void show(String text) {
            tvText.setText(text);
            show();
        }
    }
}

/*
 * Lays out a row of four single-character numeric input cells, each an equal-width column with a
 * grey underline. Typing into a cell moves focus to the next one, and text in the last cell
 * reports the joined code to the registered listener. Pasting exactly four characters into any
 * cell fills all four and reports the code once.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.TextChangedListener;

public class VerificationCodeArea extends LinearLayout {
    private VerificationCodeEditText[] ets = new VerificationCodeEditText[4];
    private OnCodeCompletedListener onCodeCompletedListener;

    public VerificationCodeArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the styleable gives the gap to the right of each cell, and index 1 gives the
        // underline height. The array is recycled only after all cells are built.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeArea);

        for (int i = 0; i < 4; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(VERTICAL);
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.rightMargin = array.getDimensionPixelSize(0, 0);
            if (i == 3) {
                lp.rightMargin = 0;
            }
            addView(linearLayout, lp);

            final VerificationCodeEditText et = new VerificationCodeEditText(context);
            et.setBackground(null);
            et.setGravity(Gravity.CENTER);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each cell holds at most one character, so each setText below leaves one character
            // per cell.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            et.setFocusableInTouchMode(false);
            et.setOnPasteListener(new VerificationCodeEditText.OnPasteListener() {
                @Override
                public void onPaste(CharSequence text) {
                    Log.d(TAG, "onPaste(CharSequence) called, text: " + text);
                    // A paste of any other length is only logged and changes nothing.
                    if (text.length() == 4) {
                        // The listener is detached while the cells are refilled, because setting
                        // the fourth cell would otherwise fire its text watcher and report the
                        // code. Restoring it afterwards means the code is reported exactly once,
                        // below.
                        OnCodeCompletedListener listener = onCodeCompletedListener;
                        onCodeCompletedListener = null;
                        clearETs();
                        for (int i = 0; i < 4; i++) {
                            ets[i].setText(String.valueOf(text.charAt(i)));
                        }
                        onCodeCompletedListener = listener;

                        if (onCodeCompletedListener != null) {
                            onCodeCompletedListener.onCodeCompleted(getCode());
                        }
                    }
                }
            });

            linearLayout.addView(et, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            View v = new View(context);
            v.setBackgroundColor(Color.parseColor("#EDEDED"));
            // Defaults to 10 pixels when the underline height attribute is not set.
            int h = array.getDimensionPixelSize(1, 10);
            linearLayout.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

            ets[i] = et;
        }

        // The watchers form a chain: non-empty text in cell n requests focus for cell n+1, while
        // clearing a cell leaves focus where it is.
        ets[0].setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (!text.isEmpty()) {
                    ets[1].requestFocus();
                }
            }
        });
        ets[1].setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (!text.isEmpty()) {
                    ets[2].requestFocus();
                }
            }
        });
        ets[2].setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (!text.isEmpty()) {
                    ets[3].requestFocus();
                }
            }
        });
        // Only the last cell reports completion, and only when it gains text. The code is read
        // from all four cells at that moment, so an earlier empty cell gives a shorter string.
        ets[3].setTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String text) {
                if (!text.isEmpty()) {
                    if (onCodeCompletedListener != null) {
                        onCodeCompletedListener.onCodeCompleted(getCode());
                    }
                }
            }
        });

        array.recycle();
    }

    private void clearETs() {
        ets[0].setText("");
        ets[1].setText("");
        ets[2].setText("");
        ets[3].setText("");
    }

    /**
     * Joins the four cells' text in order. The empty string literal makes the plus operator build
     * a String, so cells holding 1, 2, 3 and 4 give "1234".
     */
    private String getCode() {
        Editable first = ets[0].getText();
        Editable second = ets[1].getText();
        Editable third = ets[2].getText();
        Editable fourth = ets[3].getText();

        return first + "" + second + third + fourth;
    }

    public void setOnCodeCompletedListener(OnCodeCompletedListener listener) {
        this.onCodeCompletedListener = listener;
    }

    public interface OnCodeCompletedListener {
        void onCodeCompleted(String code);
    }

    private static final String TAG = VerificationCodeArea.class.getName();
}

/*
 * Search field assembled in code inside a RelativeLayout: an EditText fills the width, and a clear
 * button sits at the right edge. All sizes and paddings come from the SearchBox styleable by
 * index, and each defaults to 0. A text watcher keeps the clear button hidden while the text is
 * empty and shows it otherwise. When the text becomes empty, it also calls the stored clear
 * listener. Callers get the text, set it, and receive the keyboard's search action and clear
 * events through the public methods.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;

public class SearchBox extends RelativeLayout {

    private final FrameLayout flClear;
    private final EditText et;
    private OnClearListener onClearListener;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray stays open until every size below has been read, and is recycled only
        // after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchBox);

        setBackgroundResource(R.drawable.search_edit_text_background);

        // Create an edit text to input keywords inside

        et = new EditText(context);
        et.setBackground(null);
        // Search draw-able
        et.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.ic_search_gray), null, null, null);
        // Unset attributes read as 0, so with no attributes the icon padding and every size below
        // collapse to zero.
        et.setCompoundDrawablePadding(a.getDimensionPixelSize(5, 0));
        // Hint
        et.setHint("搜索");
        // Together with single-line mode set below, the keyboard offers a search action instead of
        // Enter adding a line. The action reaches whatever is passed to setOnEditorActionListener.
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Padding
        et.setPadding(a.getDimensionPixelSize(7, 0), a.getDimensionPixelSize(8, 0), 0,
                a.getDimensionPixelSize(6, 0));
        // Set to single line
        et.setSingleLine();
        // Hint text color
        et.setHintTextColor(Color.parseColor("#999999"));
        // Text size
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(et, params);

        // Create a frame layout to wrap the clear image view

        flClear = new FrameLayout(context);
        // The clear button starts hidden because the field starts empty. Only the text watcher
        // below changes this.
        flClear.setVisibility(View.GONE);

        // Layout params for clear frame layout
        int clearFlWidth = a.getDimensionPixelSize(2, 0);
        int clearFlHeight = a.getDimensionPixelSize(1, 0);
        params = new RelativeLayout.LayoutParams(clearFlWidth, clearFlHeight);
        // -1 is RelativeLayout.TRUE, which turns these rules on. The button hugs the right edge
        // and is centred vertically.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);

        // Create an image view to show cross

        ImageView ivClear;
        ivClear = new ImageView(context);
        ivClear.setImageResource(R.mipmap.ic_search_clear);
        // Layout params for cross image view
        int clearIvWidth = a.getDimensionPixelSize(4, 0);
        int clearIvHeight = a.getDimensionPixelSize(0, 0);
        FrameLayout.LayoutParams ivParams;
        // The cross is sized separately from its wrapping frame. The frame is the larger tap
        // target, and the cross sits at its end with a right margin.
        ivParams = new FrameLayout.LayoutParams(clearIvWidth, clearIvHeight);
        ivParams.rightMargin = a.getDimensionPixelSize(3, 0);
        ivParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // Add
        flClear.addView(ivClear, ivParams);

        addView(flClear, params);

        a.recycle();

        // Listener to show clear
        et.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // Both user deletion and setText with empty text go through this branch. Either
                // way the listener is notified, if one is set.
                if (s.isEmpty()) {
                    flClear.setVisibility(View.GONE);
                    if (onClearListener != null) {
                        onClearListener.onClear();
                    }
                } else {
                    flClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setText(String text) {
        et.setText(text);
    }

    public String getText() {
        return et.getText().toString();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        et.setOnEditorActionListener(listener);
    }

    /**
     * Until this is called, the clear frame has no click handler, so tapping the cross does
     * nothing. A tap empties the field and then calls the listener directly. The watcher's empty
     * branch calls the same stored listener when it sees the emptied text.
     */
    public void setOnClearListener(OnClearListener listener) {
        onClearListener = listener;

        flClear.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                et.setText(null);
                listener.onClear();
            }
        });
    }

    public interface OnClearListener {

        void onClear();
    }
}

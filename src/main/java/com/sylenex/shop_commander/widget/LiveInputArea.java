/*
 * Wraps a text field and a send button for live chat input. Sending happens either through the
 * keyboard's send action or through a tap on flSend, and both paths give the current text to the
 * OnSendClickListener and then clear the field. The button's listener shows a toast from
 * OnMoreErrorClick in place of sending. setOnSendClickListener must be called before either path
 * fires.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.tool.NoMoreClickListener;
import com.sylenex.utils.InputMethodUtils;

/**
 * ViewGroup representing the input area of a live.
 *
 */
public class LiveInputArea extends LinearLayout {

    private EditText etInput;
    private FrameLayout flSend;

    private OnSendClickListener onSendClickListener;

    public LiveInputArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.live_input_area, this);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        etInput = findViewById(R.id.etInput);
        flSend = findViewById(R.id.flSend);
    }

    private void initViewListeners() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored. Empty text is still passed on, because no
                // length check is made.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendClickListener.onSendClicked(getText());
                    etInput.setText("");
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the send.
                return false;
            }
        });

        flSend.setOnClickListener(new NoMoreClickListener() {
            @Override
            protected void OnMoreClick(View view) {
                onSendClickListener.onSendClicked(getText());
                etInput.setText("");
            }

            @Override
            protected void OnMoreErrorClick() {
                // This path neither sends nor clears the field, so the typed text stays in place.
                Toast.makeText(getContext(), "不可以频繁发送信息哦！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String getText() {
        return etInput.getText().toString();
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public void gainFocus() {
        // Focus is requested first so the input field is the focused view when the soft keyboard
        // is asked for.
        etInput.requestFocus();
        InputMethodUtils.showSoftInput(etInput);
    }

    public interface OnSendClickListener {
        void onSendClicked(String message);
    }
}

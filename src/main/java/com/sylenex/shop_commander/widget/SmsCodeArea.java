/*
 * Builds a four-digit SMS code input. An invisible EditText fills the frame and receives the
 * keystrokes, while an inflated row of four digit boxes and four underlines mirrors its text. Each
 * text change puts character i into box i and enables underline i, and clears the remaining boxes.
 * A fourth character calls the completion listener. A long press opens a paste popup that accepts
 * only four-digit numeric clipboard text. About half a second after construction, the hidden field
 * takes focus and asks for the soft keyboard.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.popup_window.PastePopupWindow;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.StringUtils;

public class SmsCodeArea extends FrameLayout {

    private final EditText etCode;
    /**
     * Both arrays are sized to four, matching the LengthFilter, the loop bound and the layout ids;
     * all of these must change together.
     */
    private final EditText[] singleCodeTextViews = new EditText[4];
    private final TextView[] underlineTextViews = new TextView[4];
    private OnCodeCompletedListener onCodeCompletedListener;

    public SmsCodeArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The EditText is added first, so the digit row added afterwards is drawn on top of it.
        etCode = newEditText(context);
        addView(etCode, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View view = LayoutInflater.from(context).inflate(R.layout.linear_layout_sms_code, this, false);
        singleCodeTextViews[0] = view.findViewById(R.id.tvSingleCode0);
        singleCodeTextViews[1] = view.findViewById(R.id.tvSingleCode1);
        singleCodeTextViews[2] = view.findViewById(R.id.tvSingleCode2);
        singleCodeTextViews[3] = view.findViewById(R.id.tvSingleCode3);
        underlineTextViews[0] = view.findViewById(R.id.tvUnderline0);
        underlineTextViews[1] = view.findViewById(R.id.tvUnderline1);
        underlineTextViews[2] = view.findViewById(R.id.tvUnderline2);
        underlineTextViews[3] = view.findViewById(R.id.tvUnderline3);
        addView(view);
    }

    private EditText newEditText(Context context) {
        final EditText editText = new EditText(context);
        // Transparent text, no background and a hidden cursor keep the field invisible, so only
        // the mirrored boxes show what was typed.
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setPadding(0, 0, 0, 0);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // The length cap keeps the text at four characters or fewer, so the watcher loop never
        // meets a longer string.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        // The focus and keyboard request runs 500 ms later, from the view's message queue.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);

        editText.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // For example, the text "37" puts 3 and 7 in boxes 0 and 1 and enables their
                // underlines, while boxes 2 and 3 are cleared and their underlines disabled.
                for (int i = 0; i < 4; i++) {
                    if (i < s.length()) {
                        singleCodeTextViews[i].setText(s.charAt(i) + "");
                        underlineTextViews[i].setEnabled(true);
                    } else {
                        singleCodeTextViews[i].setText("");
                        underlineTextViews[i].setEnabled(false);
                    }
                }
                // This fires every time the text reaches four characters, whether typed or pasted;
                // with no listener set, only the boxes update.
                if (s.length() == 4 && onCodeCompletedListener != null) {
                    onCodeCompletedListener.onCodeCompleted(s);
                }
            }
        });

        editText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new PastePopupWindow(v.getContext()) {
                    @Override
                    protected void onPasteClicked() {
                        String str = ClipboardUtils.getText(SmsCodeArea.this.getContext());
                        // Clipboard text that is null, not exactly four characters long or not
                        // numeric is ignored. Accepted text goes through setText, so the watcher
                        // updates the boxes and the completion callback just as for typed input.
                        if (str != null && str.length() == 4 && StringUtils.isNumeric(str)) {
                            SmsCodeArea.this.setCode(str);
                        }
                    }
                }.showAsDropDown(v);
                // Returning true consumes the long click, so the EditText's own long-press
                // handling does not run.
                return true;
            }
        });

        return editText;
    }

    private void setCode(String code) {
        etCode.setText(code);
    }

    public void setOnCodeCompletedListener(OnCodeCompletedListener onCodeCompletedListener) {
        this.onCodeCompletedListener = onCodeCompletedListener;
    }

    public interface OnCodeCompletedListener {

        void onCodeCompleted(String code);

    }

}

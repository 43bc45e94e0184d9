/*
 * Intercepts the paste menu action once an OnPasteListener is set: the clipboard's first item,
 * coerced to text, goes to the listener and the superclass never sees the paste. Any other action,
 * or a paste with no listener, goes to the superclass.
 */
package com.sylenex.shop_commander.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 验证码输入框. With an OnPasteListener set, a paste hands the clipboard text to the listener
 * instead of inserting it.
 */
public class VerificationCodeEditText extends EditText {

    private OnPasteListener onPasteListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && onPasteListener != null) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText also turns a non-text item, such as a URI, into text.
                onPasteListener.onPaste(clip.getItemAt(0).coerceToText(getContext()));
            }
            // Reported as handled even with an empty clipboard, so nothing is pasted then either.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteListener(OnPasteListener onPasteListener) {
        this.onPasteListener = onPasteListener;
    }

    public interface OnPasteListener {
        void onPaste(CharSequence text);
    }
}

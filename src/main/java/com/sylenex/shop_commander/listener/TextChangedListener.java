/*
 * Implements the two earlier TextWatcher callbacks as no-ops and forwards the final Editable as a
 * String to the subclass overload of afterTextChanged; cleared text arrives as "".
 */
package com.sylenex.shop_commander.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only reports the text after each change.
 */
public abstract class TextChangedListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s.toString());
    }

    protected abstract void afterTextChanged(String text);
}

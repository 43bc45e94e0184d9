/*
 * Builds a single-line password field with an eye toggle beside it, all as one horizontal row. The
 * constructor creates the input, reads its sizes and hint from the EyeEditText styled attributes,
 * and stacks the eye images in a frame that sits right of the input. Tapping the frame switches
 * between masked and plain text and swaps which eye image is shown. The text-selection and paste
 * menus are suppressed through action-mode callbacks, with long click and suggestions turned off
 * in the nested EditText subclass. Callers read the text through getText and watch edits through
 * setTextChangedListener.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;

import java.util.Objects;

/**
 * 小眼睛EditText
 *
 */

public class EyeEditText extends LinearLayout {

    /**
     * The nested EditText subclass declared at the bottom, not the platform widget; it holds the
     * text that getText returns.
     */
    private final EditText et;
    private final ImageView ivEyeClose;
    private final ImageView ivEyeOpen;
    private final ImageView clearPwd;

    public EyeEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);

        // The numbers passed to getString and getDimensionPixelSize are positions in the
        // R.styleable.EyeEditText array. A missing dimension falls back to 0, which gives a
        // zero-sized icon.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EyeEditText);

        et = new EditText(context);
        et.setBackground(null);
        et.setHint(a.getString(4));
        et.setHintTextColor(Color.parseColor("#CCCCCC"));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        et.setSingleLine();
        // The field starts masked, which matches the closed eye that is visible first.
        // LengthFilter(16) cuts typed or pasted input to 16 characters.
        et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        // setCustomInsertionActionModeCallback exists only from API 23. onCreateActionMode returns
        // false, so the cursor-handle action mode is cancelled before its menu appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            et.setCustomInsertionActionModeCallback(new ActionMode.Callback2() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }
        // Selection action mode is also cancelled by returning false from onCreateActionMode.
        // menu.clear() in onPrepareActionMode empties the menu if prepare is ever reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            et.setCustomSelectionActionModeCallback(new ActionMode.Callback2() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } else {
            // Below API 23 only the selection callback can be set, so the insertion menu is left
            // alone there.
            et.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }

        // A width of 0 with weight 1 makes the input fill whatever width the icon frame, sized by
        // attribute index 5, leaves over.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        addView(et, params);

        // The frame holds ivEyeClose, clearPwd and ivEyeOpen in that order, each centred. Later
        // children draw on top, and the frame itself receives the click.
        FrameLayout frameLayout = new FrameLayout(context);
        ivEyeClose = new ImageView(context);
        clearPwd = new ImageView(context);
        ivEyeClose.setImageResource(R.mipmap.ic_eye_close);
        // Index 1 is the closed eye's width and index 0 its height. clearPwd below reuses the same
        // pair.
        int width = a.getDimensionPixelSize(1, 0);
        int height = a.getDimensionPixelSize(0, 0);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);
        frameParams.gravity = Gravity.CENTER;
        frameLayout.addView(ivEyeClose, frameParams);

        ivEyeOpen = new ImageView(context);
        ivEyeOpen.setImageResource(R.mipmap.ic_eye_open);
        int openWidth = a.getDimensionPixelSize(3, 0);
        int openHeight = a.getDimensionPixelSize(2, 0);
        frameParams = new FrameLayout.LayoutParams(openWidth, openHeight);

        FrameLayout.LayoutParams framePram = new FrameLayout.LayoutParams(width, height);

        framePram.gravity = Gravity.CENTER;
        frameLayout.addView(clearPwd, framePram);


        frameParams.gravity = Gravity.CENTER;
        // Only the closed eye shows at first. The click handler keeps exactly one of the two eyes
        // visible.
        ivEyeOpen.setVisibility(GONE);
        frameLayout.addView(ivEyeOpen, frameParams);

        int widthIv = a.getDimensionPixelSize(5, 0);
        params = new LayoutParams(widthIv, LayoutParams.MATCH_PARENT);
        // Attribute index 5 is the last value read, so the TypedArray can be recycled here; any
        // read after recycle() would fail.
        a.recycle();
        addView(frameLayout, params);

        frameLayout.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // PasswordTransformationMethod.getInstance() returns a shared instance, so this
                // test is true exactly when the field is currently masked.
                if (et.getTransformationMethod().equals(
                        PasswordTransformationMethod.getInstance())) {
                    et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEyeClose.setVisibility(GONE);
                    ivEyeOpen.setVisibility(VISIBLE);
                } else {
                    et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEyeOpen.setVisibility(GONE);
                    ivEyeClose.setVisibility(VISIBLE);
                }
                // Places the cursor after the last character once the display mode changes.
                // requireNonNull throws NullPointerException if the field has no Editable.
                et.setSelection(Objects.requireNonNull(et.getText()).length());
            }
        });
    }

    public String getText() {
        return Objects.requireNonNull(et.getText()).toString();
    }

    /**
     * addTextChangedListener appends, so each call adds one more watcher. Earlier watchers are
     * kept, not replaced.
     */
    public void setTextChangedListener(TextChangedListener textChangedListener) {
        et.addTextChangedListener(textChangedListener);
    }

    /**
     * Long click is disabled and isSuggestionsEnabled returns false. Together with the action-mode
     * callbacks above, this keeps selection menus and suggestion popups off this field.
     */
    private static class EditText extends AppCompatEditText {

        private EditText(Context context) {
            super(context);
            setLongClickable(false);
        }

        @Override
        public boolean isSuggestionsEnabled() {
            return false;
        }
    }
}

/*
 * Shows a bottom settings panel for a live view with toggles for image tiling, background playback
 * and hiding the interaction area, plus a clear action. Each change is forwarded to an abstract
 * callback. The tiling choice is stored in the "wujay" preferences under "data_tile" and defaults
 * to true. show() removes the dim behind the dialog, and show(boolean) records the
 * interaction-area state before showing.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.DialogUtils;

public abstract class LiveSettingsDialog extends BottomBaseDialog {

    private ToggleButton tbPlayOnBackground;
    private ToggleButton picture_tile;
    private ToggleButton tbHideInteractionArea;
    private TextView tvClear;

    private boolean interactionAreaHidden;
    boolean setting_tile;
    SharedPreferences.Editor editor;
    protected LiveSettingsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_settings);

        findViews();
        initViews();
        initViewListeners();
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show() so the dialog has been created and its window exists.
        DialogUtils.disableDimBehind(this);
    }

    public void show(boolean interactionAreaHidden) {
        // Stored before show(), because the framework calls onCreate on the first show and
        // initViews reads this value there.
        this.interactionAreaHidden = interactionAreaHidden;

        show();
    }

    private void findViews() {
        tbPlayOnBackground = findViewById(R.id.tbPlayOnBackground);
        picture_tile = findViewById(R.id.picture_tile);
        tbHideInteractionArea = findViewById(R.id.tbHideInteractionArea);
        tvClear = findViewById(R.id.tvClear);
        SharedPreferences preferences = getContext().getSharedPreferences("wujay", Context.MODE_PRIVATE);
        boolean tileEnabled = preferences.getBoolean("data_tile", true);
        // Restored before initViewListeners attaches the change listener, so loading the saved
        // value does not call onPictureTile.
        picture_tile.setChecked(tileEnabled);
    }

    private void initViews() {
        // Set before its listener is attached, so this initial value does not fire
        // onPlayOnBackgroundCheckedChanged.
        tbPlayOnBackground.setChecked(UserPreferences.shouldPlayOnBackground(getContext()));
        tbHideInteractionArea.setChecked(interactionAreaHidden);
    }

    private void initViewListeners() {
        SharedPreferences preferences = getContext().getSharedPreferences("wujay", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        picture_tile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    onPictureTile(true);
                    // The new state is committed synchronously, so the next time the dialog opens
                    // it reads the same value.
                    editor.putBoolean("data_tile",true);
                }else {
                    onPictureTile(false);
                    editor.putBoolean("data_tile",false);

                }
                editor.commit();
            }
        });
        tbPlayOnBackground.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPlayOnBackgroundCheckedChanged(isChecked);
            }
        });
        // A click listener rather than a checked-change listener, so the setChecked in initViews
        // never triggers the callback; only user taps report the state.
        tbHideInteractionArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHideInteractionAreaCheckedChanged(tbHideInteractionArea.isChecked());
            }
        });
        tvClear.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                onClearClicked();
                // 点击清屏
                dismiss();
            }
        });

    }

    protected abstract void onPictureTile(boolean b);

    protected abstract void onPlayOnBackgroundCheckedChanged(boolean isChecked);

    protected abstract void onHideInteractionAreaCheckedChanged(boolean isChecked);

    protected abstract void onClearClicked();
}

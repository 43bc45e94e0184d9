/*
 * Shows a bottom input dialog for live text entry, built with view binding. The send button only
 * empties the field.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.databinding.DialogLiveInputBinding;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public class LiveInputDialog extends BottomBaseDialog {

    private DialogLiveInputBinding binding;

    /**
     * Package-private, so only classes in this package can create it.
     */
    LiveInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLiveInputBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        initViewListeners();
    }

    private void initViewListeners() {
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });

        binding.flSend.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                binding.etInput.setText("");
            }
        });

    }
}

package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.sylenex.shop_commander.databinding.ToastViewBinding;

/**
 * Shows text in the app's own toast layout, in the middle of the screen, as soon as it is made.
 * A written "\n" in the text breaks the line.
 */
public class ToastView {

    public ToastView(Context context, String text) {
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(text.replace("\\n", "\n"));
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}

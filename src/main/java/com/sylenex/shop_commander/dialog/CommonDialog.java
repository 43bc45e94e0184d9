/*
 * A reusable prompt configured through chained setters that only store values in fields; onCreate
 * reads those fields once, when the dialog is first shown, and binds them to the generated layout
 * binding, while the two buttons forward to an optional OnClickBottomListener. Setter calls made
 * after the first show do not change views already built.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylenex.shop_commander.databinding.CommonDialogLayoutBinding;
import com.sylenex.shop_commander.listener.OnViewClickListener;

/**
 * 通用提示框: image, title, message and one or two buttons. The setters are called before show();
 * an empty message and an unset image are hidden.
 */
public class CommonDialog extends BaseDialog {

    private String title;
    private String message;
    /**
     * Zero means no image; any non-zero value is used as a drawable resource id.
     */
    private int imageResId;
    private boolean isSingle;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonDialogLayoutBinding binding = CommonDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.title.setText(title);
        binding.message.setText(message);
        // TextUtils.isEmpty treats null and "" alike, so a message never set hides the view; the
        // title has no such check, and a null title just shows blank.
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (imageResId != 0) {
            binding.image.setImageResource(imageResId);
        } else {
            binding.image.setVisibility(View.GONE);
        }
        // A single-button dialog shows only the positive button.
        if (isSingle) {
            binding.negtive.setVisibility(View.GONE);
            binding.columnLine.setVisibility(View.GONE);
        }

        // Neither button dismisses the dialog: the listener has to call dismiss, and with no
        // listener set a click does nothing. The field is read at click time, so the listener may
        // be set or replaced after show.
        binding.positive.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        binding.negtive.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {

        void onPositiveClick();

        void onNegtiveClick();
    }
}

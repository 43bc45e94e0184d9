/*
 * Shows an update prompt that cannot be cancelled, with the scrollable body text passed to the
 * constructor, and leaves both button actions to subclasses. onCreate inflates the layout.
 * findViews then fills the body text, and initViewListeners sends both clicks through one listener
 * to onCloseClicked or onDownloadClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class UpdateAppDialog extends BaseDialog {
    private String message;

    TextView update_app_context;
    TextView tvButton, textview_cancle;
    String updata_App_Context;

    private ImageView ivMemberLevel;
    /**
     * setCancelable(false) stops a back press or an outside tap from dismissing the dialog, so
     * closing is left to the subclass callbacks.
     */
    protected UpdateAppDialog(Context context,String updata_App_Context) {
        super(context);
        this.updata_App_Context=updata_App_Context;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);

        findViews();
        initViewListeners();
    }

    private void findViews() {
        ivMemberLevel = findViewById(R.id.ivMemberLevel);

        tvButton = findViewById(R.id.tvbutton);
        update_app_context=findViewById(R.id.update_app_context);
        textview_cancle=findViewById(R.id.textview_cancle);
        update_app_context.setText(updata_App_Context);
        // The scrolling movement method lets a body text longer than the view scroll inside the
        // TextView.
        update_app_context.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initViewListeners() {
        OnViewClickListener onViewClickListener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // One listener serves both views. The cancel view goes to onCloseClicked, and any
                // other view, here only tvButton, goes to onDownloadClicked.
                if (view == textview_cancle) {
                    onCloseClicked();
                } else {
                    onDownloadClicked();
                }
            }
        };

        tvButton.setOnClickListener(onViewClickListener);
        textview_cancle.setOnClickListener(onViewClickListener);
    }

    public UpdateAppDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    protected abstract void onCloseClicked();
    protected abstract void onDownloadClicked();
}

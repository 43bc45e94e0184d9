/*
 * Shows a bottom dialog for choosing a gender that highlights the current value and passes the
 * clicked view's id to the subclass's onItemClicked. The constructor stores the current gender,
 * and onCreate uses it to color the three options and attach their click handlers.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public abstract class GenderDialog extends BottomBaseDialog {

    private static final String TAG = GenderDialog.class.getName();
    private final String gender1;
    TextView btn_disimins;
    TextView save_image;
    private TextView female;
    private TextView male;

    /**
     * gender must be non-null, because onCreate calls equals on it.
     */
    protected GenderDialog(Context context, String gender) {
        super(context);
        this.gender1=gender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_dialoglayout);

        OnViewClickListener onViewClickListener = new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                dismiss();
                onItemClicked(v.getId());
            }
        };

         save_image = findViewById(R.id.save);
         btn_disimins =  findViewById(R.id.btn_disimins);
         female = findViewById(R.id.female);
         male = findViewById(R.id.male);

        // "男" highlights male and "女" highlights female. Any other value highlights the save view,
        // so it acts as the default selection; the other two views get colorCurrentDefault.
        if (gender1.equals("男")){
            male.setTextColor(getContext().getResources().getColor(R.color.colorCurrentPlayback));
            female.setTextColor(getContext().getResources().getColor(R.color.colorCurrentDefault));
            save_image.setTextColor(getContext().getResources().getColor(R.color.colorCurrentDefault));
        }else if (gender1.equals("女")){
            female.setTextColor(getContext().getResources().getColor(R.color.colorCurrentPlayback));
            save_image.setTextColor(getContext().getResources().getColor(R.color.colorCurrentDefault));
            male.setTextColor(getContext().getResources().getColor(R.color.colorCurrentDefault));
        }else {
            save_image.setTextColor(getContext().getResources().getColor(R.color.colorCurrentPlayback));
            male.setTextColor(getContext().getResources().getColor(R.color.colorCurrentDefault));
            female.setTextColor(getContext().getResources().getColor(R.color.colorCurrentDefault));
        }
        // Option clicks report the view id but leave the dialog open, so the subclass decides when
        // to dismiss.
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(v.getId());
            }
        });
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(v.getId());
            }
        });
        save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(v.getId());
            }
        });
        // This button only dismisses the dialog and never calls onItemClicked.
        btn_disimins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract void onItemClicked(int id);
}

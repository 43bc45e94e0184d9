/*
 * Lets the user edit a nickname prefilled from the "name" intent extra. Saving hands the text to
 * other screens through EventBus and closes, the clear icon empties the field, and back closes
 * without posting anything.
 */
package com.sylenex.shop_commander.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseActivity{

    private FrameLayout mFlBack;
    private TextView mTvSave;
    private EditText mEtGender;
    private ImageView mClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);

        mFlBack = findViewById(R.id.flBack);
        mTvSave = findViewById(R.id.tvSave);
        mEtGender = findViewById(R.id.etGender);
        mClear = findViewById(R.id.clear);


        mFlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed only for the emptiness check: "   " is refused, but " abc " is posted
                // with its spaces.
                if (mEtGender.getText().toString().trim().length() > 0) {
                    // Posted as a sticky plain String, so a subscriber registering later still
                    // receives it. Any sticky String subscriber gets it; empty text is refused.
                    EventBus.getDefault().postSticky(mEtGender.getText().toString());
                    finish();
                }
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtGender.setText("");
            }
        });
        // Filled after the listeners are set; a missing extra gives null, which setText shows as
        // an empty field.
        String name = getIntent().getStringExtra("name");
        mEtGender.setText(name);
    }
}

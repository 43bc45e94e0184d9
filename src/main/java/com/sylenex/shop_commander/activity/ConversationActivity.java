/*
 * Opened with a data URI; it logs the URI's path and shows its title query parameter in the back
 * title bar. The intent must carry a data URI, since onCreate and initViews both read it.
 */
package com.sylenex.shop_commander.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;

public class ConversationActivity extends BaseActivity {
    private static final String TAG = ConversationActivity.class.getName();

    private BackTitleBar btb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        findViews();
        initViews();

        Intent intent = getIntent();
        Uri uri = intent.getData();
        String path = uri.getPath();
        Log.d(TAG, "path: " + path);
    }

    @Override
    protected int getStatusBarColorId() {
        return android.R.color.white;
    }

    private void findViews() {
        btb = findViewById(R.id.btb);
    }

    private void initViews() {
        // A URI ending in ?title=Help shows Help. Without a title parameter the bar is given null.
        btb.setText(getIntent().getData().getQueryParameter("title"));
    }
}

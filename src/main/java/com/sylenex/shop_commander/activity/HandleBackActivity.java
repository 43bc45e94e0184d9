/*
 * Base activity that, when destroyed while the user is logged in, starts MainActivity if no
 * MainActivity instance is registered.
 */
package com.sylenex.shop_commander.activity;

import com.sylenex.shop_commander.tool.LoginHelper;

public abstract class HandleBackActivity extends BaseActivity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoginHelper.wasLoggedIn(this)) {
            MainActivity mainActivity = MainActivity.getInstance();
            if (mainActivity == null) {
                MainActivity.start(this);
            }
        }
    }
}

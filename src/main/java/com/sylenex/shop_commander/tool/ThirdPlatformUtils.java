package com.sylenex.shop_commander.tool;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class ThirdPlatformUtils {

    /**
     * Signs in with the platform named (Wechat.NAME, QQ.NAME), forgetting any earlier
     * authorization so the user is asked again; the user's data arrives in the listener.
     */
    public static void loginViaThirdPlatform(String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(listener);
        platform.showUser(null);
    }
}

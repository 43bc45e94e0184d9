package com.sylenex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sylenex.shop_commander.tool.ApplicationTool;

/**
 * The library's name for tool.ApplicationTool (appExists), with the manifest's meta-data.
 */
public class AppUtils extends ApplicationTool {

    /**
     * The string the application's manifest gives under this meta-data name, or null when it gives
     * none.
     */
    public static String getMetaDataStringValue(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

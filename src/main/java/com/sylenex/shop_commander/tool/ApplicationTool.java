/*
 * Reports whether a given package is installed by scanning the package manager's list of installed
 * applications.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ApplicationTool {

    public static boolean appExists(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        for (ApplicationInfo info : packages) {
            // Exact, case-sensitive match; the loop stops at the first hit.
            if (info.packageName.equals(packageName))
                return true;
        }
        return false;
    }

}

package com.sylenex.shop_commander.tool;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Runtime permission requests through AndPermission, explaining the request with
 * RuntimeRationale first when the system asks for it.
 */
public class PermissionTool {

    public static void requestPermission(Context context, final PermissionCallback callback, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(callback::onGranted)
                .onDenied(callback::onDenied)
                .start();
    }

    /**
     * Override either pair: the list forms call the plain ones.
     */
    public abstract static class PermissionCallback {
        public void onGranted(List<String> permissions) {
            onGranted();
        }

        public void onDenied(List<String> permissions) {
            onDenied();
        }

        public void onGranted() {
        }

        public void onDenied() {
        }
    }
}

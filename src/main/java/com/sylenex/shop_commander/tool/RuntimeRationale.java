/*
 * Supplies the explanation step for runtime permission requests. Requested permissions are
 * converted to readable names and shown in a GrantPermissionsDialog. The user's choice is relayed
 * back to the permission library through the RequestExecutor.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;

import com.sylenex.shop_commander.dialog.GrantPermissionsDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 自定义的权限请求描述
 */
final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Converts permission strings into localised display names for the dialog.
        List<String> permissionNames = Permission.transformText(context, permissions);
        new GrantPermissionsDialog(context, permissionNames) {
            @Override
            protected void onCancelClicked() {
                // Cancelling tells the library to stop this request without asking the system.
                executor.cancel();
            }

            @Override
            protected void onConfirmClicked() {
                // Confirming resumes the pending request, so the system permission prompt follows.
                executor.execute();
            }
        }.show();
    }
}

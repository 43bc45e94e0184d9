// Stand-in for soul-permission: checks permissions with the platform and asks the user, through
// the top activity, for those not yet granted; the listener hears the outcome.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Application application;
    private Activity topActivity;
    private int requests;

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, final CheckRequestPermissionsListener listener) {
        final String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(application, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(toPermissions(names, null));
        } else if (topActivity instanceof ComponentActivity) {
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = ((ComponentActivity) topActivity).getActivityResultRegistry().register(
                    "soul-permission-" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            launcher[0].unregister();
                            Permission[] refused = toPermissions(names, result);
                            if (refused.length == 0) {
                                listener.onAllPermissionOk(toPermissions(names, null));
                            } else {
                                listener.onPermissionDenied(refused);
                            }
                        }
                    });
            launcher[0] = request;
            request.launch(missing.toArray(new String[0]));
        } else {
            // When no activity is resumed, or the top one is not a ComponentActivity, this stub
            // asks the user nothing and reports every missing permission as denied; the
            // soul-permission library instead requests them through a fragment it adds to the top
            // activity.
            listener.onPermissionDenied(toPermissions(missing.toArray(new String[0]), null));
        }
    }

    /**
     * With no results, every name as its current grant state; with results, the names still not
     * granted after them.
     */
    private Permission[] toPermissions(String[] names, Map<String, Boolean> results) {
        List<Permission> permissions = new ArrayList<>();
        for (String name : names) {
            boolean granted = ContextCompat.checkSelfPermission(application, name) == PackageManager.PERMISSION_GRANTED
                    || (results != null && Boolean.TRUE.equals(results.get(name)));
            if (results == null || !granted) {
                permissions.add(new Permission(name, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED));
            }
        }
        return permissions.toArray(new Permission[0]);
    }
}

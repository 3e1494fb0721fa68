// Stand-in for AndPermission 1.x: asks Android for permissions (or, when all are held, reports them to the
// activity's onRequestPermissionsResult at once) and sorts the results for a PermissionListener.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied)
                    .add(permissions[i]);
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /** True when a denied permission will not be asked for again (no rationale is offered any more). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static class Request {
        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void send() {
            final int[] results = new int[permissions.length];
            boolean all = true;
            for (int i = 0; i < permissions.length; i++) {
                // Calls the Android 6.0 permission methods with no version check; the library
                // treats every permission as granted below Android 6.0.
                results[i] = activity.checkSelfPermission(permissions[i]);
                all &= results[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                new Handler(Looper.getMainLooper()).post(
                        () -> activity.onRequestPermissionsResult(requestCode, permissions, results));
            } else {
                activity.requestPermissions(permissions, requestCode);
            }
        }
    }
}

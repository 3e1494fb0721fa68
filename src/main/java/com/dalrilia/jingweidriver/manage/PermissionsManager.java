/*
 * Runs a runtime permission request for one activity or fragment under a request code, 10107 by
 * default. applyPermissions and its storage, location and camera shortcuts replace the pending
 * list and start the request. If every listed permission is already granted, or the system is
 * below Android 6.0, the success callback fires at once with no prompt. Otherwise the whole list
 * is requested, and the caller must forward its onRequestPermissionsResult here, where denied
 * permissions from the list go to the failure callback.
 */
package com.dalrilia.jingweidriver.manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsManager {
    private Activity activity;

    private Fragment fragment;

    private int requestCode;

    /**
     * Replaced on every applyPermissions call; results are judged against its latest contents.
     */
    private List<String> applyList = new ArrayList<>();

    private OnPermissionsListener onPermissionsListener;

    public interface OnPermissionsListener {
        void onFailureCallback(int requestCode, List<String> failurePermissionList);

        void onSuccessCallback(int requestCode);
    }

    public PermissionsManager(Activity activity,
                              OnPermissionsListener onPermissionsListener,
                              int requestCode) {
        this.activity = activity;
        this.onPermissionsListener = onPermissionsListener;
        this.requestCode = requestCode;
    }

    public PermissionsManager(Activity activity,
                              OnPermissionsListener onPermissionsListener) {
        this(activity, onPermissionsListener, 10107);
    }

    public PermissionsManager(Fragment fragment,
                              OnPermissionsListener onPermissionsListener) {
        this(fragment, onPermissionsListener, 10107);
    }

    public PermissionsManager(Fragment fragment,
                              OnPermissionsListener onPermissionsListener,
                              int requestCode) {
        // The activity comes from the fragment at construction; permission checks use it even when
        // requests go through the fragment.
        this(fragment.getActivity(), onPermissionsListener, requestCode);
        this.fragment = fragment;
    }

    public void applyPermissions(String... permissions) {
        applyList.clear();
        applyList.addAll(Arrays.asList(permissions));
        startApplyPermissions();
    }

    public void readWritePermissions() {
        applyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void locationPermissions() {
        applyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void cameraPermissions(){
        applyPermissions(Manifest.permission.CAMERA);
    }

    public void startApplyPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isApply = true;
            // Stops at the first permission not granted; one missing permission is enough to
            // request the whole list, including those already held.
            for (int i = 0; i < applyList.size(); i++) {
                int permission = ContextCompat.checkSelfPermission(activity, applyList.get(i));
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    isApply = false;
                    break;
                }
            }
            if (isApply) {
                onPermissionsListener.onSuccessCallback(requestCode);
            } else {
                String[] permissions = applyList.toArray(new String[0]);
                // Going through the fragment makes the result arrive at the fragment rather than
                // its activity.
                if (fragment != null) {
                    fragment.requestPermissions(permissions, requestCode);
                } else {
                    activity.requestPermissions(permissions, requestCode);
                }
            }
        } else {
            onPermissionsListener.onSuccessCallback(requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if (requestCode == this.requestCode) {
            // An interrupted request comes back with empty arrays: a cancellation, not a grant.
            if (permissions.length == 0) return;
            List<String> failurePermissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // Permissions outside applyList are not judged; if none of the listed ones are
                // denied, success is reported.
                if (applyList.contains(permission)) {
                    if (grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                        failurePermissionList.add(permission);
                    }
                }
            }
            if (failurePermissionList.size() > 0) {
                onPermissionsListener.onFailureCallback(requestCode, failurePermissionList);
            } else {
                onPermissionsListener.onSuccessCallback(requestCode);
            }
        }
    }

    /**
     * 跳转到应用信息的权限
     */
    public void toPermissionsActivity() {
        toPermissionsActivity(activity);
    }

    public static void toPermissionsActivity(Context context) {
        Intent localIntent = new Intent();
        try {
            // NEW_TASK lets a non-activity Context start the settings screen.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A "package" URI with this app's package name opens the details screen for this app.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            localIntent.setData(uri);
            context.startActivity(localIntent);
        } catch (Exception localException) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }
}

/*
 * Requests a fixed startup set of permissions (fine location, both storage permissions and phone
 * state) or a caller-given list under request code 1009, then judges the results the caller passes
 * back. If any requested permission is denied, a warning dialog names the denied groups; its
 * affirm choice opens the app's system settings page and its cancel choice exits the app through
 * ActivityManager. If all are granted, the listener's onSuccess runs. Below Android 6.0 nothing is
 * requested and success is reported at once. It also reports whether a system location provider is
 * on.
 */
package com.dalrilia.jingweidriver.manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dalrilia.jingweidriver.dialog.WarningDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsClient {

    private static final String TAG = "PermissionsClient";
    /**
     * Used for requests when no fragment is set, for the warning dialog and for the
     * location-service check.
     */
    public Activity activity;

    /**
     * When set, requests go through the fragment, so grant results arrive at the fragment's
     * onRequestPermissionsResult.
     */
    private Fragment fragment;

    private ArrayList<String> pList;

    /**
     * Holds the last requested array; onRequestPermissionsResult filters results against it.
     */
    private String[] permissions;

    private OnPermissionsListener listener;

    public interface OnPermissionsListener {
        void onSuccess();
    }

    public PermissionsClient(Activity activity) {
        this.activity = activity;
        pList = new ArrayList<>();
        pList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        pList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        pList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pList.add(Manifest.permission.READ_PHONE_STATE);
    }

    public PermissionsClient(Fragment fragment) {
        // The fragment's activity is captured here and used for the dialog and the location check.
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    /***
     * 申请全部权限
     */
    public void requestPermissions() {
        requestPermissions(pList);
    }

    /***
     * 申请需要权限
     * @param list list
     */
    public void requestPermissions(List<String> list) {
        Log.d(TAG, "requestPermissions: ");
        permissions = list.toArray(new String[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //版本是否大于等于6.0
            if (fragment != null) {
                fragment.requestPermissions(permissions, 1009); //自己定义请求码
            } else if (activity != null) {
                activity.requestPermissions(permissions, 1009); //自己定义请求码
            }
        } else {
            Log.d(TAG, "requestPermissions: 6.0以前无需请求权限");
            //6.0以前无需请求权限
            if (listener != null) {
                Log.d(TAG, "requestPermissions: 无权限管理，直接返回成功");
                listener.onSuccess();
            }
        }

    }

    /**
     * 请求结果
     *
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResult 授权结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if (requestCode == 1009) {
            // An interrupted request comes back with empty arrays: a cancellation, not a grant.
            if (permissions.length == 0) return;
            List<String> failurePermissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // The permissions judged are those of the last request, the fixed startup list or
                // the caller's own.
                if (Arrays.asList(this.permissions).contains(permission)) {
                    // grantResult is read at the same index as permissions, pairing each
                    // permission with its own result.
                    if (grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                        failurePermissionList.add(permission);
                    }
                }
            }
            if (failurePermissionList.size() > 0) {
                onFailureCallback(requestCode, failurePermissionList);
            } else {
                onSuccessCallback(requestCode);
            }
        }

    }

    public void setListener(OnPermissionsListener listener) {
        this.listener = listener;
    }

    private void onSuccessCallback(int requestCode) {
        if (requestCode == 1009 && listener != null) {
            listener.onSuccess();
        }
    }

    private void onFailureCallback(int requestCode, List<String> failurePermissions) {
        if (requestCode == 1009) {
            showWarningDialog(failurePermissions);
        }
    }

    private void showWarningDialog(List<String> failurePermissions) {
        String failureString = getFailureString(failurePermissions);
        WarningDialog dialog = new WarningDialog(activity);
        dialog.setAffirm("前往授权");
        dialog.setContent("经纬出行需要您开启以下权限\n" + failureString);
        dialog.setCancel("我拒绝");
        // A true result opens this app's settings page; false exits the app.
        dialog.setOnClickListener(granted -> {
            if (granted) {
                PermissionsManager.toPermissionsActivity(activity);
            } else {
                ActivityManager.getInstance().appExit();
            }
        });
        dialog.show();
    }

    private String getFailureString(List<String> failurePermissions) {
        StringBuilder builder = new StringBuilder();
        for (String f : failurePermissions) {
            // Read and write storage share one label, listed once.
            if (f.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                builder.append("位置\n");
            }
            if (f.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || (f.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !failurePermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                builder.append("存储\n");
            }
            if (f.equals(Manifest.permission.READ_PHONE_STATE)) {
                builder.append("设备信息\n");
            }
        }
        return builder.toString();
    }

    /**
     * 判断系统定位服务是否开启
     *
     * @return true 代表开启；false 代表没有开启
     */
    public boolean isLocServiceEnable() {
        final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With no location service available the check answers false.
        if (locationManager == null) {
            return false;
        }
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either the GPS or the network provider being enabled counts as on.
        return gpsEnable || networkEnable;
    }
}

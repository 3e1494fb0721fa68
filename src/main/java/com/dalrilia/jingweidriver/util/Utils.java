/*
 * Small device helpers: turn a byte count into a short size label, check whether GPS or network
 * location is switched on, and open the system location settings screen for a result.
 */
package com.dalrilia.jingweidriver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import java.text.DecimalFormat;

public class Utils {

    /**
     * 获取文件的大小
     *
     * @param fileSize 文件大小
     */
    public static String getFileSizeDescription(long fileSize) {
        StringBuilder bytes = new StringBuilder();
        // The pattern ###.0 keeps one decimal place: 1536 bytes gives 1.5KB, and 1048576 bytes
        // gives 1.0MB. Every branch that divides has a quotient of at least 1.
        DecimalFormat format = new DecimalFormat("###.0");
        long megabyte = 1024 * 1024;
        long kilobyte = 1024;
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int before it is widened to
        // long.
        long gigabyte = 1024 * 1024 * 1024;
        if (fileSize >= gigabyte) {
            double result = fileSize / (double) gigabyte;
            bytes.append(format.format(result)).append("GB");
        } else if (fileSize >= megabyte) {
            double result = fileSize / (double) megabyte;
            bytes.append(format.format(result)).append("MB");
        } else if (fileSize >= kilobyte) {
            double result = fileSize / (double) kilobyte;
            bytes.append(format.format(result)).append("KB");
        } else if (fileSize <= 0) {
            bytes.append("0B");
        } else {
            bytes.append(fileSize).append("B");
        }
        return bytes.toString();
    }
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no LocationManager, location counts as disabled.
        if(locationManager == null) return false;
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough.
        if (gps || network) {
            return true;
        }
        return false;
    }

    public static void loctionIntent(Context context){
        // context must be an Activity, or the cast throws ClassCastException. The settings result
        // comes back with request code -100.
        locationIntent((Activity)context,-100);
    }
    public static void locationIntent(Activity activity,int requestCode){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result is delivered to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent,requestCode);
    }
}

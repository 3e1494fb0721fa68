/*
 * Computes the great-circle distance between two comma-separated coordinate strings with the
 * haversine formula on a sphere of radius 6378.137 km, and returns kilometres rounded to four
 * decimals as a string.
 */
package com.dalrilia.jingweidriver.maptools;

import android.util.Log;

public class YDistanceOfTwoPoints {
    // 地球的半径
    private static final double EARTH_RADIUS = 6378.137;

    public static String OfTwo(String latlng1, String latlng2) {
        System.out.println("计算距离坐标1---" + latlng1);
        System.out.println("计算距离坐标2---" + latlng2);
        // Splits on an ASCII or a full-width comma; a string without one yields a single part, and
        // reading index 1 then throws ArrayIndexOutOfBoundsException.
        String[] mLatLng1 = latlng1.split(",|，");
        String[] mLatLng2 = latlng2.split(",|，");

        double lat1 = Double.parseDouble(mLatLng1[1]);
        double lng1 = Double.parseDouble(mLatLng1[0]);
        double lat2 = Double.parseDouble(mLatLng2[0]);
        double lng2 = Double.parseDouble(mLatLng2[1]);

        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Keeps four decimals: 1.234567 km becomes 12345.67, rounds to 12346 and comes back as
        // 1.2346.
        s = Math.round(s * 10000) / 10000.0;
        Log.i("距离",s + "");
        return s + "";
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}

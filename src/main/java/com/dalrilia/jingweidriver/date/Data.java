/*
 * Process-wide static store for the logged-in driver's session values and the current location,
 * with helpers that turn coordinates into strings and shorten city and district names taken from
 * AMap geocoding results. The fields are set elsewhere and read from anywhere, with no
 * synchronization. The location helpers read mLatLonPoint, which must be assigned before getLngLat
 * or OfTwo is called, or they throw a NullPointerException.
 */
package com.dalrilia.jingweidriver.date;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.dalrilia.jingweidriver.maptools.YDistanceOfTwoPoints;

import java.text.DecimalFormat;

public class Data {
    public static String company;
    public static String login_uid;
    public static String mobile;
    public static String AMap_key = "YOUR_AMAP_KEY";
    public static String city;
    public static String login_key;
    public static String car_number;
    public static String sex;
    public static String nick_name;
    public static String head_portrait;
    /**
     * Current position shared by the location helpers below.
     */
    public static LatLonPoint mLatLonPoint;

    public static String getLngLat() {
        // Longitude comes first here, unformatted, unlike formLatLonPoint.
        return mLatLonPoint.getLongitude() + "," + mLatLonPoint.getLatitude();
    }

    public static String formLatLonPoint(LatLonPoint mLatLonPoint) {
        // The pattern always prints six decimals and at least one integer digit, so latitude 39.9
        // becomes "39.900000".
        DecimalFormat df = new DecimalFormat("######0.000000");
        double wei = mLatLonPoint.getLatitude();
        double jing = mLatLonPoint.getLongitude();
        String wei1 = df.format(wei);
        String jing1 = df.format(jing);
        // Output is latitude first, for example "39.900000,116.400000".
        return wei1 + "," + jing1;
    }

    public static String lat2lon(LatLonPoint mLatLonPoint) {
        // Latitude-first output passed through the swap, so the result is longitude first with six
        // decimals.
        return lat2lon(formLatLonPoint(mLatLonPoint));
    }

    public static String lat2lon(String latlon) {
        // Swaps the first two comma-separated parts: "39.900000,116.400000" becomes
        // "116.400000,39.900000". Input with no comma throws ArrayIndexOutOfBoundsException, and
        // any parts after the second are dropped.
        String[] fromAndTo = latlon.split(",");
        String from_lg = fromAndTo[0];
        String from_ln = fromAndTo[1];
        return from_ln + "," + from_lg;
    }

    /**
     * 测距：从坐标到当前位置
     */
    public static String OfTwo(String latlng_from) {
        // The current point is passed in its toString form, so latlng_from must use whatever
        // format YDistanceOfTwoPoints.OfTwo accepts.
        String to = mLatLonPoint.toString();
        return YDistanceOfTwoPoints.OfTwo(latlng_from, to);
    }

    public static String formatCity(String city) {
        // Names of two characters or fewer are returned unchanged; longer ones lose their
        // administrative suffixes, so "北京市" becomes "北京". A null city throws.
        return city.length() > 2 ? city.replace("市", "").replace("旗", "").replace("自治区", "")
                .replace("自治旗", "").replace("地区", "").replace("盟", "")
                .replace("自治州", "").replace("自治县", "") : city;
    }

    /**
     * enum_ad 为 1 时取城市名，否则按区（县）取名
     */
    public static String formatCity(GeocodeAddress address, int enum_ad) {
        String result;
        // Code 1 gives the shortened city; any other value goes through the district rules below.
        if (enum_ad == 1) {
            String ct = address.getCity();//城市
            if (ct.length() > 2) {
                ct = ct.replace("市", "").replace("旗", "").replace("自治区", "")
                        .replace("自治旗", "").replace("地区", "").replace("盟", "")
                        .replace("自治州", "").replace("自治县", "");
            }
            result = ct;
        } else {
            String ad = address.getDistrict();//区（县）
            String ct = address.getCity();//城市
            // A district longer than two characters that contains "区", such as "朝阳区", gives the
            // shortened city instead of the district.
            if (ad.length() > 2 && ad.contains("区")) {
                if (ct.length() > 2) {
                    ct = ct.replace("市", "").replace("旗", "").replace("自治区", "")
                            .replace("自治旗", "").replace("地区", "").replace("盟", "")
                            .replace("自治州", "").replace("自治县", "");
                }
                result = ct;
            } else {
                if (ad.length() > 2) {
                    // Other districts also drop "县", so "密云县" becomes "密云".
                    ad = ad.replace("市", "").replace("自治县", "").replace("县", "").replace("自治旗", "")
                            .replace("旗", "").replace("自治区", "").replace("地区", "")
                            .replace("盟", "").replace("自治州", "");
                }
                result = ad;
            }
        }
        return result;
    }

    public static String formatCity(RegeocodeAddress address, int enum_ad) {
        // Same rules as the GeocodeAddress overload, split into two helpers.
        return enum_ad == 1 ? formatCt(address) : formatAd(address);
    }

    private static String formatCt(RegeocodeAddress address) {
        String ct = address.getCity();//城市

        if (ct.length() > 2) {
            ct = ct.replace("市", "").replace("旗", "").replace("自治区", "")
                    .replace("自治旗", "").replace("地区", "").replace("盟", "")
                    .replace("自治州", "").replace("自治县", "");
        }
        return ct;
    }

    private static String formatAd(RegeocodeAddress address) {
        String ad = address.getDistrict();//区（县）
        String ct = address.getCity();//城市
        // When the city is empty, the province is shortened and returned in its place.
        if (TextUtils.isEmpty(ct)) {
            ct = address.getProvince();
        }
        System.out.println("格式化city--" + ad + ct);
        String result;
        if (ad.length() > 2 && ad.contains("区")) {
            if (ct.length() > 2) {
                ct = ct.replace("市", "").replace("旗", "").replace("自治区", "")
                        .replace("自治旗", "").replace("地区", "").replace("盟", "")
                        .replace("自治州", "").replace("自治县", "");
            }
            result = ct;
        } else {
            if (ad.length() > 2) {
                ad = ad.replace("市", "").replace("自治县", "").replace("县", "").replace("自治旗", "")
                        .replace("旗", "").replace("自治区", "").replace("地区", "")
                        .replace("盟", "").replace("自治州", "");
            }
            result = ad;
        }
        return result;
    }
}

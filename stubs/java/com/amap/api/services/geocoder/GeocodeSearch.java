// Stand-in for AMap search: no AMap server here; reverse geocoding gives the province, city and district
// of the nearest known place (KnownPlaces) within the query's radius, or empty names, on the main looper
// with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.KnownPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        KnownPlaces.Place p = KnownPlaces.near(query.point, query.radius);
        RegeocodeResult result = new RegeocodeResult(p == null ? new RegeocodeAddress("", "", "")
                : new RegeocodeAddress(p.province, p.city, p.district));
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}

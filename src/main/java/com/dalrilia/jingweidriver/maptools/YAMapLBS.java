/*
 * Wraps an AMap location client set up for a single high-accuracy fix with address details. The
 * caller registers a listener and then calls startLocation. The client reports to
 * onLocationChanged, which stores a successful fix in Data.mLatLonPoint before forwarding it.
 */
package com.dalrilia.jingweidriver.maptools;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.dalrilia.jingweidriver.date.Data;

/**
 * One location fix: a successful one becomes the current position in Data and goes to the listener.
 */
public class YAMapLBS implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    private OnYLocationListener onYLocationListener;

    public YAMapLBS(Context context) {
        // The application context keeps the client from holding on to the calling screen.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location on, the client stops after its first result, so each later fix needs
        // another startLocation call.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    public void setOnYlocationListener(OnYLocationListener onYLocationListener) {
        this.onYLocationListener = onYLocationListener;
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result or a nonzero error code leaves Data and the listener untouched, so the
        // caller hears nothing about a failed fix.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        Data.mLatLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
        // Without a listener, a successful fix still updates Data.
        if (onYLocationListener != null) {
            onYLocationListener.yLocationCallback(amapLocation);
        }
    }
}

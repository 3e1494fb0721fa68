/*
 * Requests a driving route through AMap's RouteSearch from the position last stored in AppConfig
 * to a given point. It draws the first returned path on the map and keeps totals for distance and
 * duration. A setRouteCoordinatePoints overload starts the asynchronous search, and the answer
 * arrives in onDriveRouteSearched. That method replaces the drawn overlay, saves the result and
 * the totals, and notifies the optional listener. getDriveRouteResult and getSpeakContent read
 * this saved state afterwards, and give null or an empty string until a search has succeeded.
 */
package com.dalrilia.jingweidriver.map;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoutePlanFactory implements RouteSearch.OnRouteSearchListener {
    private static final String TAG = "RoutePlanFactory";

    private Context context;
    private RouteSearch routeSearch;
    private AMap aMap;
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * These totals come from the last successful search, summed over every returned path, and they
     * keep their old values while a new search is pending.
     */
    private long mileage;
    private long time;
    private OnMileageTimeListener onMileageTimeListener;
    private DriveRouteResult mDriveRouteResult;

    public interface OnMileageTimeListener {
        void onMileageTime(long mileage, long time);
    }

    /**
     * Registering this object as the listener is what sends every search answer into
     * onDriveRouteSearched.
     */
    public RoutePlanFactory(Context context, MapView mapView) {
        this.context = context;
        aMap = mapView.getMap();

        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
    }

    public void setRouteCoordinatePoints(LatLonPoint point) {
        // Clearing the old result first makes getSpeakContent return empty and getDriveRouteResult
        // return null until the new search succeeds. A failed search leaves them that way.
        mDriveRouteResult = null;
        LatLonPoint current = new LatLonPoint(AppConfig.latitude, AppConfig.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(current, point);
        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(routeQuery);
    }

    public void setRouteCoordinatePoints(LatLng latLng) {
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        setRouteCoordinatePoints(point);
    }

    public void setRouteCoordinatePoints(double latitude, double longitude) {
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        setRouteCoordinatePoints(point);
    }

    public void setOnMileageTimeListener(OnMileageTimeListener listener) {
        this.onMileageTimeListener = listener;
    }

    public DriveRouteResult getDriveRouteResult() {
        return mDriveRouteResult;
    }

    public String getSpeakContent() {
        if (mDriveRouteResult == null) return "";
        BigDecimal bigDecimalKM = new BigDecimal(mileage);
        // Divides by 1000, keeps one decimal and rounds half-up: a mileage of 12345 gives 12.3,
        // and 12350 gives 12.4.
        bigDecimalKM = bigDecimalKM.divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP);

        String timeDepict = TimeUtils.getDepictTimeSecond(time);
        return "全程" + bigDecimalKM.toString() + "公里，预计行驶"+timeDepict;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                // An empty path list is ignored, the same as a failure except that nothing is
                // logged.
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    // Removing the previous overlay keeps only one route drawn when searches are
                    // repeated.
                    if (drivingRouteOverlay != null) drivingRouteOverlay.removeFromMap();

                    drivingRouteOverlay = new DrivingRouteOverlay(context,
                            aMap, drivePath, mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorFullLine(false);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    // The totals add up all returned paths, while only the first path is drawn.
                    long mMileage = 0L;
                    long mTime = 0L;
                    for (DrivePath path : driveRouteResult.getPaths()) {
                        mMileage += path.getDistance();
                        mTime += path.getDuration();
                    }
                    mileage = mMileage;
                    time = mTime;
                    if (onMileageTimeListener != null)
                        onMileageTimeListener.onMileageTime(mMileage, mTime);
                }
            }
        } else {
            // Any code other than success is only logged, which leaves the result null and the
            // listener uncalled.
            Log.d(TAG, "算路失败：" + i);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}

/*
 * Turns two coordinate strings into an AMap driving-route query and draws the result.
 * calculateDriveRouteAsyn parses both points and starts the search. The answer arrives in
 * onDriveRouteSearched, which replaces any route drawn by an earlier search with the first
 * returned path and moves the camera to fit it. The bus, walk and ride callbacks do nothing.
 */
package com.dalrilia.jingweidriver.maptools;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.dalrilia.jingweidriver.map.DrivingRouteOverlay;

/**
 * Searches a driving route between two "lat,lng" points and draws its first path on the map.
 */
public class YRouteSearch implements RouteSearch.OnRouteSearchListener {
    private Context context;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    private DrivingRouteOverlay overlay;

    public YRouteSearch(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
    }

    public void calculateDriveRouteAsyn(String from, String to) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(point(from), point(to));
        // Passes strategy 0, no via points, no avoid polygons and an empty avoid-road string.
        mRouteSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
    }

    private static LatLonPoint point(String latlng) {
        // Either an ASCII or a full-width comma splits the text, so "31.2,121.4" and "31.2，121.4"
        // both give latitude 31.2 and longitude 121.4. Fewer than two parts, or text that is not a
        // number, throws.
        String[] p = latlng.split(",|，");
        return new LatLonPoint(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // An error code or a result without paths ends here and keeps any route already on the
        // map.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        // Removing the old overlay first keeps only one route's line and markers on the map at a
        // time.
        if (overlay != null) overlay.removeFromMap();
        overlay = new DrivingRouteOverlay(context, aMap, path, result.getStartPos(), result.getTargetPos(), null);
        // This must come before addToMap, which reads the flag while drawing; here it hides the
        // per-step markers.
        overlay.setNodeIconVisibility(false);
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }
}

package com.dalrilia.jingweidriver.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.util.PxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving path on the map: one line through the points of all its steps, a start and an
 * end marker (the end uses AppConfig.ic_route_overlay_end when set) and, if asked, a marker at the
 * start of every step.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final DrivePath path;
    private final LatLng start;
    private final LatLng target;
    private boolean nodeIconVisible = true;
    private Polyline polyline;
    private final List<Marker> markers = new ArrayList<>();

    /**
     * Via points are not drawn; the callers pass none.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> through) {
        this.aMap = aMap;
        this.path = path;
        this.start = toLatLng(start);
        this.target = toLatLng(target);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * Traffic colouring needs traffic data that the path here does not carry; the line is drawn in
     * one colour either way.
     */
    public void setIsColorFullLine(boolean colorful) {
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions()
                .width(PxUtils.dp2px(6))
                .color(Color.parseColor("#2E8BF0"));
        options.add(start);
        for (DriveStep step : path.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            if (nodeIconVisible && !points.isEmpty()) {
                addMarker(toLatLng(points.get(0)), BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
            }
            for (LatLonPoint point : points) {
                options.add(toLatLng(point));
            }
        }
        options.add(target);
        polyline = aMap.addPolyline(options);
        addMarker(start, BitmapDescriptorFactory.defaultMarker());
        addMarker(target, AppConfig.ic_route_overlay_end != 0
                ? BitmapDescriptorFactory.fromResource(AppConfig.ic_route_overlay_end)
                : BitmapDescriptorFactory.defaultMarker());
    }

    private void addMarker(LatLng position, BitmapDescriptor icon) {
        markers.add(aMap.addMarker(new MarkerOptions().position(position).icon(icon)));
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Moves the camera so the whole route shows, with a 50px margin.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(start).include(target);
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(toLatLng(point));
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}

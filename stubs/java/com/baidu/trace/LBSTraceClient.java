// Stand-in for Baidu's LBSTraceClient: while a trace runs, records the device's last known GPS fix every
// gather interval, and answers distance queries with the haversine length of the recorded points.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    /** Recorded points per entity: {unix seconds, latitude, longitude}. */
    private final Map<String, List<double[]>> points = new HashMap<>();
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private Trace running;
    private final Runnable gather = new Runnable() {
        @Override
        public void run() {
            record(running.entityName, System.currentTimeMillis() / 1000);
            handler.postDelayed(this, gatherInterval * 1000L);
        }
    };

    public LBSTraceClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the gather interval is kept; the pack interval, which Baidu's client uses for
     * uploading, is ignored.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
    }

    /**
     * Location mode and protocol type are ignored in this stub, while Baidu's client applies them.
     */
    public void setLocationMode(LocationMode mode) {
    }

    public void setProtocolType(int protocolType) {
    }

    public void startTrace(Trace trace, OnStartTraceListener listener) {
        if (running != null) {
            handler.removeCallbacks(gather);
        }
        running = trace;
        if (!points.containsKey(trace.entityName)) {
            points.put(trace.entityName, new ArrayList<double[]>());
        }
        gather.run();
        listener.onTraceCallback(0, "success");
    }

    public void stopTrace(Trace trace, OnStopTraceListener listener) {
        if (running == null) {
            listener.onStopTraceFailed(1, "trace not started");
            return;
        }
        handler.removeCallbacks(gather);
        running = null;
        listener.onStopTraceSuccess();
    }

    /**
     * isProcessed, processOption and supplementMode are ignored, so the distance is the raw
     * haversine sum; Baidu's service can denoise, bind to roads and fill gaps according to those
     * options.
     */
    public void queryDistance(long serviceId, String entityName, int isProcessed, String processOption,
                              String supplementMode, int startTime, int endTime, OnTrackListener listener) {
        long now = System.currentTimeMillis() / 1000;
        if (running != null && running.entityName.equals(entityName) && now >= startTime) {
            record(entityName, Math.min(now, endTime));
        }
        double distance = 0;
        List<double[]> track = points.get(entityName);
        if (track == null) {
            listener.onRequestFailedCallback("{\"status\":1,\"message\":\"entity not found: " + entityName + "\"}");
            return;
        }
        double[] last = null;
        for (double[] p : track) {
            if (p[0] < startTime || p[0] > endTime) {
                continue;
            }
            if (last != null) {
                distance += haversine(last[1], last[2], p[1], p[2]);
            }
            last = p;
        }
        listener.onQueryDistanceCallback("{\"status\":0,\"message\":\"success\",\"distance\":"
                + String.format(java.util.Locale.US, "%.1f", distance) + "}");
    }

    private void record(String entityName, long time) {
        Location fix;
        try {
            fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix != null) {
            points.get(entityName).add(new double[]{time, fix.getLatitude(), fix.getLongitude()});
        }
    }

    /** Great-circle distance in metres. */
    private static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

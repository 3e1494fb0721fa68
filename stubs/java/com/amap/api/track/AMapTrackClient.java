// Stand-in for AMap track (Falcon): terminals, tracks and points kept in memory in place of AMap's
// server; gathering records every fix of Android's LocationManager GPS provider (the last known one at
// start, then each update); queryDistance sums the distance over the recorded points in the time range.
package com.amap.api.track;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    private static final int START_TRACK_SUCCESS = 2005;
    private static final int START_TRACK_ALREADY_STARTED = 2007;
    private static final int START_TRACK_FAILURE = 2001;
    private static final int START_GATHER_ALREADY_STARTED = 2009;
    private static final int START_GATHER_SUCCESS = 2010;
    private static final int START_GATHER_TRACK_NOT_STARTED = 2008;
    private static final int STOP_GATHER_SUCCESS = 2013;

    /** The server's records: "sid/name" -> terminal id; track id -> terminal id; gathered points. */
    private static final Map<String, Long> terminals = new HashMap<>();
    /**
     * These maps and the point list are static, so every client in the process shares them and
     * they are lost when the process ends, unlike AMap, which keeps terminals, tracks and points
     * on its server.
     */
    private static final Map<Long, Long> tracks = new HashMap<>();
    private static final List<Point> points = new ArrayList<>();
    private static long nextId = 1;

    private static class Point {
        long tid, trid, time;
        double lat, lng;
    }

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TrackParam track;
    private boolean gathering;

    private final LocationListener gatherer = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            record(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapTrackClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Every fix is recorded and kept at once, so the intervals have no effect here. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    /**
     * Cache size and location mode are ignored in this stub, while AMap applies them to its
     * gathering.
     */
    public void setCacheSize(int size) {
    }

    public void setLocationMode(int mode) {
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        Long tid = terminals.get(request.getSid() + "/" + request.getTerminal());
        QueryTerminalResponse response = new QueryTerminalResponse(0, "", tid == null ? 0 : tid);
        handler.post(() -> listener.onQueryTerminalCallback(response));
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        String key = request.getSid() + "/" + request.getTerminal();
        AddTerminalResponse response;
        if (terminals.containsKey(key)) {
            response = new AddTerminalResponse(1, "terminal exists", 0);
        } else {
            terminals.put(key, nextId);
            response = new AddTerminalResponse(0, "", nextId++);
        }
        handler.post(() -> listener.onCreateTerminalCallback(response));
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        AddTrackResponse response;
        if (!terminals.containsValue(request.getTid())) {
            response = new AddTrackResponse(1, "no terminal " + request.getTid(), 0);
        } else {
            tracks.put(nextId, request.getTid());
            response = new AddTrackResponse(0, "", nextId++);
        }
        handler.post(() -> listener.onAddTrackCallback(response));
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        int status;
        Long owner = tracks.get(param.getTrackId());
        if (owner == null || owner != param.getTid()) {
            status = START_TRACK_FAILURE;
        } else {
            status = track != null ? START_TRACK_ALREADY_STARTED : START_TRACK_SUCCESS;
            track = param;
        }
        handler.post(() -> listener.onStartTrackCallback(status, "start track " + status));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        int status;
        if (track == null) {
            status = START_GATHER_TRACK_NOT_STARTED;
        } else if (gathering) {
            status = START_GATHER_ALREADY_STARTED;
        } else {
            status = START_GATHER_SUCCESS;
            gathering = true;
            try {
                Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null) record(last);
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gatherer, Looper.getMainLooper());
            } catch (SecurityException e) {
                gathering = false;
                status = START_GATHER_TRACK_NOT_STARTED;
            }
        }
        int result = status;
        handler.post(() -> listener.onStartGatherCallback(result, "start gather " + result));
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        manager.removeUpdates(gatherer);
        gathering = false;
        handler.post(() -> listener.onStopGatherCallback(STOP_GATHER_SUCCESS, "stop gather"));
    }

    /**
     * The distance comes from the points this process recorded, not from points uploaded to AMap's
     * server.
     */
    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onDistanceCallback(distance(request)));
    }

    private DistanceResponse distance(DistanceRequest request) {
        if (!terminals.containsValue(request.getTid())) {
            return new DistanceResponse(1, "no terminal " + request.getTid(), 0);
        }
        double distance = 0;
        Point previous = null;
        for (Point p : points) {
            if (p.tid != request.getTid() || (request.getTrid() != -1 && p.trid != request.getTrid())
                    || p.time < request.getStartTime() || p.time > request.getEndTime()) continue;
            if (previous != null) distance += haversine(previous.lat, previous.lng, p.lat, p.lng);
            previous = p;
        }
        return new DistanceResponse(0, "", distance);
    }

    private void record(Location location) {
        Point p = new Point();
        p.tid = track.getTid();
        p.trid = track.getTrackId();
        p.time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        p.lat = location.getLatitude();
        p.lng = location.getLongitude();
        int i = points.size();
        while (i > 0 && points.get(i - 1).time > p.time) i--;
        points.add(i, p);
    }

    /** Great-circle distance in metres. */
    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}

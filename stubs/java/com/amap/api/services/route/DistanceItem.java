// Stand-in for AMap search: distance from one origin to the destination, in metres.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    public DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}

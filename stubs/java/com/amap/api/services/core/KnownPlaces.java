// Stand-in for AMap's place data (no AMap server here): a small table of known places, which input tips
// search by name and reverse geocoding finds by distance.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class KnownPlaces {
    public static final class Place {
        public final String name, district, city, province;
        public final LatLonPoint point;

        Place(String name, String district, String city, String province, double lat, double lng) {
            this.name = name;
            this.district = district;
            this.city = city;
            this.province = province;
            this.point = new LatLonPoint(lat, lng);
        }
    }

    private static final Place[] PLACES = {
            new Place("解放碑", "渝中区", "重庆市", "重庆市", 29.5573, 106.5771),
            new Place("大坪", "渝中区", "重庆市", "重庆市", 29.540, 106.515),
            new Place("重庆北站", "渝北区", "重庆市", "重庆市", 29.611, 106.551),
            new Place("江北机场", "渝北区", "重庆市", "重庆市", 29.7192, 106.6417),
            new Place("南坪", "南岸区", "重庆市", "重庆市", 29.528, 106.570),
            new Place("杨家坪", "九龙坡区", "重庆市", "重庆市", 29.509, 106.512),
            new Place("歇台子", "九龙坡区", "重庆市", "重庆市", 29.529, 106.491),
            new Place("武隆天生三桥", "武隆区", "重庆市", "重庆市", 29.430, 107.790),
            new Place("成都东站", "成华区", "成都市", "四川省", 30.6295, 104.1416),
            new Place("天府广场", "青羊区", "成都市", "四川省", 30.6574, 104.0657),
    };

    /** Places whose name, district or city contains the keyword; none for an empty keyword. */
    public static List<Place> search(String keyword) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        String k = keyword.trim();
        for (Place p : PLACES) {
            if (p.name.contains(k) || p.district.contains(k) || p.city.contains(k)) found.add(p);
        }
        return found;
    }

    /** The nearest place within the radius (metres) of the point, or null. */
    public static Place near(LatLonPoint point, double radius) {
        Place best = null;
        double bestDistance = radius;
        for (Place p : PLACES) {
            double d = distance(point, p.point);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

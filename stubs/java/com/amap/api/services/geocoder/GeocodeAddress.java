// Stand-in for AMap search: an address found by geocoding (no geocoding query is made here).
package com.amap.api.services.geocoder;

public class GeocodeAddress {
    private String city;
    private String district;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}

// Stand-in for AMap search: the answer to a geocoding query (no geocoding query is made here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

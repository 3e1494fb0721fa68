// Stand-in for AMap nearby search: the answer to a nearby query (none is made here).
package com.amap.api.services.nearby;

public class NearbySearchResult {
}

// Stand-in for AMap search: result type of a route search the app never starts.
package com.amap.api.services.route;

public class WalkRouteResult {
}

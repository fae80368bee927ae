// Stand-in for AMap route search (AMap's servers cannot be had here): named by the route listener; only drive routes are searched.
package com.amap.api.services.route;

public class WalkRouteResult {
}

// Stand-in for AMap location (a device fix cannot be had here): receives a location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

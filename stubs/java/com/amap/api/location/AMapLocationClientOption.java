// Stand-in for AMap location (a device fix cannot be had here): fix options; the stand-in gives one fix per startLocation whatever is set.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}

// Stand-in for AMap location (a device fix cannot be had here): startLocation() delivers, on the main thread, the fix from system property "stub.location" ("lat,lng,city,cityCode,address,province,district"), or the first place of StubPlaces when it is unset.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.StubPlaces;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored in this stub; AMap applies the option's mode, interval and one-shot
     * setting to the fixes it delivers.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation fix = new AMapLocation("lbs");
        String setting = System.getProperty("stub.location", "");
        if (TextUtils.isEmpty(setting)) {
            String[] p = StubPlaces.PLACES[0];
            fix.setLatitude(Double.parseDouble(p[StubPlaces.LAT]));
            fix.setLongitude(Double.parseDouble(p[StubPlaces.LNG]));
            fix.city = p[StubPlaces.CITY];
            fix.cityCode = p[StubPlaces.CITY_CODE];
            fix.address = p[StubPlaces.ADDRESS];
            fix.province = p[StubPlaces.PROVINCE];
            fix.district = p[StubPlaces.DISTRICT];
            fix.adCode = p[StubPlaces.AD_CODE];
            fix.aoiName = p[StubPlaces.NAME];
        } else {
            String[] f = setting.split(",", -1);
            fix.setLatitude(Double.parseDouble(f[0]));
            fix.setLongitude(Double.parseDouble(f[1]));
            fix.city = f[2];
            fix.cityCode = f[3];
            fix.address = f[4];
            fix.province = f[5];
            fix.district = f[6];
        }
        fix.setAccuracy(30f);
        fix.setTime(System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
    }
}

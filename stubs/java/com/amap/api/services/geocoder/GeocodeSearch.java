// Stand-in for AMap reverse geocoding (AMap's servers cannot be had here): names a point by the nearest place of StubPlaces (its province, city, district) and lists the places within the radius, nearest first, answering on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StubPlaces;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        String[] p = StubPlaces.nearest(query.point);
        final RegeocodeAddress address = new RegeocodeAddress(p[StubPlaces.PROVINCE], p[StubPlaces.CITY],
                p[StubPlaces.CITY_CODE], p[StubPlaces.DISTRICT], StubPlaces.around(query.point, query.radius));
        // Always rCode 1000, AMap's success code; the real search can report failures.
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(new RegeocodeResult(address), 1000));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

// Stand-in for AMap 3D map (a renderer, not rebuilt here): a camera move — a whole position, a centre and zoom, or bounds to fit in the view.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int left, right, top, bottom;

    CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    CameraPosition apply(CameraPosition now, int width, int height) {
        if (position != null) {
            return position;
        }
        if (bounds == null) {
            return new CameraPosition(target, zoom, now.tilt, now.bearing);
        }
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        // The largest zoom at which the bounds fit inside the padding, with 256-pixel tiles over
        // the Mercator world; a view not laid out yet keeps the zoom.
        double spanX = (ne.longitude - sw.longitude) / 360;
        double spanY = (mercator(ne.latitude) - mercator(sw.latitude)) / (2 * Math.PI);
        double fit = Math.min((width - left - right) / (256 * spanX), (height - top - bottom) / (256 * spanY));
        float z = fit > 0 ? (float) (Math.log(fit) / Math.log(2)) : now.zoom;
        return new CameraPosition(centre, Math.min(z, AMap.MAX_ZOOM), now.tilt, now.bearing);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}

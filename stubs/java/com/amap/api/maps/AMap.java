// Stand-in for AMap 3D map (a renderer, not rebuilt here): keeps the markers and the camera; a camera move tells OnCameraChangeListener on the main thread; tapMarker/tapInfoWindow are a user's taps.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    static final float MAX_ZOOM = 20;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private float minZoom = 3;
    private Runnable moving;
    private CancelableCallback movingCallback;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // Map type and traffic layer change only the drawing.
    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // This stub returns every marker, even one outside the view; AMap lists only the markers
        // inside the visible area of the map.
        return new ArrayList<>(markers);
    }

    public void clear() {
        // Only markers are dropped, since this stub keeps no polylines; AMap's clear removes every
        // overlay, polylines included.
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, 250, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        move(update, durationMs, callback);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** A user's tap on the marker: the listener may take it; otherwise the map shows the marker's info window. */
    public void tapMarker(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    /** A user's tap on the marker's info window, when it is shown. */
    public void tapInfoWindow(Marker marker) {
        if (marker.isInfoWindowShown() && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    // The camera takes its new place at once; the listener hears the change, and after the
    // animation's time its end. A move still under way is cancelled by the next one.
    private void move(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        stop();
        CameraPosition to = update.apply(camera, view.getWidth(), view.getHeight());
        camera = new CameraPosition(to.target, Math.max(minZoom, Math.min(MAX_ZOOM, to.zoom)), to.tilt, to.bearing);
        final CameraPosition now = camera;
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(now);
            }
        });
        moving = () -> {
            moving = null;
            movingCallback = null;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(now);
            }
            if (callback != null) {
                callback.onFinish();
            }
        };
        movingCallback = callback;
        main.postDelayed(moving, durationMs);
    }

    void stop() {
        if (moving != null) {
            main.removeCallbacks(moving);
            moving = null;
            if (movingCallback != null) {
                movingCallback.onCancel();
                movingCallback = null;
            }
        }
    }
}

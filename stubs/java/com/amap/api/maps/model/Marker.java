// Stand-in for AMap 3D map (a renderer, not rebuilt here): a marker on the map, keeping its options, position, title, snippet, object and visibility.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;
    private LatLng position;
    private String title;
    private String snippet;
    private Object object;
    private boolean visible;
    private boolean infoWindowShown;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Only a flag here, never cleared; AMap shows one info window at a time, so showing another
     * hides this one.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    // Anchor and flatness change only the drawing.
    public void setAnchor(float u, float v) {
    }

    public void setFlat(boolean flat) {
    }
}

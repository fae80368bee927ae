// Stand-in for AMap 3D map (a renderer, not rebuilt here): the map's on-screen controls, which are not drawn.
package com.amap.api.maps;

public class UiSettings {
    /**
     * Ignored here; AMap shows or hides its zoom buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}

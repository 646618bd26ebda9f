// Stand-in for the AMap 2D map SDK (the served jar loads tiles from AMap's servers, which can't be had here): a plain view showing the markers' titles and places as text.
package com.amap.api.maps2d.model;

import java.util.function.Consumer;

public class Marker {
    private final Consumer<Marker> onShowInfoWindow;
    private final MarkerOptions options;

    public Marker(MarkerOptions options, Consumer<Marker> onShowInfoWindow) {
        this.onShowInfoWindow = onShowInfoWindow;
        this.options = options;
    }

    public String getTitle() { return options.title; }
    public LatLng getPosition() { return options.position; }
    public void showInfoWindow() { onShowInfoWindow.accept(this); }
}

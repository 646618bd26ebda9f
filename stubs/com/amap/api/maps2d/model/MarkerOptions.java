// Stand-in for the AMap 2D map SDK (the served jar loads tiles from AMap's servers, which can't be had here): a plain view showing the markers' titles and places as text.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
}

// Stand-in for the AMap 2D map SDK (the served jar loads tiles from AMap's servers, which can't be had here): a plain view showing the markers' titles and places as text.
package com.amap.api.maps2d.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom, tilt, bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
